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
    UserDao userDao;

    public ChangePasswordFragment(Context context, AQuery aq) {
        super(context, aq);
        userDao = new UserDao(context);
    }

    public void bindButtons() {
        aq.id(R.id.mMineLayout1).gone();
        aq.id(R.id.mMineLayout2).visible();
        aq.id(R.id.changepwdtext).clicked(new ChangePasswordClickListener(this));
    }

    public void showOptions(ListView listview, String s) {
        aq.id(R.id.mMineLayout1).visible();
        aq.id(R.id.mMineLayout2).gone();
        ArrayList arraylist = new ArrayList();
        String as[] = { s, "注销" };

        for (int i = 0; i < as.length; i++) {
            SparseArray sparsearray = new SparseArray();
            sparsearray.put(R.id.text2, as[i]);
            arraylist.add(sparsearray);
        }

        GroupData groupdata = new GroupData(arraylist, R.layout.two_text_row);
        GroupAdapter groupadapter = new GroupAdapter(mContext, groupdata);
        listview.setAdapter(groupadapter);
        listview.setOnItemClickListener(new LogoutItemClickListener(this));
    }

    public void changePassword(String s,
            String s1) {
        String s2 = VoiceUrls
                .updatePasswordUrl(userDao.getToken());
        ApiPostBody apipostbody = new ApiPostBody();
        apipostbody.heads = RequestHeaders.build(mContext);
        HashMap hashmap = new HashMap();
        hashmap.put("oldPassword", s);
        hashmap.put("newPassword", s1);
        apipostbody.params = hashmap;
        (new ApiDataFetch(mContext, s2, this, String.class))
                .post(apipostbody,
                        ProgressDialogHelper.createDialog(mContext, "正在修改密码中..."));
    }

    public void handleChangeResponse(String s,
                                     int i,
                                     AjaxStatus ajaxstatus) {
        BasicMessage basicmessage = JSON.parseObject(s,
                BasicMessage.class);
        // a failed request brings no answer: its status message is shown
        if (basicmessage == null) {
            UserApp.showMessage(mContext, ajaxstatus.getMessage());
        } else if (basicmessage.isSuccess()) {
            LoginController logincontroller = new LoginController(mContext, aq);
            logincontroller.loginWithMode(userDao.getUserName(),
                    aq.id(R.id.newPasswordEditText).getText().toString(), 1);
        } else {
            UserApp.showMessage(mContext, basicmessage.getMessage());
        }
    }

    @Override
    public void onError(int i,
                        String s) {
    }

    @Override
    public void onSuccess(Object obj,
            int i, AjaxStatus ajaxstatus) {
        handleChangeResponse((String) obj, i, ajaxstatus);
    }
}
