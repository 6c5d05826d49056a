/*
 * Installs a process-wide handler for uncaught exceptions. init stores the context, passes it to
 * UmengAnalytics.basicError, and registers the eager singleton as the default handler. On any
 * uncaught throwable, it stops the app's player engine and then ends the process.
 */
package com.garlefen.common.exception;

import android.content.Context;
import android.os.Process;

import com.garlefen.common.analytics.UmengAnalytics;
import com.lordevex.childrenlisten.app.ListenApp;

public class CatchHandler implements Thread.UncaughtExceptionHandler{
	
	private static CatchHandler mCatchHandler=new CatchHandler();
	private Context mContext;
	private CatchHandler(){
    	
    }
	
	public static CatchHandler getInstance(){
		return mCatchHandler;
	}
    
    public void init(Context context){
    	this.mContext=context;
    	UmengAnalytics.basicError(mContext);
    	// Until init runs, any previously set default handler stays in force; after this call,
    	// this instance replaces it for every thread.
    	Thread.setDefaultUncaughtExceptionHandler(this);
    }

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		ListenApp.getInstance().getPlayerEngine().stop();
		// killProcess normally ends the process at once; System.exit(1) still runs if control
		// returns from it.
		Process.killProcess(Process.myPid());
		System.exit(1);
	}

    
}
