package com.garlefen.common.mm.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 消息处理类
 */
public class IAPHanlder extends Handler {
	/**
	 * Message codes sent by IAPListener; INIT_FINISH, QUERY_FINISH and BILL_FINISH show a toast, and
	 * those expect a String in obj.
	 */
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;
	public Context ctx;
	public IAPHanlder(Context ctx) {
		this.ctx = ctx;
	}
	private void initShow(String result) {
		Toast.makeText(ctx, result,Toast.LENGTH_LONG).show();
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case INIT_FINISH:
			initShow((String) msg.obj);
			break;
		case QUERY_FINISH:
			initShow((String) msg.obj);
			break;
		case UNSUB_FINISH:
			break;
		case BILL_FINISH:
			initShow((String) msg.obj);
			break;
		}// switch
		// Runs for every message, unknown codes included, so any result closes the progress
		// dialog.
		ProgressDialogFactory.dismissProgressDialog();
	}
}
