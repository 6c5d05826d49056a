/*
 * Each test reaches DetailsActivity the way a user does: open searches a keyword in
 * SearchActivity, taps the first result, builds the details screen from the started intent and
 * waits until the comments and description have loaded from the stub server. Tests then check
 * header fields and description expansion, paging through comments, the comment length counter and
 * posting, a stale saved token ending at the login screen, and liking, play-all and download. The
 * details field is set by open and read by comments, text and rows, so open must run first. After
 * each test the static recording flag is cleared.
 */
package com.lordevex.listen.view.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.oauth2.request.AbsOauth2Callback;
import com.garlefen.common.widget.viewpage.AdGallery;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.recording.RecordState;
import com.lordevex.listen.view.home.sub.search.SearchActivity;
import com.lordevex.listen.view.home.sub.search.SearchResultFragment;
import com.lordevex.stub.Idle;
import com.lordevex.stub.StubServer;

import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A story's details and its comments, reached from a search result as a user would. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
	/**
	 * Set by open; null until it has run.
	 */
	DetailsActivity details;

	@Before
	public void server() {
		StubServer.start();
	}

	@After
	public void stopTheSearchScreensDetector() {
		// The flag is static, so it is cleared so it can't carry into the next test.
		RecordState.recording = false;
	}

	/** Searches the keyword, taps the first result and waits for the details and comments. */
	private void open(String keyword) throws Exception {
		final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		SearchResultFragment.showSearch(keyword, search.getSupportFragmentManager());
		// The result is not asserted; if the list never gets an adapter, the lookup and click
		// below fail instead.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) search.findViewById(R.id.home_list);
				return list != null && list.getAdapter() != null;
			}
		});
		ListView results = (ListView) search.findViewById(R.id.home_list);
		// Clicks the first result at position 0 with id 0.
		results.performItemClick(results.getChildAt(0), 0, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for both the comment adapter and a non-empty description, since they
				// arrive separately.
				return comments().getAdapter() != null && text(R.id.details_description).length() > 0;
			}
		});
	}

	private ListView comments() {
		return (ListView) details.findViewById(R.id.voice_comment_container);
	}

	private String text(int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	private int rows() {
		// Counts only comment rows: an adapter of 12 items with one header and one footer gives
		// 10.
		return comments().getAdapter().getCount() - comments().getHeaderViewsCount() - comments().getFooterViewsCount();
	}

	@Test
	public void headerDetailsAndCounts() throws Exception {
		open("小红帽");
		assertEquals("小红帽", text(R.id.details_title_tv));
		// A delta of 0 requires exactly 4.5 stars.
		assertEquals(4.5f, ((RatingBar) details.findViewById(R.id.voice_item_rating)).getRating(), 0);
		assertEquals("3", text(R.id.voice_age_min));
		assertEquals("6", text(R.id.voice_age_max));
		assertEquals(View.VISIBLE, details.findViewById(R.id.vip_status).getVisibility());
		assertEquals(2, ((AdGallery) details.findViewById(R.id.ad_gallery)).getAdapter().getCount());
		assertEquals("小红帽去看外婆", text(R.id.deatils_summary));
		assertEquals("小红帽穿过森林去看外婆，遇到了大灰狼。", text(R.id.details_description));
		// The loaded details are kept in the document cache under "details" and "101".
		assertTrue(ListenApp.getDocValue("details", "101").contains("大灰狼"));
		// A short description has no expand box, and tapping the expand control leaves the text
		// unchanged.
		assertEquals(View.GONE, details.findViewById(R.id.deatils_summary_extand_cb).getVisibility());
		details.findViewById(R.id.albumContentExpand).performClick();
		assertEquals("小红帽穿过森林去看外婆，遇到了大灰狼。", text(R.id.details_description));
		// The counts are matched by shape only, since other tests can add comments and likes.
		assertTrue(text(R.id.deatils_textview_comment).matches("已有\\d+评论"));
		assertTrue(text(R.id.deatils_like).matches("\\(\\d+\\)"));
	}

	@Test
	public void commentsLoadMoreByStartId() throws Exception {
		// Eleven comment requests for id 112, with contents c0 to c10, are sent before opening, so
		// that story has more comments than the first page of 10 holds.
		for (int i = 0; i < 11; i++)
			new URL(VoiceUrls.commentUrl(112, "c" + i, 3)).openStream().close();
		open("司马光");
		// a long description is cut, and the box beside it shows it whole
		CheckBox whole = (CheckBox) details.findViewById(R.id.deatils_summary_extand_cb);
		assertEquals(View.VISIBLE, whole.getVisibility());
		// The shown description is cut to 143 characters; checking the box shows all 160.
		assertEquals(143, text(R.id.details_description).length());
		whole.performClick();
		assertEquals(160, text(R.id.details_description).length());
		assertEquals(10, rows());
		// At most five pulls, stopping early once the no-more-data toast appears.
		for (int i = 0; i < 5 && !"没有更多数据".equals(ShadowToast.getTextOfLatestToast()); i++)
			loadMore();
		assertTrue(rows() > 10);
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
	}

	/** Pulls up the list for the comments before the last one shown. */
	private void loadMore() throws Exception {
		// Captured before the call so the wait can tell whether rows were added.
		final int shown = rows();
		// The presenter's load-more is called directly instead of performing a pull gesture.
		details.detailsPresenter.onLoadMore();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				// The wait ends on either added rows or the no-more-data toast, since the last
				// pull adds none.
				return rows() > shown || "没有更多数据".equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void writeACommentWithStarsThenA401AsksForLogin() throws Exception {
		open("丑小鸭");
		final int before = rows();
		details.findViewById(R.id.quick_comment_tv).performClick();
		// Idled so the comment form opened by the tap is in place before it is looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		EditText form = (EditText) details.findViewById(R.id.et_comment);
		// the count follows the text both ways, past the limit and back
		form.setText(new String(new char[150]).replace('\0', '好'));
		assertEquals("输入-10字", text(R.id.commentnum));
		form.setText(new String(new char[100]).replace('\0', '好'));
		assertEquals("输入40字", text(R.id.commentnum));
		form.setText("恐龙&妈妈都很可爱");
		assertEquals("输入131字", text(R.id.commentnum));
		((RatingBar) details.findViewById(R.id.rb_comment)).setRating(4);
		details.findViewById(R.id.btn_comment_submit).performClick();
		// The wait's result is not asserted; the count text checked next fails if no row was
		// added.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return rows() == before + 1;
			}
		});
		assertEquals("已有" + (before + 1) + "评论", text(R.id.deatils_textview_comment));
		// The new comment is the first row after the headers, and its content comes back with the
		// ampersand intact.
		assertTrue(((org.json.JSONObject) comments().getAdapter().getItem(comments().getHeaderViewsCount())).getString("content").equals("恐龙&妈妈都很可爱"));

		// A stale token is saved before the second submit, which is then expected to end at the
		// login screen rather than add a row.
		new AbsOauth2Callback(details, "13800000001") {
		}.saveOauth2Token("{\"access_token\":\"stale\",\"refresh_token\":\"stale\"}");
		details.findViewById(R.id.quick_comment_tv).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((EditText) details.findViewById(R.id.et_comment)).setText("再听一遍");
		details.findViewById(R.id.btn_comment_submit).performClick();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				// Peek leaves the intent queued, so the assertion below can still take it.
				Intent next = shadowOf(details).peekNextStartedActivity();
				return next != null && next.getComponent().getClassName().endsWith("LoginActivity");
			}
		});
		assertEquals("LoginActivity", shadowOf(details).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
	}

	@Test
	public void likePlayAllAndDownload() throws Exception {
		open("三只小猪");
		final String before = text(R.id.deatils_like);
		details.findViewById(R.id.stb_wanna).performClick();
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return !text(R.id.deatils_like).equals(before);
			}
		});
		// The like count goes up by one: "(7)" keeps its digits 7 and must become "(8)"; the like
		// button is then no longer clickable.
		assertEquals("(" + (Integer.parseInt(before.replaceAll("\\D", "")) + 1) + ")", text(R.id.deatils_like));
		assertTrue(!details.findViewById(R.id.stb_wanna).isClickable());

		details.findViewById(R.id.btn_all_play).performClick();
		Intent play = shadowOf(details).getNextStartedActivity();
		assertEquals("com.lordevex.childrenlisten.play.PlayActivity", play.getComponent().getClassName());

		details.findViewById(R.id.stb_download).performClick();
		// Download starts a service; its queued entry must carry track 102.
		Idle.until(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
			}
		});
		Intent queued = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(102, ((PlaylistEntry) queued.getSerializableExtra("entry")).getTrack().getId());
	}
}
