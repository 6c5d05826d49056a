/*
 * Sends advert and comment requests and hands every reply to the one IDataCallbackListener given
 * at construction, so that listener gets raw results rather than adapters. Adverts use the cached
 * send, and both comment methods use sendNoCache.
 */
package com.lordevex.childrenlisten.api;

import android.app.Activity;

import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;

import org.json.JSONObject;

public class ApiFetcher
{
  private Activity activity;
  private IDataCallbackListener listener;

  public ApiFetcher(Activity activity, IDataCallbackListener listener)
  {
    this.activity = activity;
    this.listener = listener;
  }

  public void fetchAdverts(int size)
  {
    // size only shapes the advert URL. Unlike the comment calls, no trailing id is given to
    // ApiDataFetch.
    new ApiDataFetch(this.activity, VoiceUrls.advertsUrl(size), this.listener, JSONObject.class).sendHaveCache(RequestHeaders.build(this.activity), null);
  }

  public void sendComment(int voiceId, String content, int score)
  {
    // voiceId goes into the comment URL and is also passed as ApiDataFetch's trailing int
    // argument.
    new ApiDataFetch(this.activity, VoiceUrls.commentUrl(voiceId, content, score), this.listener, JSONObject.class, voiceId).sendNoCache(RequestHeaders.build(this.activity), null);
  }

  public void sendCommentWithToken(int voiceId, String content, int score, String token)
  {
    // This matches sendComment, except that commentWithTokenUrl also puts the token into the URL.
    new ApiDataFetch(this.activity, VoiceUrls.commentWithTokenUrl(token, voiceId, content, score), this.listener, JSONObject.class, voiceId).sendNoCache(RequestHeaders.build(this.activity), null);
  }
}
