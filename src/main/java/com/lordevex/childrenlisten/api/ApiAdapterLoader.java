package com.lordevex.childrenlisten.api;

import android.app.Activity;

import com.androidquery.AQuery;
import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;

import org.json.JSONObject;

/**
 * Loads a JSON array from apiName and hands an adapter built from it to adapterListener. The four
 * methods differ only in send mode, loading dialog and callback class.
 */
public class ApiAdapterLoader
{
  /**
   * Package-visible because the callback classes read both fields through their owner reference.
   */
  final Activity activity;
  final IApiAdapterListener adapterListener;
  private final AQuery cacheManager;
  private final String apiName;

  public ApiAdapterLoader(Activity paramActivity, String paramString, IApiAdapterListener paramIApiAdapterListener)
  {
    this.activity = paramActivity;
    this.cacheManager = new AQuery(paramActivity);
    this.apiName = paramString;
    this.adapterListener = paramIApiAdapterListener;
  }

  /**
   * Shows no loading dialog. Its callback builds the adapter only on HTTP 200 and calls status.invalidate()
   * for any other code.
   */
  public void loadCacheOnly(String paramString, int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    new ApiDataFetch(this.activity, this.apiName, new StatusJsonArrayAdapterCallback(this, paramString, paramInt, paramArrayOfString, paramArrayOfInt), JSONObject.class).sendHaveCache(RequestHeaders.build(this.activity), null);
  }

  public void loadWithCache(String paramString, int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    new ApiDataFetch(this.activity, this.apiName, new JsonArrayAdapterCallback(this, paramString, paramInt, paramArrayOfString, paramArrayOfInt), JSONObject.class).sendHaveCache(RequestHeaders.build(this.activity), ProgressDialogHelper.createLoadingDialog(this.activity));
  }

  public void refresh(String paramString, int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    new ApiDataFetch(this.activity, this.apiName, new JsonArrayAdapterFallbackCallback(this, paramString, paramInt, paramArrayOfString, paramArrayOfInt), JSONObject.class).sendRefresh(RequestHeaders.build(this.activity), null);
  }

  public void refreshWithCache(String paramString, int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    new ApiDataFetch(this.activity, this.apiName, new JsonArrayAdapterCallbackAlt(this, paramString, paramInt, paramArrayOfString, paramArrayOfInt), JSONObject.class).sendRefresh(RequestHeaders.build(this.activity), ProgressDialogHelper.createLoadingDialog(this.activity));
  }
}
