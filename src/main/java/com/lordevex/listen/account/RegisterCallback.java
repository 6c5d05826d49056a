/*
 * Completes an AQuery registration request started by RegisterController. The JSON result's
 * success flag decides between showing the server message and logging in with the same name and
 * password, then closing the screen. The credentials are kept from construction so the login can
 * reuse them, and the activity and context come from the owning controller.
 */
package com.lordevex.listen.account;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.garlefen.common.app.UserApp;
import com.lordevex.listen.view.home.sub.index.RecommenderActivity;
import com.lordevex.listen.view.subscribe.SubscribeActivity;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback extends AjaxCallback {
    final RegisterController owner;
	private final String userName;
	private final String password;
	    RegisterCallback(RegisterController registerController, String userName, String password) {
	        super();
	        owner = registerController;
	        this.userName = userName;
			this.password = password;
	    }

    /**
     * super.callback runs first so AjaxCallback's own handling is kept. A missing success or
     * message key throws JSONException, which is only printed.
     */
    public void handleRegisterResponse(String url, JSONObject result, AjaxStatus status) {
        super.callback(url, result, status);
        // a failed request brings no result: its status message is shown
        if (result == null) {
            UserApp.showMessage(owner.mContext, status.getMessage());
            return;
        }
        try {
            if (!result.getBoolean("success")) {
                UserApp.showMessage(owner.mContext, result.getString("message"));
            } else {
                Log.d("test", "zhuce-->" + result.toString());
                // A new LoginController starts with loginMode 0, so a successful login here opens
                // MoreActivity.
                LoginController loginController = new LoginController(owner.mContext,
                        owner.aq);
                loginController.login(userName,password);
                UserApp.showMessage(owner.mContext, "");
                // The current activity is finished in both branches; the flag only adds
                // RecommenderActivity before it.
                if (SubscribeActivity.launchedFromDinggou) {
                    RecommenderActivity.start(owner.getActivity());
                    owner.getActivity().finish();
                } else {
                    owner.getActivity().finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * register sets the type to JSONObject.class, so the result can be cast here; a failed request
     * gives null, which is handled above.
     */
    @Override
    public void callback(String url, Object result, AjaxStatus status) {
        handleRegisterResponse(url, (JSONObject) result, status);
    }
}
