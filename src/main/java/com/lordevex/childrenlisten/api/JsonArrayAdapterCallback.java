/*
 * Turns a JSON reply into an ApiJsonArrayAdapter for the loader's listener and serves
 * ApiAdapterLoader.loadWithProgress. onSuccess sends a null result to onError with the status code
 * and message. Otherwise handleResponse reads the array at data.<dataKey>, builds the adapter from
 * layoutId, fromKeys and toIds, and gives it rounded images with a preset bitmap. The HTTP code is
 * not looked at, so any non-null body that holds that array becomes an adapter.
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

class JsonArrayAdapterCallback
  implements IDataCallbackListener
{
  /**
   * The loader supplies the activity for the adapter and the listener that receives either the
   * adapter or the error.
   */
  final ApiAdapterLoader owner;
  private final String dataKey;
  private final int layoutId;
  private final String[] fromKeys;
  private final int[] toIds;

  JsonArrayAdapterCallback(ApiAdapterLoader owner, String dataKey, int layoutId, String[] fromKeys, int[] toIds)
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
      // Throws if "data" or the dataKey array is missing. The catch then logs, calls status.invalidate(),
      // and tells the listener.
      JSONArray array = json.getJSONObject("data").getJSONArray(this.dataKey);
      ApiJsonArrayAdapter adapter = new ApiJsonArrayAdapter(this.owner.activity, array, this.layoutId, this.fromKeys, this.toIds);
      ImageOptions imageOptions = new ImageOptions();
      // This is the corner radius AQuery applies to images loaded into the rows.
      imageOptions.round = 15;
      // The bitmap is decoded afresh on each reply, so each adapter gets its own placeholder
      // instance.
      imageOptions.preset = BitmapFactory.decodeResource(ListenApp.getInstance().getResources(), R.drawable.album_preset);
      adapter.setImageOptions(imageOptions);
      this.owner.adapterListener.onApiAdapterSuccess(adapter);
      return;
    }
    catch (JSONException e)
    {
      ApiDebug.Log(getClass(), e.getMessage());
      status.invalidate();
      e.printStackTrace();
      // The request id, not an HTTP code, goes to the listener in this path.
      this.owner.adapterListener.onError(e.getMessage(), id);
    }
  }

  @Override
  public void onError(int code, String message)
  {
    // The order is swapped: the listener takes the message first, then the code.
    this.owner.adapterListener.onError(message, code);
  }

  @Override
  public void onSuccess(Object result, int id, AjaxStatus status)
  {
    // Unchecked cast, so a result that is not a JSONObject throws ClassCastException.
    // a failed request brings no result, which the listener hears of as an error
    if (result == null)
      onError(status.getCode(), status.getMessage());
    else
      handleResponse((JSONObject)result, id, status);
  }
}
