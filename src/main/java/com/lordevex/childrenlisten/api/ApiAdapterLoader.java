/*
 * Starts list-data requests for one API name and turns the reply into an ApiJsonArrayAdapter for
 * the listener given at construction. Each public method builds a fresh ApiDataFetch with its own
 * callback class. load and loadWithProgress use the cached send, and the two refresh methods use
 * sendRefresh. The WithProgress forms pass a loading dialog where the others pass null. The
 * callbacks read activity and adapterListener straight from this object, and every request carries
 * the headers RequestHeaders.build returns at call time.
 */
package com.lordevex.childrenlisten.api;

import android.app.Activity;

import com.androidquery.AQuery;
import com.garlefen.common.api.controll.IApiAdapterListener;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;

import org.json.JSONObject;

public class ApiAdapterLoader
{
  /**
   * Package-visible together with adapterListener so the callback classes can use the activity and
   * report to the listener.
   */
  final Activity activity;
  final IApiAdapterListener adapterListener;
  private final AQuery aq;
  private final String apiName;

  public ApiAdapterLoader(Activity activity, String apiName, IApiAdapterListener adapterListener)
  {
    this.activity = activity;
    this.aq = new AQuery(activity);
    this.apiName = apiName;
    this.adapterListener = adapterListener;
  }

  /**
   * Shows no loading dialog. Its callback builds the adapter only on HTTP 200 and calls status.invalidate()
   * for any other code.
   */
  public void load(String dataKey, int layoutId, String[] fromKeys, int[] toIds)
  {
    new ApiDataFetch(this.activity, this.apiName, new StatusJsonArrayAdapterCallback(this, dataKey, layoutId, fromKeys, toIds), JSONObject.class).sendHaveCache(RequestHeaders.build(this.activity), null);
  }

  public void loadWithProgress(String dataKey, int layoutId, String[] fromKeys, int[] toIds)
  {
    // Unlike load's callback, this one does not check the HTTP code, and it reports a null result
    // to the listener as an error.
    new ApiDataFetch(this.activity, this.apiName, new JsonArrayAdapterCallback(this, dataKey, layoutId, fromKeys, toIds), JSONObject.class).sendHaveCache(RequestHeaders.build(this.activity), ProgressDialogHelper.createLoadingDialog(this.activity));
  }

  public void refresh(String dataKey, int layoutId, String[] fromKeys, int[] toIds)
  {
    // This uses sendRefresh rather than the cached send and shows no dialog. A null result reaches
    // the listener as onError.
    new ApiDataFetch(this.activity, this.apiName, new RefreshJsonArrayAdapterCallback(this, dataKey, layoutId, fromKeys, toIds), JSONObject.class).sendRefresh(RequestHeaders.build(this.activity), null);
  }

  public void refreshWithProgress(String dataKey, int layoutId, String[] fromKeys, int[] toIds)
  {
    // This is the refresh variant with a loading dialog. Its callback handles null results the
    // same way as refresh's.
    new ApiDataFetch(this.activity, this.apiName, new ProgressRefreshJsonArrayAdapterCallback(this, dataKey, layoutId, fromKeys, toIds), JSONObject.class).sendRefresh(RequestHeaders.build(this.activity), ProgressDialogHelper.createLoadingDialog(this.activity));
  }
}
