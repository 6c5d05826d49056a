/*
 * Receives the user-info response that LoginController requests after a token is granted. A 200
 * status passes the body to the owner's handleLoginResult, and any other status shows a fixed
 * message on the owner's context.
 */
package com.lordevex.listen.account;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;

class LoginCallback implements IDataCallbackListener {
    final LoginController owner;
    LoginCallback(LoginController loginController) {
        super();
        owner = loginController;
    }

    public void onResult(String result, int callbackId, AjaxStatus status) {

        switch (status.getCode()) {
        case 200:// 成功
            owner.handleLoginResult(result);
            break;
        default:
            UserApp.showMessage(owner.mContext, "");
            break;
        }
    }

    /**
     * The response arrives as Object and is cast to String, matching the String.class the fetch
     * was built with.
     */
    @Override
    public void onSuccess(Object response, int callbackId, AjaxStatus status) {
        onResult((String) response, callbackId, status);
    }

    @Override
    public void onError(int code, String error) {

    }
}
