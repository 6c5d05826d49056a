/*
 * Wraps an mm.purchasesdk Purchase for one pay code. The constructor creates a handler and
 * listener on the given context, sets the app info on the SDK instance, and starts its init, so
 * results return through that listener. The order and query overloads then send requests for the
 * stored pay code through the same listener.
 */
package com.garlefen.common.mm.iap;

import android.content.Context;

import com.garlefen.common.api.util.debug.ApiDebug;

import mm.purchasesdk.Purchase;

public class IAPPurchase {
    /** 商户AppId */
    private static final String APPID = "YOUR_APP_ID";
    /** 应用程序Key */
    private static final String APPKEY = "YOUR_APP_KEY";
    /**
     * The field is static, so every IAPPurchase shares it. Constructing another instance reassigns
     * it and runs setAppInfo and init again with the newer context and listener.
     */
    public static Purchase purchase;
    private IAPListener mIapListener;
    /** 上下文对象 */
    private Context act;
    /** 订购编号 */
    private String paycode;

    public IAPPurchase(Context act, String paycode) {
        this.act = act;
        this.paycode = paycode;
        initPurchase();
    }
    
    private void initPurchase() {
        // IAPHanlder is a Handler bound to the calling thread's looper. Constructing it on a
        // thread without a looper throws, so build this object on a thread such as the main
        // thread.
        IAPHanlder mIAPHanlder = new IAPHanlder(act);
        mIapListener = new IAPListener(mIAPHanlder);
        purchase = Purchase.getInstance();
        purchase.setAppInfo(APPID, APPKEY);
        purchase.init(act, mIapListener);
    }
    
    public void order() {
        String orderId = purchase.order(act, paycode, mIapListener);
        ApiDebug.Log(this.getClass(), "tadeid --> " + orderId);
    }
    
    public void order(int ordersms) {
        String orderId = purchase.order(act, paycode, ordersms, mIapListener);
        ApiDebug.Log(this.getClass(), "tadeid --> " + orderId);
    }
    
    public void order(boolean smsdirect) {
        String orderId = purchase.order(act, paycode, 1, smsdirect, mIapListener);
        ApiDebug.Log(this.getClass(), "tadeid --> " + orderId);
    }
    
    public void query() {
        // Only this query overload shows a progress dialog; onQueryFinish in the listener
        // dismisses it.
        ProgressDialogFactory.showProgressDialog(act, "查询中请稍候...");
        purchase.query(act, paycode, mIapListener);
    }
    
    public void query(String orderId) {
        purchase.query(act, paycode, orderId, mIapListener);
    }
}
