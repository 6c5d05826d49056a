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
  IOauth2Callback callback;
  private AQuery cacheManager;
  private Map params;

  public LoginOauth2Callback(Activity paramActivity, Map paramMap, IOauth2Callback paramIOauth2Callback)
  {
    // params must hold "username". The whole map, username included, is also sent as request
    // parameters.
    super(paramActivity, (String)paramMap.get("username"));
    this.activity = paramActivity;
    this.params = paramMap;
    this.callback = paramIOauth2Callback;
    // The application's context: android-query drops the answer of a closing activity's request,
    // and registration closes its screen while the login it starts is on its way.
    this.cacheManager = new AQuery(paramActivity.getApplicationContext());
  }

  public boolean requestToken()
  {
    LoginResponseCallback localLoginResponseCallback = new LoginResponseCallback(this);
    localLoginResponseCallback.url("https://listen.example/api/oauth/token");
    localLoginResponseCallback.params(this.params);
    localLoginResponseCallback.type(JSONObject.class);
    Map localMap = RequestHeaders.build(this.activity);
    // Each RequestHeaders entry becomes an HTTP header, and every value is cast to String.
    for (String str : (Set<String>)localMap.keySet())
    {
      localLoginResponseCallback.header(str, (String)localMap.get(str));
    }
    ((AQuery)this.cacheManager.progress(ProgressDialogHelper.createLoadingDialog(this.activity))).ajax(localLoginResponseCallback);
    // Always returns false. The outcome arrives later through LoginResponseCallback into callback.
    return false;
  }
}
