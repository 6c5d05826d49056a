/*
 * Builds an ApiJsonArrayAdapter from a refreshed reply and serves ApiAdapterLoader.refresh, which
 * shows no dialog. onSuccess sends a null result to onError with the status code and message. A
 * non-null one goes to handleResponse, which reads data.<dataKey>, builds the adapter from
 * layoutId, fromKeys and toIds, and sets a 15 image radius with the album_preset placeholder. The
 * HTTP code is not checked, so any non-null body that holds the array becomes an adapter.
 */
package com.lordevex.childrenlisten.api;

import android.graphics.BitmapFactory;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.ImageOptions;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshJsonArrayAdapterCallback
  implements IDataCallbackListener
{
  /**
   * The loader gives this callback the activity for the adapter and the listener to report to.
   */
  final ApiAdapterLoader owner;
  private final String dataKey;
  private final int layoutId;
  private final String[] fromKeys;
  private final int[] toIds;

  RefreshJsonArrayAdapterCallback(ApiAdapterLoader owner, String dataKey, int layoutId, String[] fromKeys, int[] toIds)
  {
    this.owner = owner;
    this.dataKey = dataKey;
    this.layoutId = layoutId;
    this.fromKeys = fromKeys;
    this.toIds = toIds;
  }

  public void handleResponse(JSONObject json, int id, AjaxStatus status)
  {
    try
    {
      // A missing "data" or dataKey array lands in the catch, which tells the listener.
      JSONArray array = json.getJSONObject("data").getJSONArray(this.dataKey);
      ApiJsonArrayAdapter adapter = new ApiJsonArrayAdapter(this.owner.activity, array, this.layoutId, this.fromKeys, this.toIds);
      ImageOptions imageOptions = new ImageOptions();
      imageOptions.round = 15;
      // Decoded anew on each reply, so every adapter gets its own placeholder bitmap.
      imageOptions.preset = BitmapFactory.decodeResource(ListenApp.getInstance().getResources(), R.drawable.album_preset);
      adapter.setImageOptions(imageOptions);
      this.owner.adapterListener.onApiAdapterSuccess(adapter);
      return;
    }
    catch (JSONException e)
    {
      // status.invalidate() runs before logging; adapterListener then gets the error.
      status.invalidate();
      ApiDebug.Log(getClass(), e.getMessage());
      e.printStackTrace();
      // In this path the listener gets the request id, not an HTTP code.
      this.owner.adapterListener.onError(e.getMessage(), id);
    }
  }

  @Override
  public void onError(int code, String message)
  {
    // The order is swapped: message first, then code.
    this.owner.adapterListener.onError(message, code);
  }

  @Override
  public void onSuccess(Object result, int id, AjaxStatus status)
  {
    // a failed request brings no result, which the listener hears of as an error
    if (result == null)
      onError(status.getCode(), status.getMessage());
    else
      handleResponse((JSONObject)result, id, status);
  }
}
