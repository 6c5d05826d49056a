/*
 * Requests an OAuth2 token for the user named in params and reports the outcome through the given
 * IOauth2Callback. requestToken copies params as the request body and adds the shared request
 * headers. It then sends to the fixed token URL with a loading dialog, and LoginResponseCallback
 * handles the reply and saves the token on 200. The superclass receives params' "username" entry,
 * so params must hold that key as a String.
 */
package com.lordevex.childrenlisten.api;

import android.app.Activity;

import com.androidquery.AQuery;
import com.garlefen.common.oauth2.request.AbsOauth2Callback;
import com.garlefen.common.oauth2.request.IOauth2Callback;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class LoginOauth2Callback extends AbsOauth2Callback
{
  private Activity activity;
  /**
   * Package-visible so LoginResponseCallback can report the result to it.
   */
  IOauth2Callback callback;
  private AQuery aq;
  private Map params;

  public LoginOauth2Callback(Activity activity, Map params, IOauth2Callback callback)
  {
    super(activity, (String)params.get("username"));
    this.activity = activity;
    this.params = params;
    this.callback = callback;
    // The application's context: android-query drops the answer of a closing activity's request,
    // and registration closes its screen while the login it starts is on its way.
    this.aq = new AQuery(activity.getApplicationContext());
  }

  public boolean requestToken()
  {
    LoginResponseCallback responseCallback = new LoginResponseCallback(this);
    responseCallback.url("https://listen.example/api/oauth/token");
    responseCallback.params(this.params);
    responseCallback.type(JSONObject.class);
    Map headers = RequestHeaders.build(this.activity);
    // Each header from RequestHeaders.build is copied one by one onto the request.
    for (String name : (Set<String>)headers.keySet())
    {
      responseCallback.header(name, (String)headers.get(name));
    }
    this.aq.progress(ProgressDialogHelper.createLoadingDialog(this.activity)).ajax(responseCallback);
    // The call returns at once. The real outcome arrives later through LoginResponseCallback, so
    // this value says nothing about success.
    return false;
  }
}
