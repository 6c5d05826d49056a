package com.lordevex.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lordevex.childrenlisten.R;
import com.lordevex.stub.Idle;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Splash, first-run intro, subscription prompt, home and its three tabs, then the tab bar's other tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartWalk extends AppWalk {

	@Test
	public void fromTheLauncherToHome() throws Exception {
		Activity splash = launch();
		show(splash, "01-splash");
		idle(3000);
		Activity intro = follow();
		assertEquals("ActionActivity", intro.getClass().getSimpleName());
		show(intro, "02-intro");
		swipe(intro.findViewById(R.id.ml_screen_container), -300);
		swipe(intro.findViewById(R.id.ml_screen_container), -300);
		assertFalse(((ViewGroup) intro.findViewById(R.id.ll_screen_indicator)).getChildAt(2).isEnabled());
		show(intro, "03-intro-last");
		intro.findViewById(R.id.rl_screen_start).performClick();
		Activity prompt = follow();
		assertEquals("DinggouActivity", prompt.getClass().getSimpleName());
		show(prompt, "04-subscribe-prompt");
		prompt.findViewById(R.id.ding_close).performClick();
		Activity home = follow();
		assertEquals("RecommenderActivity", home.getClass().getSimpleName());
		String[] pages = { "05-home-recommend", "06-home-best", "07-home-hotest" };
		int[] buttons = { R.id.tabBestButton, R.id.tabRecommendButton, R.id.tabHotButton };
		int[] lists = { R.id.home_gridview, R.id.listview, R.id.dynamic_list };
		for (int i = 0; i < pages.length; i++) {
			home.findViewById(buttons[i]).performClick();
			waitForRows(home, lists[i]);
			idle(1000);
			assertTrue(show(home, pages[i]).contains("首页"));
		}
		int[] tabs = { R.id.crm_score_classify, R.id.crm_userinfo, R.id.cbt_service_center, R.id.csp_payment_agreement };
		String[] names = { "ClassifyActivity", "BookShelfFragment", "SearchActivity", "MoreActivity" };
		Activity tab = home;
		for (int i = 0; i < tabs.length; i++) {
			home.findViewById(tabs[i]).performClick();
			tab = follow();
			assertEquals(names[i], tab.getClass().getSimpleName());
			idle(1000);
			show(tab, String.format("%02d-tab-%s", 8 + i, names[i]));
		}
		tab.findViewById(R.id.crm_score_recommend).performClick();
		assertEquals("RecommenderActivity", follow().getClass().getSimpleName());
	}

	private void waitForRows(final Activity activity, final int list) throws Exception {
		assertTrue(Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				AdapterView<?> view = (AdapterView<?>) activity.findViewById(list);
				return view != null && view.getAdapter() != null && view.getCount() > 3;
			}
		}));
	}
}
