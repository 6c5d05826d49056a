package com.lordevex.childrenlisten.api;

import android.app.Activity;

import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;

import org.json.JSONObject;

/**
 * Sends each request with the shared RequestHeaders and no loading dialog. All results go to the
 * one listener given at construction.
 */
public class ApiFetcher
{
  private Activity activity;
  private IDataCallbackListener listener;

  public ApiFetcher(Activity paramActivity, IDataCallbackListener paramIDataCallbackListener)
  {
    this.activity = paramActivity;
    this.listener = paramIDataCallbackListener;
  }

  public void fetchCached(int paramInt)
  {
    new ApiDataFetch(this.activity, VoiceUrls.advertsUrl(paramInt), this.listener, JSONObject.class).sendHaveCache(RequestHeaders.build(this.activity), null);
  }

  public void fetchUncached(int paramInt1, String paramString, int paramInt2)
  {
    // paramInt1 goes into the comment URL and is also passed as ApiDataFetch's trailing int
    // argument.
    new ApiDataFetch(this.activity, VoiceUrls.commentUrl(paramInt1, paramString, paramInt2), this.listener, JSONObject.class, paramInt1).sendNoCache(RequestHeaders.build(this.activity), null);
  }

  public void fetchUncachedWithKey(int paramInt1, String paramString1, int paramInt2, String paramString2)
  {
    new ApiDataFetch(this.activity, VoiceUrls.commentWithTokenUrl(paramString2, paramInt1, paramString1, paramInt2), this.listener, JSONObject.class, paramInt1).sendNoCache(RequestHeaders.build(this.activity), null);
  }
}
