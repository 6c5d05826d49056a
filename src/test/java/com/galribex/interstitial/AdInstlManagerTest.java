/*
 * Robolectric tests for the interstitial ad manager, run against the stub server. setUp clears the
 * library's static config and report singletons and fakes a connected Wi-Fi network before each
 * test. requestAd asks a fresh InterstitialAd for an ad, waits for a dialog and returns the
 * TextView that forms its content. logged searches the test log tag for an exact message, which is
 * how the tests observe listener callbacks.
 */
package com.galribex.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galribex.interstitial.adapters.AdInstlActivity;
import com.lordevex.childrenlisten.app.InterstitialAd;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdInstlManagerTest {

	Activity activity;

	@Before
	public void setUp() {
		StubServer.start();
		// each test is a fresh process for the library's singletons
		AdInstlManager.adInstlConfigManager = null;
		// The report manager's singleton field is private, so it is cleared through reflection;
		// otherwise a manager left by an earlier test would carry over.
		ReflectionHelpers.setStaticField(AdInstlReportManager.class, "mInstance", null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// on Wi-Fi (Robolectric's default network has no type name, which the library reads)
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// The type name is written by reflection because newInstance takes only the numeric type
		// constant.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		// Making this the active network is what the library sees when it asks the
		// ConnectivityManager for connectivity.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
	}

	TextView requestAd() throws Exception {
		InterstitialAd.create(activity).adManager.requestad();
		// The calling test fails here if Idle.until does not report that a dialog appeared.
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		}));
		// This assumes the ad dialog's content view has a TextView as its first child; any other
		// view there throws ClassCastException.
		return (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
	}

	boolean logged(String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test"))
			if (item.msg.equals(msg))
				return true;
		return false;
	}

	@Test
	public void interstitialIsShownAndTheCallerTold() throws Exception {
		requestAd();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertTrue(logged("AdView-->onDisplayAd"));
		ad.dismiss();
		// The dismiss listener is delivered as a message on the main looper, so idling the looper
		// runs it before onAdDismiss is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("AdView-->onAdDismiss"));
	}

	@Test
	public void theFullScreenHostOutlivesItsCollectedManager() {
		// the report manager holds the ad manager weakly; here it has been collected
		AdInstlReportManager.getInstance().setAdInstlManager(null);
		// an empty key fails to load, any other loads
		for (String key : new String[] { "", "k" }) {
			// Each pass builds a new host activity with its key passed as an extra, then runs
			// pending main-thread work so that any finish caused by the load has already happened.
			Activity host = Robolectric.buildActivity(AdInstlActivity.class, new Intent().putExtra("key", key)).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			// For key "", isEmpty is true, so the host must be finishing; for key k it is false,
			// so the host must still be open.
			assertEquals(key.isEmpty(), host.isFinishing());
		}
	}

	@Test
	public void failingNetworkHandsOverToTheNextByPriorityAndReportsNameIt() throws Exception {
		// the server's config: AdMob without an ad unit id first, Domob next
		TextView ad = requestAd();
		// The dialog shows the second network's text, so the first network did not display.
		assertEquals("Domob ad", ad.getText().toString());
		ad.performClick();
		assertTrue(logged("AdView-->onClickAd"));
		// Click reports reach the server in the background, so this waits for the click report.
		// The wait's result is not asserted; if the report never arrives, the checks below fail
		// instead.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return StubServer.adReports().contains("adinstl_click.php");
			}
		});
		String all = StubServer.adReports();
		assertTrue(all, all.contains("/agent/adinstl_report.php?keyAdView="));
		// Both the display report and the click report must carry nid n2 and type 2, and no report
		// may carry nid n1.
		assertTrue(all, all.contains("/agent/adinstl_display.php?appid=&nid=n2&type=2&"));
		assertTrue(all, all.contains("/agent/adinstl_click.php?appid=&nid=n2&type=2&"));
		assertFalse(all, all.contains("nid=n1"));
	}
}
