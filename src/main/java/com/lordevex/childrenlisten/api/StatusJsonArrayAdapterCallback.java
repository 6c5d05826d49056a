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
 * Same as JsonArrayAdapterCallback except that it checks the HTTP code before parsing.
 */
class StatusJsonArrayAdapterCallback
  implements IDataCallbackListener
{
  final ApiAdapterLoader owner;
  private final String dataKey;
  private final int layoutId;
  private final String[] fromKeys;
  private final int[] toIds;

  StatusJsonArrayAdapterCallback(ApiAdapterLoader paramApiAdapterLoader, String paramString, int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt)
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
      // Only HTTP 200 is parsed. Any other code, including a successful cached reply with another
      // code, calls status.invalidate() and no adapter reaches the listener.
      if (paramAjaxStatus.getCode() == 200)
      {
        JSONArray localJSONArray = paramJSONObject.getJSONObject("data").getJSONArray(this.dataKey);
        ApiJsonArrayAdapter localApiJsonArrayAdapter = new ApiJsonArrayAdapter(this.owner.activity, localJSONArray, this.layoutId, this.fromKeys, this.toIds);
        ImageOptions localImageOptions = new ImageOptions();
        localImageOptions.round = 15;
        localImageOptions.preset = BitmapFactory.decodeResource(ListenApp.getInstance().getResources(), 2130837848);
        localApiJsonArrayAdapter.setImageOptions(localImageOptions);
        this.owner.adapterListener.onApiAdapterSuccess(localApiJsonArrayAdapter);
      }
      else
      {
        paramAjaxStatus.invalidate();
      }
    }
    catch (JSONException localJSONException)
    {
      // A malformed body also invalidates the status, and the listener gets the error.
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
    handleResponse((JSONObject)paramObject, paramInt, paramAjaxStatus);
  }
}
