/*
 * Receives callbacks from the mm.purchasesdk billing SDK and turns them into text for IAPHanlder.
 * The apply and download hooks only log. The init, billing and query callbacks each build a result
 * string, log it, and send it with INIT_FINISH, BILL_FINISH or QUERY_FINISH. The billing and query
 * callbacks dismiss the progress dialog before sending. Sending through the handler makes
 * handleMessage run on the thread that created the handler, whatever thread the SDK calls back on.
 */
package com.garlefen.common.mm.iap;

import android.os.Message;

import com.garlefen.common.api.util.debug.ApiDebug;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

/**
 * Init, query and billing results go to the handler as toasts.
 */
public class IAPListener implements OnPurchaseListener {

    /** 消息处理器 */
    private IAPHanlder iapHanlder;

    public IAPListener(IAPHanlder iapHanlder) {
        this.iapHanlder = iapHanlder;
    }

    @Override
    public void onAfterApply() {
        ApiDebug.Log(this.getClass(), "onAfterApply");
    }

    @Override
    public void onAfterDownload() {
        ApiDebug.Log(this.getClass(), "onAfterDownload");
    }

    @Override
    public void onBeforeApply() {
        ApiDebug.Log(this.getClass(), "onBeforeApply");
    }

    @Override
    public void onBeforeDownload() {
        ApiDebug.Log(this.getClass(), "onBeforeDownload");
    }

    /**
     * 计费返回结果
     */
    @Override
    public void onBillingFinish(int arg0, HashMap arg1) {
        ApiDebug.Log(this.getClass(), "billing finish , status code = " + arg0);
        // The text starts as the success message. Codes 102 and 104 keep it; any other code
        // replaces it with the SDK's reason.
        String result = "订购结果: 订购成功";
        // Each of LeftDay, OrderId and Paycode is appended only when it is non-null and non-blank.
        // For example, if only OrderId "A1" is present, the result is the success text plus
        // ",OrderId : A1".
        if (arg0 == 102 || arg0 == 104) {
            String leftday = (String) arg1.get("LeftDay");
            if (leftday != null && leftday.trim().length() != 0) {
                result = result + ",剩余时间: " + leftday;  
            }
            String OrderId=(String)arg1.get("OrderId");
    		if(OrderId != null && OrderId.trim().length() != 0)
    		{
    			result = result + ",OrderId : " + OrderId;  
    		}
            String Paycode = (String)arg1.get("Paycode");
            if (Paycode != null && Paycode.trim().length() != 0) {
                result = result + ",Paycode:" + Paycode;
            }
        } else {
            // Billing failures take their reason from PurchaseCode.getReason, while the init and
            // query callbacks use Purchase.getReason.
            result = "订购结果: " + PurchaseCode.getReason(arg0);
        }
        // The dialog is dismissed here and again in IAPHanlder.handleMessage after the toast is
        // shown.
        ProgressDialogFactory.dismissProgressDialog();
        ApiDebug.Log(this.getClass(), result+"");
        // obtainMessage returns a pooled Message already targeted at iapHanlder, so sendToTarget
        // needs no other handler reference.
        Message msg = iapHanlder.obtainMessage(IAPHanlder.BILL_FINISH);
        msg.obj = result;
        msg.sendToTarget();
    }

    /**
     * 初始化回调结果
     */
    @Override
    public void onInitFinish(int arg0) {
        ApiDebug.Log(this.getClass(), "Init finish, status code = " + arg0);
        Message msg = iapHanlder.obtainMessage(IAPHanlder.INIT_FINISH);
        // Init results carry no map; the text is the prefix plus the SDK's reason for the code.
        msg.obj = "初始化结果：" + Purchase.getReason(arg0);
        msg.sendToTarget();
    }

    /**
     * 查询回调结果
     */
    @Override
    public void onQueryFinish(int arg0, HashMap arg1) {
        ApiDebug.Log(this.getClass(), "query finish , status code = " + arg0);
        // The message is obtained here but sent only after the result text is complete, with obj
        // set just before sending.
        Message msg = iapHanlder.obtainMessage(IAPHanlder.QUERY_FINISH);
        String result = "查询成功,该商品已购买";
        // Only code 101 counts as success here. Any other code replaces the text with the SDK's
        // reason, so the success prefix is not shown for it.
        if (arg0 == 101) {
            String leftday = (String) arg1.get("LeftDay");
            if (leftday != null && leftday.trim().length() != 0) {
                result = result + ",剩余时间 ： " + leftday;
            }
            String orderid = (String) arg1.get("OrderId");
            if (orderid != null && orderid.trim().length() != 0) {
                result = result + ",OrderID ： " + orderid;
            }
            String paycode = (String) arg1.get("Paycode");
            if (paycode != null && paycode.trim().length() != 0) {
                result = result + ",Paycode:" + paycode;
            }
        } else {
            result = "查询结果：" + Purchase.getReason(arg0);
        }
        ProgressDialogFactory.dismissProgressDialog();
        ApiDebug.Log(this.getClass(), "result-->" + result);
        msg.obj = result;
        msg.sendToTarget();
    }

}
