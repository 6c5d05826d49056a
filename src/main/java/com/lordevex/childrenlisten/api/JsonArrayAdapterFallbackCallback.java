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
 * Used for refresh without a dialog. Parsing matches the other callbacks, with no status check.
 */
class JsonArrayAdapterFallbackCallback
  implements IDataCallbackListener
{
  final ApiAdapterLoader owner;
  private final String dataKey;
  private final int layoutId;
  private final String[] fromKeys;
  private final int[] toIds;

  JsonArrayAdapterFallbackCallback(ApiAdapterLoader paramApiAdapterLoader, String paramString, int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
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
      // A missing "data" or dataKey array lands in the catch, which tells the listener.
      JSONArray localJSONArray = paramJSONObject.getJSONObject("data").getJSONArray(this.dataKey);
      ApiJsonArrayAdapter localApiJsonArrayAdapter = new ApiJsonArrayAdapter(this.owner.activity, localJSONArray, this.layoutId, this.fromKeys, this.toIds);
      ImageOptions localImageOptions = new ImageOptions();
      // Same rounding and preset as the other adapter callbacks, so change all four together.
      localImageOptions.round = 15;
      localImageOptions.preset = BitmapFactory.decodeResource(ListenApp.getInstance().getResources(), 2130837848);
      localApiJsonArrayAdapter.setImageOptions(localImageOptions);
      this.owner.adapterListener.onApiAdapterSuccess(localApiJsonArrayAdapter);
      return;
    }
    catch (JSONException localJSONException)
    {
      // status.invalidate() runs before logging; adapterListener then gets the error.
      paramAjaxStatus.invalidate();
      ApiDebug.Log(getClass(), localJSONException.getMessage());
      localJSONException.printStackTrace();
      this.owner.adapterListener.onError(localJSONException.getMessage(), paramInt);
    }
  }

  @Override
  public void onError(int paramInt, String paramString)
  {
    this.owner.adapterListener.onError(paramString, paramInt);
  }

  @Override
  public void onSuccess(Object paramObject, int paramInt, AjaxStatus paramAjaxStatus)
  {
    // a failed request brings no result, which the listener hears of as an error
    if (paramObject == null)
      onError(paramAjaxStatus.getCode(), paramAjaxStatus.getMessage());
    else
      handleResponse((JSONObject)paramObject, paramInt, paramAjaxStatus);
  }
}
