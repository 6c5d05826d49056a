/*
 * Controls the phone-number subscription flow. One click handler routes three views: the code
 * button checks the number, the submit button places the order with the number and code, and the
 * phone text logs in with stored values. Both requests return through onSuccess, where the
 * callback id given to ApiDataFetch, 0 for the check and 1 for the order, selects the handler. The
 * static subscribed flag is shared with the cancel flow: it is reset on construction and by
 * CancelVipCallback, and set on the phone-text click.
 */
package com.lordevex.listen.controller.subscribe;

import android.content.Context;
import android.view.View;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.garlefen.ui.controller.BaseController;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.garlefen.common.oauth2.client.BasicHandleToken;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;
import com.lordevex.listen.account.LoginController;
import com.lordevex.listen.model.bean.BasicMessage;
import com.lordevex.listen.view.home.sub.index.RecommenderActivity;
import com.lordevex.listen.view.subscribe.SubscribeActivity;
import com.lordevex.listen.view.subscribe.SubscribeIntroFragment;

public class LoginFragment extends BaseController implements View.OnClickListener,
        IDataCallbackListener {
    /**
     * Static, so every instance and CancelVipCallback share one value; each new LoginFragment
     * resets it to false.
     */
    public static boolean subscribed = false;

    public LoginFragment(Context context, AQuery aq) {
        super(context, aq);
        subscribed = false;
    }

    /**
     * 处理订购请求响应
     */
    private void handleSubscribeResponse(String response,
            AjaxStatus status) {
        // Only a 200 status is parsed; any other status shows a generic unknown-reason message.
        if (status.getCode() == 200) {
            BasicMessage message = JSON.parseObject(response,
                    BasicMessage.class);
            if (!message.isSuccess()) {
                UserApp.showMessage(mContext, message.getMessage());
            } else {
                // The server message is shown on success as well as on failure.
                UserApp.showMessage(mContext, message.getMessage());
                JSONObject data = message.getData();
                // The value read from data.response.password is kept as ListenApp.userId, and
                // handleLogin later receives it as the password.
                String userId = data.getJSONObject("response").getString(
                        "password");
                // 保存手机号
                ListenApp.ownerName = aq.id(R.id.telText).getText()
                        .toString();
                ListenApp.userId = userId;
                // When SubscribeActivity.launchedFromDinggou is set, the app jumps to the
                // recommender and closes this activity; otherwise the intro fragment replaces the
                // android.R.id.empty container.
                if(SubscribeActivity.launchedFromDinggou){
                    RecommenderActivity.start(getActivity());
                    getActivity().finish();
                }else{
                    SubscribeIntroFragment introFragment = new SubscribeIntroFragment();
                    FragmentUtils.replaceDefault(android.R.id.empty,
                            getFragmentManager(), introFragment);
                }
            }
        } else {
            UserApp.showMessage(mContext, "未知原因");
        }
    }

    /**
     * 处理检查号码请求响应
     */
    private void handleCheckPhoneResponse(String response,
            AjaxStatus status) {
        // A body that fails to parse is only logged, and the user sees no message in that case.
        if (status.getCode() == 200)
            try {
                BasicMessage message = JSON.parseObject(
                        response, BasicMessage.class);
                UserApp.showMessage(mContext, message.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        else
            UserApp.showMessage(mContext, "未知原因");
    }

    /**
     * 提交订购请求
     */
    private void submitOrder() {
        // The order URL carries both the number and the typed code; callback id 1 routes the reply
        // to handleSubscribeResponse.
        String telephone = aq.id(R.id.telText).getText()
                .toString();
        String code = aq.id(R.id.pwdText).getText()
                .toString();
        String url = VoiceUrls.subscribeUrl(telephone, code);
        (new ApiDataFetch(mContext, url, this, String.class, 1)).sendNoCache(
                RequestHeaders.build(mContext),
                ProgressDialogHelper.createDialog(mContext, "正在订购中..."));
    }

    /**
     * 填补用户名
     */
    public void prefillUsername() {
        // When an OAuth user name is stored, the phone field is filled with it and disabled; with
        // none, the field stays empty and editable.
        String username = BasicHandleToken.getOauthUserName(getActivity());
        if (username != null) {
            aq.id(R.id.telText).text(username);
            aq.id(R.id.telText).getEditText().setEnabled(false);
        }
    }

    /**
     * 处理响应
     */
    public void dispatchResponse(String response,
                                 int callbackId, AjaxStatus status) {
        // Callback ids other than 0 or 1 are ignored.
        switch (callbackId) {
        case 0:// 检查号码返回
            handleCheckPhoneResponse(response, status);
            break;

        case 1:// 订购返回
            handleSubscribeResponse(response, status);
            break;
        }
    }

    /**
     * 处理登录请求
     */
    public void handleLogin(String uname, String pwd) {
        // A missing user name or an empty password skips login and goes straight to the
        // recommender, closing this activity; only when both are present is LoginController.login
        // called.
        if (uname == null) {
            RecommenderActivity.start(getActivity());
            getActivity().finish();
        } else {
            LoginController controller = new LoginController(mContext, aq);
            if (pwd == null || pwd.length() <= 0) {
                RecommenderActivity.start(getActivity());
                getActivity().finish();
            } else {
                controller.login(uname, pwd);
            }
        }
    }

    /**
     * 检查号码
     */
    public void checkPhone() {
        String phone= aq.id(R.id.telText).getText()
                .toString();
        // Callback id 0 routes the reply to handleCheckPhoneResponse, which only displays the
        // server message.
        String url = VoiceUrls.checkTelephoneUrl(phone);
        (new ApiDataFetch(mContext, url, this, String.class, 0)).sendNoCache(
                RequestHeaders.build(mContext),
                ProgressDialogHelper.createDialog(mContext, "正在检查号码中..."));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.submitbutton:
            submitOrder();
            break;

        case R.id.getdyPassword:
            checkPhone();
            break;
        case R.id.phonetext:
            // subscribed becomes true after handleLogin returns, whichever branch it took.
            handleLogin(ListenApp.ownerName, ListenApp.userId);
            subscribed = true;
            break;
        default:
            break;
        }
    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onSuccess(Object response, int callbackId, AjaxStatus status) {
        // Both fetches are created with String.class, so the response is cast to String before
        // dispatching.
        dispatchResponse((String) response, callbackId, status);
    }

}
