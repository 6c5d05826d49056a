/*
 * Maps the token reply's HTTP code to a message for the owner's callback. 400 and 401 report a
 * wrong user name or password, 200 saves the whole JSON body as the token before reporting
 * success, and any other code reports an unknown cause together with that code.
 */
package com.lordevex.childrenlisten.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class LoginResponseCallback extends AjaxCallback
{
  final LoginOauth2Callback owner;

  LoginResponseCallback(LoginOauth2Callback owner)
  {
    this.owner = owner;
  }

  public void handleLoginResponse(String url, JSONObject json, AjaxStatus status)
  {
    // The base class handling runs first, before any code is examined.
    super.callback(url, json, status);
    if ((status.getCode() == 400) || (status.getCode() == 401))
    {
      this.owner.callback.oauth2Callback("密码或者用户名错误", status.getCode());
      return;
    }
    if (status.getCode() == 200)
    {
      // The token is saved before the success callback, so the listener can read it at once.
      this.owner.saveOauth2Token(json.toString());
      this.owner.callback.oauth2Callback("登录成功", status.getCode());
      return;
    }
    this.owner.callback.oauth2Callback("未知原因->", status.getCode());
  }

  @Override
  public void callback(String url, Object object, AjaxStatus status)
  {
    handleLoginResponse(url, (JSONObject)object, status);
  }
}
