/*
 * Drives a pull-to-refresh list of categories and opens a sub-category fragment in classifyContent
 * when one is chosen. init reopens a pending selection kept in ListenApp, wires the list and
 * starts the category request, and onApiAdapterSuccess filters the loaded rows and shows them. For
 * mobile carrier users, an item whose list position ClassifyDbHelper has not recorded first goes
 * through a purchase query via PurchaseCallback, which may place an order and record the position.
 * The chosen category is kept in ListenApp.pendingIndex and pendingSource so the next init can
 * reopen it.
 */
package com.lordevex.listen.classify.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.androidquery.AQuery;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.garlefen.ui.controller.BaseController;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.VoiceRequests;
import com.lordevex.listen.view.home.sub.classify.ClassifyDbHelper;

import me.maxwin.view.XListView;

import mm.purchasesdk.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyListFragment extends BaseController implements
		OnItemClickListener, IApiAdapterListener, XListView.IXListViewListener {
	XListView listView;
	ClassifyDbHelper classifyAdapter;
	/**
	 * Static, so all instances share one dialog slot; dismissProgress clears it after closing.
	 */
	private static ProgressDialog progressDialog;

	public ClassifyListFragment(Context mContext, AQuery aq) {
		super(mContext, aq);
		// The purchase instance is static and set up again on every construction; PurchaseCallback
		// reaches it through the class.
		purchase = Purchase.getInstance();
		purchase.setAppInfo("", "");
	}

	static Purchase purchase;

	private void showProgress(String message) {
		progressDialog = new ProgressDialog(mContext);

		progressDialog.setMessage(message);

		progressDialog.show();
	}

	/**
	 * Called after category data arrives and after the delayed load-more task, to end both pull
	 * states and stamp the refresh time.
	 */
	final void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	/**
	 * The reference is nulled after dismissing, so later calls from other purchase callbacks find
	 * nothing to close.
	 */
	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * classifyAdapter is created before anything else because item clicks read it. A pending
	 * sub-category is reopened before the list is wired, so returning here shows the last chosen
	 * category.
	 */
	public void init() {

		classifyAdapter = new ClassifyDbHelper(mContext);
		if (ListenApp.pendingIndex != -1 && ListenApp.pendingSource != null) {
			openSubClassify(ListenApp.pendingIndex, ListenApp.pendingSource);
		}
		listView = (XListView) aq.id(R.id.classifyList).getView();
		listView.setEmptyView(aq.id(android.R.id.empty).getView());
		// Load-more stays off; onLoadMore only posts a message after a delay.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		VoiceRequests.loadCategories(getActivity(), this);

	}

	void openSubClassify(int index, String name) {
		com.lordevex.listen.view.home.sub.classify.ClassifyListFragment subClassify = com.lordevex.listen.view.home.sub.classify.ClassifyListFragment
				.newInstance(index, name);
		FragmentUtils.replaceDefault(R.id.classifyContent, ((FragmentActivity) mContext)
				.getSupportFragmentManager(), subClassify);

	}

	/**
	 * Created on the constructing thread and used only to delay the load-more finish.
	 */
	Handler handler = new Handler();

	/**
	 * Requests the categories again with the refresh flag true; the answer comes back through
	 * onApiAdapterSuccess.
	 */
	@Override
	public void onRefresh() {
		VoiceRequests.loadCategoriesRefreshed(getActivity(), this, true);
	}

	/**
	 * No more data is fetched: after 2000 ms, LoadMoreFinishedTask shows a message and stops the
	 * loading state.
	 */
	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadMoreFinishedTask(this), 2000);

	}

	/**
	 * Forgets the stored selection so the next init does not reopen a sub-category.
	 */
	public void clearPending() {
		ListenApp.pendingIndex = -1;
		ListenApp.pendingSource = null;
	}

	@Override
	public void onApiAdapterSuccess(Adapter adapter) {
		ApiJsonArrayAdapter classifyJsonArrayAdapter = (ApiJsonArrayAdapter) adapter;
		JSONArray dataArray = classifyJsonArrayAdapter.getDataSet();
		JSONArray menuData = new JSONArray();
		// For rows with parentId 5, 23 and 7, only 5 and 7 are kept. A row that fails to parse is
		// skipped and the rest are kept.
		for (int i = 0; i < dataArray.length(); i++) {
			try {
				JSONObject jsonObj = dataArray.getJSONObject(i);
				if (jsonObj.getInt("parentId") != 23) {// 去掉父分类为 23 的项
					menuData.put(jsonObj);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// The same adapter gets the filtered set and is set on the list again, so each refresh
		// replaces the rows.
		classifyJsonArrayAdapter.updateDataSet(menuData);
		listView.setAdapter(classifyJsonArrayAdapter);
		stopListLoading();

	}

	@Override
	public void onError(String url, int status) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		JSONObject jsonObj = (JSONObject) parent.getAdapter().getItem(position);
		// The paid check is by list position, the same value PurchaseCallback saves.
		boolean pass = classifyAdapter.hasPosition(position);
		Log.i("test", "<<<<" + jsonObj.toString());
		// Outside the mobile carrier case, every item opens directly with no purchase step.
		if (ListenApp.isMobileCarrier) {
			if (pass) {
				try {
					ListenApp.pendingIndex = jsonObj.getInt("");
					ListenApp.pendingSource = jsonObj.getString("name");
					openSubClassify(jsonObj.getInt(""), jsonObj.getString("name"));
				} catch (Exception e) {
					UserApp.showMessage(mContext, "");
					Log.e("", e.toString());
				}

			} else {

				try {
					// The dialog stays up until a PurchaseCallback step dismisses it.
					showProgress("");
					purchase.query(mContext, "",
							new PurchaseCallback(this, pass, jsonObj, position));
				} catch (Exception e) {
					UserApp.showMessage(mContext, "");
					Log.e("", e.toString());
				}

			}
		} else {
			try {
				ListenApp.pendingIndex = jsonObj.getInt("");
				ListenApp.pendingSource = jsonObj.getString("name");
				openSubClassify(jsonObj.getInt(""), jsonObj.getString("name"));
			} catch (JSONException e) {
			}
		}
	}
}
