/*
 * Static helpers that all funnel into the four-argument autoUpdate, which passes the debug flag to
 * b.a, hands the context to b.a and registers whichever listeners are non-null; showUpdateDialog
 * forwards its argument straight to b.a.
 */
package com.garlefen.common.autoupdate.umeng;

import android.content.Context;

import com.umeng.b.a;
import com.umeng.b.b;
import com.umeng.b.e;
import com.umeng.b.f;

public class UmengUpdate {
	
	public static void autoUpdate(Context con){
		// Defaults to debug true, with no listeners.
		autoUpdate(con, null, null, true);
	}
	
	public static void autoUpdate(Context con,e updateListener){
		// Unlike the context-only overload, this passes debug false.
		autoUpdate(con, updateListener, null, false);
	}
	
	public static void showUpdateDialog(Context con,f updateResponseInfo){
		b.a(con, updateResponseInfo);
	}
	
	public static void autoUpdate(Context con,boolean isDebug){
		autoUpdate(con, null, null, isDebug);
	}
	
	public static void autoUpdate(Context con,e updateListener,a dialogListener,boolean isDebug){
		if(isDebug){
			b.a(true);
		}else{
			b.a(false);
		}
		b.a(con);
		// b.b(false) runs only when an update listener is given, and before that listener is
		// registered.
		if(updateListener!=null){
			b.b(false);
			b.a( updateListener );
		}
		if(dialogListener!=null){
			b.a( dialogListener );
		}
	}
}
