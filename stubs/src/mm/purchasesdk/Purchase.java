package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the China Mobile MM billing SDK's Purchase. Billing is not reachable here, so it
 * answers unpaid: an order ends in the failure code 401 and a query in 402 (nothing bought).
 * Only a test may set it paid (setPaidForTest), then orders end in 102 and queries in 101.
 * Answers reach the listener later on the main thread, as the SDK's do.
 */
public class Purchase {
	private static Purchase instance;
	private static boolean paid;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** For tests only: nothing in the app may call this. */
	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	public static String getReason(int code) {
		return PurchaseCode.getReason(code);
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, final OnPurchaseListener listener) {
		post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(100);
			}
		});
	}

	public String order(Context context, String paycode, OnPurchaseListener listener) {
		return order(context, paycode, 1, false, listener);
	}

	public String order(Context context, String paycode, int count, OnPurchaseListener listener) {
		return order(context, paycode, count, false, listener);
	}

	public String order(Context context, String paycode, int count, boolean smsDirect,
			final OnPurchaseListener listener) {
		final boolean done = paid;
		final HashMap result = answer(paycode, done);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onBillingFinish(done ? 102 : 401, result);
			}
		});
		return (String) result.get("OrderId");
	}

	public void query(Context context, String paycode, OnPurchaseListener listener) {
		query(context, paycode, null, listener);
	}

	public void query(Context context, String paycode, String orderId, final OnPurchaseListener listener) {
		final boolean done = paid;
		final HashMap result = answer(paycode, done);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onQueryFinish(done ? 101 : 402, result);
			}
		});
	}

	private static HashMap answer(String paycode, boolean done) {
		HashMap result = new HashMap();
		if (done) {
			result.put("OrderId", "test-" + paycode);
			result.put("Paycode", paycode);
		}
		return result;
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
