/*
 * Base activity for the home screens, built on AbsApiActivty: it locks portrait orientation and
 * routes tab and play clicks to other screens. On back it first pops the support fragment back
 * stack, and only then needs a second press within two seconds to exit. Exiting and the home menu
 * item both bring RecommenderActivity forward with FLAG_ACTIVITY_CLEAR_TOP and an "exit" extra of
 * true. initView returns no view, so subclasses such as DinggouActivity inflate their own.
 */
package com.lordevex.listen.view.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.garlefen.common.api.context.AbsApiActivty;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.play.PlayActivity;
import com.lordevex.listen.view.home.sub.bookshelf.BookShelfFragment;
import com.lordevex.listen.view.home.sub.classify.ClassifyActivity;
import com.lordevex.listen.view.home.sub.index.RecommenderActivity;
import com.lordevex.listen.view.home.sub.search.SearchActivity;
import com.lordevex.listen.view.home.sub.settings.MoreActivity;

public class HomeActivity extends AbsApiActivty {

	/**
	 * Time in milliseconds of the last back press that showed the exit prompt; 0 when no prompt is
	 * pending.
	 */
	long lastBackPressTime;

	/**
	 * Exits only when back is pressed twice within two seconds.
	 */
	private void exitOnDoubleBack() {
		// Example: with lastBackPressTime 0, a press at 10000 ms stores 10000 and shows the
		// prompt. A press at 11500 ms is 1500 ms later, not over 2000, so the exit branch runs.
		if (System.currentTimeMillis()
				- lastBackPressTime > 2000L) {
			lastBackPressTime = System.currentTimeMillis();
			UserApp.showMessage(this,
					"再按一次退出");
		} else {
			ListenApp.resetPending();
			// Resetting means the next back press after returning starts the two-press sequence
			// again.
			lastBackPressTime = 0L;

			Intent intent = new Intent().setClass(this,
					RecommenderActivity.class);
			// With CLEAR_TOP, activities above an existing RecommenderActivity in the task are
			// closed, so that instance receives the exit extra.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("exit", true);
			startActivity(intent);

		}

	}

	/**
	 * Lets a view trigger the same handling as the back key.
	 */
	public void back(View view) {
		onBackPressed();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.garlefen.common.api.context.AbsApiActivty#handlIntent(android.content
	 * .Intent)
	 */
	@Override
	public void handlIntent(Intent intent) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.garlefen.common.api.context.AbsApiActivty#initContext(android.os.
	 * Bundle)
	 */
	@Override
	public void initContext(Bundle savedInstanceState) {
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.garlefen.common.api.context.AbsApiActivty#initView(android.view.LayoutInflater
	 * , android.view.ViewGroup)
	 */
	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.garlefen.common.api.context.AbsApiActivty#pauseContext()
	 */
	@Override
	public void pauseContext() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.garlefen.common.api.context.AbsApiActivty#resumeContext()
	 */
	@Override
	public void resumeContext() {

	}

	/**
	 * Maps the clicked view's id to a screen to start; ids not listed are ignored.
	 */
	public void tabChange(View view) {
		switch(view.getId())
		{
		case R.id.crm_score_recommend:
			RecommenderActivity.start(this);
			break;
		
		case R.id.crm_userinfo:
			BookShelfFragment.launch(this);
			break;
		case R.id.cbt_service_center:
			SearchActivity.start(this);
			break;
		case R.id.csp_payment_agreement:
			MoreActivity.start(this);
			break;
		case R.id.crm_score_classify:
			ClassifyActivity.launch(this);
			break;
		
		}
	}
	public void play(View view)
	{
		PlayActivity.launch(this);
	}
	@Override
	public void onBackPressed() {

		// Sets a fade transition for whichever screen change follows this back press.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);

		// popBackStackImmediate returns false when there is no fragment entry to pop, so the exit
		// prompt applies only at the bottom of the stack.
		if (!getSupportFragmentManager().popBackStackImmediate()) {
			exitOnDoubleBack();

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater menuInflater = getMenuInflater();

		menuInflater.inflate(R.menu.currency_main_option, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Uses the same intent as the exit branch of exitOnDoubleBack, so the home item also
		// passes the exit extra.
		case R.id.home:
			Intent intent = new Intent().setClass(this,
					RecommenderActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("exit", true);
			startActivity(intent);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
