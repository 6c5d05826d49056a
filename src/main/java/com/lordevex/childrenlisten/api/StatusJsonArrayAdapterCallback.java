/*
 * Builds the adapter for ApiAdapterLoader.load, which sends a cached request with no dialog.
 * Unlike the other adapter callbacks, onSuccess performs no null check and passes every result to
 * handleResponse. There the status code decides whether parsing happens at all. On a parsed reply
 * the adapter is set up like the others, with a 15 image radius and the album_preset placeholder,
 * and onError reaches the listener only from a parse failure or a direct onError call.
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

class StatusJsonArrayAdapterCallback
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

  StatusJsonArrayAdapterCallback(ApiAdapterLoader owner, String dataKey, int layoutId, String[] fromKeys, int[] toIds)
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
      // Only HTTP 200 is parsed. Any other code, including a successful cached reply with another
      // code, calls status.invalidate() and no adapter reaches the listener.
      if (status.getCode() == 200)
      {
        // A 200 reply must hold an array at data.<dataKey>, for example {"data":{"list":[...]}}
        // when dataKey is "list".
        JSONArray array = json.getJSONObject("data").getJSONArray(this.dataKey);
        ApiJsonArrayAdapter adapter = new ApiJsonArrayAdapter(this.owner.activity, array, this.layoutId, this.fromKeys, this.toIds);
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.round = 15;
        imageOptions.preset = BitmapFactory.decodeResource(ListenApp.getInstance().getResources(), R.drawable.album_preset);
        adapter.setImageOptions(imageOptions);
        this.owner.adapterListener.onApiAdapterSuccess(adapter);
      }
      else
      {
        // No listener call follows, so the screen is not told about this outcome.
        status.invalidate();
      }
    }
    catch (JSONException e)
    {
      // A malformed body also invalidates the status, and the listener gets the error.
      status.invalidate();
      ApiDebug.Log(getClass(), e.getMessage());
      e.printStackTrace();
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
    handleResponse((JSONObject)result, id, status);
  }
}
