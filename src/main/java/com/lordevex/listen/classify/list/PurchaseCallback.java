/*
 * Listens for the purchase SDK's query and order results for one tapped category, carrying the
 * row, its list position and whether that position was already recorded. A query result either
 * opens the category or starts an order with this same listener. The billing result then opens the
 * category and records the position on codes 102 or 104, or shows the SDK's reason otherwise. Each
 * finishing step closes the owner's progress dialog.
 */
package com.lordevex.listen.classify.list;

import android.util.Log;

import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.app.ListenApp;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.PurchaseCode;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseCallback implements OnPurchaseListener {
    final ClassifyListFragment owner;
    	private final boolean isBook;
		private final JSONObject jsonObj;
		private final int position;

		PurchaseCallback(ClassifyListFragment classifylistfragment, boolean pass,
				final JSONObject jsonObj, final int position) {
			owner = classifylistfragment;
			isBook = pass;
			this.jsonObj = jsonObj;
			this.position = position;
		}

		@Override
		public void onAfterApply() {
			owner.dismissProgress();

		}

		@Override
		public void onAfterDownload() {
			owner.dismissProgress();

		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onBillingFinish(int code, HashMap arg1) {

			owner.dismissProgress();
			String message = "";

			// On 102 or 104 the position is saved even when reading the row throws, because
			// savePosition sits outside the try.
			if (code == 102 || code == 104) {
				try {

					ListenApp.pendingIndex = jsonObj.getInt("");
					ListenApp.pendingSource = jsonObj.getString("name");
					owner.openSubClassify(jsonObj.getInt(""),
							jsonObj.getString("name"));
				} catch (JSONException e) {
				}
				owner.classifyAdapter.savePosition(position);
				message = "订购结果: " + "订购成功!";
				Log.i("test", "insert 2");

			} else {
				message += PurchaseCode.getReason(code);
				if (code == 102) {
					owner.classifyAdapter.savePosition(position);
					Log.i("test", "insert 3 ;code->" + code);
				}
			}

			UserApp.showMessage(owner.mContext, message);
		}

		@Override
		public void onInitFinish(int code) {

		}

		/**
		 * isBook alone decides the outcome: false places an order, and true opens the category,
		 * whatever the query code is.
		 */
		@Override
		public void onQueryFinish(int code, HashMap arg1) {
			owner.dismissProgress();
			Log.i("test", "code-->" + code + ";isbook-->" + isBook);
		
			if (code != 101 && !isBook) {
				ClassifyListFragment.purchase.order(owner.mContext, "", this);
			} else {
			
				try {
					if (!isBook) {
						ClassifyListFragment.purchase.order(owner.mContext, "", this);
					} else {
						ListenApp.pendingIndex = jsonObj.getInt("");
						ListenApp.pendingSource = jsonObj.getString("name");
						owner.openSubClassify(jsonObj.getInt(""), jsonObj.getString("name"));
					}

				} catch (JSONException e) {
				}
			}
		}
	}
