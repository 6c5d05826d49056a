package com.lordevex.listen.account;

import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;

class LoginCallback implements IDataCallbackListener {
    final LoginController owner;
    LoginCallback(LoginController logincontroller) {
        super();
        owner = logincontroller;
    }

    public void onResult(String url, int code, AjaxStatus status) {

        switch (status.getCode()) {
        case 200:// 成功
            owner.handleLoginResult(url);
            break;
        default:
            UserApp.showMessage(owner.mContext, "");
            break;
        }
    }

    @Override
    public void onSuccess(Object arg0, int arg1, AjaxStatus arg2) {
        String url = (String) arg0;
        onResult(url, arg1, arg2);
    }

    @Override
    public void onError(int i, String s) {

    }
}
