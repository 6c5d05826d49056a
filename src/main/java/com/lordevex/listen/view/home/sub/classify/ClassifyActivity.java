/*
 * Hosts the classify screen. launch() starts it unless the caller already is one, and
 * initContext() creates a ClassifyListFragment helper bound to an AQuery for this activity and
 * calls its init(). back() clears the helper's pending state before normal back handling.
 * resumeContext() sets the title, navigation selection and banner, while pauseContext() and a()
 * handle analytics and the ad container.
 */
package com.lordevex.listen.view.home.sub.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.garlefen.common.analytics.UmengAnalytics;
import com.galribex.b_2;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.classify.list.ClassifyListFragment;
import com.lordevex.listen.view.home.HomeActivity;

public class ClassifyActivity extends HomeActivity implements b_2  {

	AQuery viewFinder;
	public ClassifyListFragment classifyHelper;
	public static void launch ( Activity activity ){
		
		// Same guard as the bookshelf launch: no restart from within this activity, and CLEAR_TOP
		// reuses an instance already in the task.
		if( ! (activity instanceof ClassifyActivity) ){
			Intent intent = new Intent();
			intent.setClass(activity, ClassifyActivity.class );
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		
	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		// Base setup runs first; the helper is then built with this activity and the AQuery
		// wrapping it, and init() must follow construction.
		super.initContext(savedInstanceState);
		viewFinder = new AQuery(this);
		classifyHelper = new ClassifyListFragment(this, viewFinder);
		classifyHelper.init();
		Log.d("lifecycle", "class ->init");
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_classify, null);
	} 

	@Override
	public void back(View v) {
		// The helper's pending state is cleared before onBackPressed(), while this activity is
		// still running.
		classifyHelper.clearPending();
		onBackPressed();
	}

	@Override
	public void resumeContext() {
		
		UmengAnalytics.basicResume(this);

		ListenApp.getInstance().bindTitleView(this).setText("分类");
		ListenApp.getInstance().selectRadio(this, 1);
		ListenApp.getInstance().toggleBanner(this);
		Log.d("lifecycle", "class ->resume");
	}
	int displayCount = 0;
	@Override
	public void a() {
		
		// Counts each a() call. The first leaves the ad container as it is, and from the second on
		// (displayCount 2, 3, ...) R.id.ad is set to GONE, so it stops taking layout space too.
		displayCount++;
		if( displayCount > 1){
			
			findViewById(R.id.ad).setVisibility(View.GONE);
		}
	}

	@Override
	public void b() {
		Log.i("test", "onDisplayAd");
	}

	@Override
	public void pauseContext() {
		super.pauseContext(); 
		UmengAnalytics.basicPause(this);
		 
		Log.d("lifecycle", "class -> pause");
		
	}

}
