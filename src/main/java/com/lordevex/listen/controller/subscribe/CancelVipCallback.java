package com.lordevex.listen.controller.subscribe;

import com.a.a_2;
import com.a.b.d;
import com.alibaba.fastjson.JSON;
import com.garlefen.common.api.controll.fetch.IDataCallbackListener;
import com.garlefen.common.app.UserApp;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.model.bean.BasicMessage;

class CancelVipCallback implements IDataCallbackListener {
    final CancelVipFragment owner;

    CancelVipCallback(CancelVipFragment owner) {
        this.owner = owner;
    }

    public void handleCancelResponse(String response,
            int requestCode, d status) {
        if (status.h() == 200) {
            BasicMessage message = (BasicMessage) JSON.parseObject(response,
                    BasicMessage.class);
            if (message.isSuccess()) {
                if (owner.userDao.cancelVip()) {
                    ((a_2) owner.aq.a(R.id.mVipNoActionText)).b();
                    ((a_2) owner.aq.a(R.id.mVipContainLayout)).d();
                } else {
                    UserApp.showMessage(owner.mContext, message.getMessage());
                }
            } else {
                UserApp.showMessage(owner.mContext, message.getMessage());
            }
        }

    }

    /**
     * 请求服务器回应
     */
    @Override
    public void onSuccess(Object response,
            int requestCode, d status) {
        handleCancelResponse((String) response, requestCode, status);
    }

    @Override
    public void onError(int i, String s) {

    }
}
