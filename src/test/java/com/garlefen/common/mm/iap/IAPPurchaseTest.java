/*
 * Drives the in-app purchase wrapper through init, query and order, first with the purchase SDK's
 * static test switch off and then with it on, and checks the toast each step raises. toast() idles
 * the main looper before reading the latest toast, so anything posted to it is shown first.
 */
package com.garlefen.common.mm.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IAPPurchaseTest {

	/**
	 * The paid switch is static, so it is reset after every test. Without this, a failed assertion
	 * after setPaidForTest(true) would leave later tests paid.
	 */
	@After
	public void unpaid() {
		Purchase.setPaidForTest(false);
	}

	@Test
	public void initQueryAndOrderAnswerUnpaidUntilATestSetsPaid() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		IAPPurchase iap = new IAPPurchase(act, IAPConstant.CLASSIFY_PAY_CODE);
		assertEquals("初始化结果：初始化成功", toast());

		iap.query();
		assertEquals("查询结果：查询结果: 该商品未购买", toast());
		// The latest dialog created so far is no longer showing once the query's result has been
		// toasted.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		iap.order();
		assertEquals("订购结果: 订购失败", toast());

		Purchase.setPaidForTest(true);
		iap.order(true);
		assertEquals("订购结果: 订购成功,OrderId : test-YOUR_PAY_CODE,Paycode:YOUR_PAY_CODE", toast());
		iap.query("test-YOUR_PAY_CODE");
		assertEquals("查询成功,该商品已购买,OrderID ： test-YOUR_PAY_CODE,Paycode:YOUR_PAY_CODE", toast());

		// 104 is an order done too
		HashMap result = new HashMap();
		result.put("LeftDay", "30");
		// Calls the listener directly with code 104 and a LeftDay entry, without going through the
		// SDK, and expects a success toast that shows the 30 days left.
		new IAPListener(new IAPHanlder(act)).onBillingFinish(104, result);
		assertEquals("订购结果: 订购成功,剩余时间: 30", toast());
	}

	private static String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}
}
