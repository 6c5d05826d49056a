package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stand-in for the JPush SDK's InstrumentedActivity (an Activity reporting push statistics on
 * resume and pause); here a plain Activity.
 */
public class InstrumentedActivity extends Activity {
}
