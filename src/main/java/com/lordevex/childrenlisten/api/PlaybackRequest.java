package com.lordevex.childrenlisten.api;

import android.app.Activity;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.garlefen.common.oauth2.bean.TokenType;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.model.PlaylistTrack;
import com.lordevex.childrenlisten.download.task.DownloadHelper;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;
import com.lordevex.listen.view.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for a track's download URL and, on success, queues the entry for download.
 */
public class PlaybackRequest
  implements IDataCallbackListener
{
  private PlaylistEntry entry;
  private Activity activity;

  public PlaybackRequest(PlaylistEntry paramPlaylistEntry, Activity paramActivity)
  {
    this.entry = paramPlaylistEntry;
    this.activity = paramActivity;
  }

  public void handlePlaybackResponse(JSONObject paramJSONObject, int paramInt, AjaxStatus paramAjaxStatus)
  {
    try
    {
      // A 401 sends the user to login instead of downloading.
      if (paramAjaxStatus.getCode() == 401)
      {
        ListenApp.showToast("验证失败,请重新登录");
        LoginActivity.startNewTask(this.activity);
        return;
      }
      if (paramAjaxStatus.getCode() == 200)
      {
        if (paramJSONObject.getBoolean("success"))
        {
          // Both values come from data.answer. The stream URL is set on the track before queuing,
          // so the queued entry already carries it.
          String str = paramJSONObject.getJSONObject("data").getJSONObject("answer").getString("absoluteDownloadUrl");
          int i = paramJSONObject.getJSONObject("data").getJSONObject("answer").getInt("id");
          this.entry.getTrack().setStream(str);
          // Maps the track id to the answer id.
          ListenApp.positionCache.put(this.entry.getTrack().getId(), i);
          startDownload();
          return;
        }
        // success false shows the server's message. Codes other than 200 and 401 do nothing.
        ListenApp.showToast(paramJSONObject.getString("message"));
        return;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }

  /**
   * Network errors are dropped without a toast or retry.
   */
  @Override
  public void onError(int paramInt, String paramString)
  {
  }

  @Override
  public void onSuccess(Object paramObject, int paramInt, AjaxStatus paramAjaxStatus)
  {
    handlePlaybackResponse((JSONObject)paramObject, paramInt, paramAjaxStatus);
  }

  public void requestPlayback()
  {
    // tracks with a non-zero track number need a logged-in user's access token
    if (((PlaylistTrack)this.entry.getTrack()).getTrackNumber() != 0)
    {
      String str2 = BasicHandleToken.getOauthUserName(this.activity);
      if (str2 != null)
      {
        String str3 = new BasicHandleToken(this.activity, str2).fetchToken(TokenType.ACCESS_TOKEN);
        // With a stored user but no access token, nothing is sent and nothing is shown.
        if (str3 != null)
          new ApiDataFetch(this.activity, VoiceUrls.applyDownloadWithTokenUrl(String.valueOf(this.entry.getTrack().getId()), str3), this, JSONObject.class).sendNoCache(RequestHeaders.build(this.activity), ProgressDialogHelper.createLoadingDialog(this.activity));
      }
      else
      {
        ListenApp.showToast("请先登录");
        LoginActivity.startNewTask(this.activity);
      }
    }
    else
    {
      // Track number 0 uses the by-id URL and sends no token.
      String str1 = VoiceUrls.applyDownloadUrl(String.valueOf(this.entry.getTrack().getId()));
      new ApiDataFetch(this.activity, str1, this, JSONObject.class).sendNoCache(RequestHeaders.build(this.activity), ProgressDialogHelper.createLoadingDialog(this.activity));
    }
  }

  public void startDownload()
  {
    DownloadHelper.addTask(this.entry);
  }
}
