/*
 * Gets a download URL for one playlist entry and queues the entry for download. requestPlayback
 * chooses the request by track number, and the reply comes back to onSuccess and
 * handlePlaybackResponse. On 200 with success true, the track's stream becomes the returned URL,
 * the answer id is recorded under the track id, and the entry goes to DownloadHelper. On 401 the
 * user is sent to login. On 200 with success false, the server's message is shown as a toast.
 */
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

public class PlaybackRequest
  implements IDataCallbackListener
{
  private PlaylistEntry entry;
  private Activity activity;

  public PlaybackRequest(PlaylistEntry entry, Activity activity)
  {
    this.entry = entry;
    this.activity = activity;
  }

  public void handlePlaybackResponse(JSONObject json, int id, AjaxStatus status)
  {
    try
    {
      // Codes other than 401 and 200 fall through and nothing happens.
      if (status.getCode() == 401)
      {
        ListenApp.showToast("验证失败,请重新登录");
        LoginActivity.startNewTask(this.activity);
        return;
      }
      if (status.getCode() == 200)
      {
        if (json.getBoolean("success"))
        {
          // For track 7, a reply
          // {"success":true,"data":{"answer":{"absoluteDownloadUrl":"...","id":42}}} sets the
          // stream to that URL and stores 7 → 42 in downloadRecordIds.
          String downloadUrl = json.getJSONObject("data").getJSONObject("answer").getString("absoluteDownloadUrl");
          int answerId = json.getJSONObject("data").getJSONObject("answer").getInt("id");
          // The stream is set on the same entry object that startDownload then queues.
          this.entry.getTrack().setStream(downloadUrl);
          ListenApp.downloadRecordIds.put(this.entry.getTrack().getId(), answerId);
          startDownload();
          return;
        }
        ListenApp.showToast(json.getString("message"));
        return;
      }
    }
    catch (JSONException e)
    {
      // A missing key only prints the stack trace. No toast is shown and no download is queued.
      e.printStackTrace();
    }
  }

  @Override
  public void onError(int code, String message)
  {
  }

  @Override
  public void onSuccess(Object result, int id, AjaxStatus status)
  {
    // The result is cast without a null check before any status code is read.
    handlePlaybackResponse((JSONObject)result, id, status);
  }

  public void requestPlayback()
  {
    // tracks with a non-zero track number need a logged-in user's access token
    if (((PlaylistTrack)this.entry.getTrack()).getTrackNumber() != 0)
    {
      // A null user name leads to the else branch, which asks the user to log in first.
      String userName = BasicHandleToken.getOauthUserName(this.activity);
      if (userName != null)
      {
        String accessToken = new BasicHandleToken(this.activity, userName).fetchToken(TokenType.ACCESS_TOKEN);
        // applyDownloadWithTokenUrl puts the access token into the URL, and a loading dialog is
        // shown while the request runs.
        if (accessToken != null)
          new ApiDataFetch(this.activity, VoiceUrls.applyDownloadWithTokenUrl(String.valueOf(this.entry.getTrack().getId()), accessToken), this, JSONObject.class).sendNoCache(RequestHeaders.build(this.activity), ProgressDialogHelper.createLoadingDialog(this.activity));
      }
      else
      {
        ListenApp.showToast("请先登录");
        LoginActivity.startNewTask(this.activity);
      }
    }
    else
    {
      // Track number 0 needs no login, and the track id is passed to the URL builder as a string.
      String url = VoiceUrls.applyDownloadUrl(String.valueOf(this.entry.getTrack().getId()));
      new ApiDataFetch(this.activity, url, this, JSONObject.class).sendNoCache(RequestHeaders.build(this.activity), ProgressDialogHelper.createLoadingDialog(this.activity));
    }
  }

  public void startDownload()
  {
    // The entry is queued as it stands, so it carries the stream set by handlePlaybackResponse.
    DownloadHelper.addTask(this.entry);
  }
}
