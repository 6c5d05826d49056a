/*
 * Checks the two password fields of the change-password form, then hashes both with MD5 and passes
 * the digests to the owning fragment's changePassword request.
 */
package com.lordevex.listen.controller.mine;

import android.view.View;

import com.garlefen.common.app.UserApp;
import com.garlefen.common.util.EncryptUtils;
import com.lordevex.childrenlisten.R;

class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordFragment owner;

    ChangePasswordClickListener(ChangePasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String oldPassword = owner.aq.id(R.id.oldPasswordEditText).getText().toString();
        String newPassword = owner.aq.id(R.id.newPasswordEditText).getText().toString();
        // The old password is checked first, so when both fields are empty only its prompt shows
        // and no request is sent.
        if (oldPassword.length() == 0) {
            UserApp.showMessage(owner.mContext, "请输入旧密码");
        }
        else if (newPassword.length() == 0) {
            UserApp.showMessage(owner.mContext, "请输入新密码");
        }
        else {
            // The fields are read again rather than reusing the strings above; getBytes() without
            // arguments uses the platform default charset before hashing.
            String oldPasswordMd5 = EncryptUtils.getMd5(owner.aq.id(R.id.oldPasswordEditText).getText().toString().getBytes());
            String newPasswordMd5 = EncryptUtils.getMd5(owner.aq.id(R.id.newPasswordEditText).getText().toString().getBytes());
            owner.changePassword(oldPasswordMd5, newPasswordMd5);
        }
    }
}
