/*
 * Controls the account part of the mine screen: it switches between an option list (telephone and
 * logout rows) and a change-password form, posts the hashed passwords to the update endpoint, and
 * on success logs in again with the new password. bindButtons and showOptions toggle the two
 * layouts in opposite directions. The network reply returns through onSuccess into
 * handleChangeResponse. The click listeners of this package reach the fragment's UserDao and view
 * query through their owner field.
 */
package com.lordevex.listen.controller.mine;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.alibaba.fastjson.JSON;
import com.vallavo.group.adapter.GroupAdapter;
import com.vallavo.group.model.GroupData;
import com.garlefen.ui.controller.BaseController;
import com.garlefen.common.api.controll.fetch.ApiDataFetch;
import com.garlefen.common.api.controll.fetch.ApiPostBody;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.api.RequestHeaders;
import com.lordevex.childrenlisten.api.VoiceUrls;
import com.lordevex.childrenlisten.dialog.ProgressDialogHelper;
import com.lordevex.listen.account.LoginController;
import com.lordevex.listen.model.bean.BasicMessage;
import com.lordevex.listen.model.login.UserDao;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangePasswordFragment extends BaseController implements IDataCallbackListener {
    /**
     * Created in the constructor; supplies the token for the request URL, the user name for the
     * re-login, and the logout that LogoutItemClickListener calls.
     */
    UserDao userDao;

    public ChangePasswordFragment(Context context, AQuery aq) {
        super(context, aq);
        userDao = new UserDao(context);
    }

    /**
     * Shows the password form (mMineLayout2) and hides the option list; showOptions does the
     * reverse, so whichever was called last decides what is visible.
     */
    public void bindButtons() {
        aq.id(R.id.mMineLayout1).gone();
        aq.id(R.id.mMineLayout2).visible();
        aq.id(R.id.changepwdtext).clicked(new ChangePasswordClickListener(this));
    }

    /**
     * Row 0 holds the passed telephone and row 1 the logout label, each as a SparseArray keyed by
     * the view id text2 that GroupAdapter fills; LogoutItemClickListener relies on this order.
     */
    public void showOptions(ListView listView, String telephone) {
        aq.id(R.id.mMineLayout1).visible();
        aq.id(R.id.mMineLayout2).gone();
        ArrayList rows = new ArrayList();
        String titles[] = { telephone, "注销" };

        for (int i = 0; i < titles.length; i++) {
            SparseArray row = new SparseArray();
            row.put(R.id.text2, titles[i]);
            rows.add(row);
        }

        GroupData groupData = new GroupData(rows, R.layout.two_text_row);
        GroupAdapter groupAdapter = new GroupAdapter(mContext, groupData);
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new LogoutItemClickListener(this));
    }

    /**
     * Expects MD5 digests: the token travels in the URL while both digests go as post parameters,
     * and a progress dialog is shown during the post. The reply comes back to this object through
     * onSuccess.
     */
    public void changePassword(String oldPassword,
            String newPassword) {
        String url = VoiceUrls
                .updatePasswordUrl(userDao.getToken());
        ApiPostBody body = new ApiPostBody();
        body.heads = RequestHeaders.build(mContext);
        HashMap params = new HashMap();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        body.params = params;
        (new ApiDataFetch(mContext, url, this, String.class))
                .post(body,
                        ProgressDialogHelper.createDialog(mContext, "正在修改密码中..."));
    }

    public void handleChangeResponse(String response,
                                     int callbackId,
                                     AjaxStatus status) {
        BasicMessage message = JSON.parseObject(response,
                BasicMessage.class);
        // a failed request brings no answer: its status message is shown
        if (message == null) {
            UserApp.showMessage(mContext, status.getMessage());
        } else if (message.isSuccess()) {
            LoginController loginController = new LoginController(mContext, aq);
            // The re-login uses the plain text still in the new-password field, not the digest
            // sent to the server, with mode 1.
            loginController.loginWithMode(userDao.getUserName(),
                    aq.id(R.id.newPasswordEditText).getText().toString(), 1);
        } else {
            UserApp.showMessage(mContext, message.getMessage());
        }
    }

    @Override
    public void onError(int code,
                        String error) {
    }

    @Override
    public void onSuccess(Object response,
            int callbackId, AjaxStatus status) {
        // The fetch was built with String.class, so the response is cast to String before JSON
        // parsing.
        handleChangeResponse((String) response, callbackId, status);
    }
}
