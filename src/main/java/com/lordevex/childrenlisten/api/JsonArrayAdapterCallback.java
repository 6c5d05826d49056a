package com.lordevex.childrenlisten.api;

import android.graphics.BitmapFactory;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.ImageOptions;
import com.garlefen.common.api.controll.ApiJsonArrayAdapter;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.api.util.debug.ApiDebug;
import com.lordevex.childrenlisten.app.ListenApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds an ApiJsonArrayAdapter from data.<dataKey> and binds each fromKeys entry to the view id
 * at the same index in toIds. Its body matches the other three callbacks, so keep edits in step.
 */
class JsonArrayAdapterCallback
  implements IDataCallbackListener
{
  final ApiAdapterLoader owner;
  private final String dataKey;
  private final int layoutId;
  private final String[] fromKeys;
  private final int[] toIds;

  JsonArrayAdapterCallback(ApiAdapterLoader paramApiAdapterLoader, String paramString, int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
  {
    this.owner = paramApiAdapterLoader;
    this.dataKey = paramString;
    this.layoutId = paramInt;
    this.fromKeys = paramArrayOfString;
    this.toIds = paramArrayOfInt;
  }

  public void handleResponse(JSONObject paramJSONObject, int paramInt, AjaxStatus paramAjaxStatus)
  {
    try
    {
      // Throws if "data" or the dataKey array is missing. The catch then logs, calls status.invalidate(),
      // and tells the listener.
      JSONArray localJSONArray = paramJSONObject.getJSONObject("data").getJSONArray(this.dataKey);
      ApiJsonArrayAdapter localApiJsonArrayAdapter = new ApiJsonArrayAdapter(this.owner.activity, localJSONArray, this.layoutId, this.fromKeys, this.toIds);
      ImageOptions localImageOptions = new ImageOptions();
      // Every image gets corner rounding 15 and the same preset bitmap, which is decoded again on
      // each response.
      localImageOptions.round = 15;
      localImageOptions.preset = BitmapFactory.decodeResource(ListenApp.getInstance().getResources(), 2130837848);
      localApiJsonArrayAdapter.setImageOptions(localImageOptions);
      this.owner.adapterListener.onApiAdapterSuccess(localApiJsonArrayAdapter);
      return;
    }
    catch (JSONException localJSONException)
    {
      ApiDebug.Log(getClass(), localJSONException.getMessage());
      paramAjaxStatus.invalidate();
      localJSONException.printStackTrace();
      this.owner.adapterListener.onError(localJSONException.getMessage(), paramInt);
    }
  }

  /**
   * The argument order flips here, because the listener takes (message, code).
   */
  @Override
  public void onError(int paramInt, String paramString)
  {
    this.owner.adapterListener.onError(paramString, paramInt);
  }

  @Override
  public void onSuccess(Object paramObject, int paramInt, AjaxStatus paramAjaxStatus)
  {
    // Unchecked cast, so a result that is not a JSONObject throws ClassCastException.
    // a failed request brings no result, which the listener hears of as an error
    if (paramObject == null)
      onError(paramAjaxStatus.getCode(), paramAjaxStatus.getMessage());
    else
      handleResponse((JSONObject)paramObject, paramInt, paramAjaxStatus);
  }
}
