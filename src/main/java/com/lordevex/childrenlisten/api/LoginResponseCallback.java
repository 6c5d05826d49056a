package com.lordevex.childrenlisten.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class LoginResponseCallback extends AjaxCallback
{
  final LoginOauth2Callback owner;

  LoginResponseCallback(LoginOauth2Callback paramLoginOauth2Callback)
  {
    this.owner = paramLoginOauth2Callback;
  }

  public void handleLoginResponse(String paramString, JSONObject paramJSONObject, AjaxStatus paramAjaxStatus)
  {
    // The base AjaxCallback handling runs before any outcome is reported.
    super.callback(paramString, paramJSONObject, paramAjaxStatus);
    // 400 and 401 both mean bad credentials. 200 stores the raw token JSON, and any other code
    // gets the unknown-reason message.
    if ((paramAjaxStatus.getCode() == 400) || (paramAjaxStatus.getCode() == 401))
    {
      this.owner.callback.oauth2Callback("密码或者用户名错误", paramAjaxStatus.getCode());
      return;
    }
    if (paramAjaxStatus.getCode() == 200)
    {
      this.owner.saveOauth2Token(paramJSONObject.toString());
      this.owner.callback.oauth2Callback("登录成功", paramAjaxStatus.getCode());
      return;
    }
    this.owner.callback.oauth2Callback("未知原因->", paramAjaxStatus.getCode());
  }

  @Override
  public void callback(String paramString, Object paramObject, AjaxStatus paramAjaxStatus)
  {
    handleLoginResponse(paramString, (JSONObject)paramObject, paramAjaxStatus);
  }
}
