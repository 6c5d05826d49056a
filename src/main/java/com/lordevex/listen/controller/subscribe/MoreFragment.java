/*
 * Controls the more screen: clicks open SMS verification, login or registration, and showSubscribe
 * swaps in the order fragment. Both fragment changes target the android.R.id.empty container,
 * showSubscribe through replaceNoBackStack and the submit button through replaceDefault.
 */
package com.lordevex.listen.controller.subscribe;

import android.content.Context;
import android.view.View;

import com.androidquery.AQuery;
import com.garlefen.ui.controller.BaseController;
import com.garlefen.common.fragment.utils.FragmentUtils;
import com.lordevex.childrenlisten.R;
import com.lordevex.listen.model.settings.MoreModel;
import com.lordevex.listen.view.login.LoginActivity;
import com.lordevex.listen.view.login.RegisterActivity;
import com.lordevex.listen.view.subscribe.SmsVerifyFragment;
import com.lordevex.listen.view.subscribe.SubscribeOrderFragment;

public class MoreFragment extends BaseController implements View.OnClickListener {
    /**
     * Created from the context in the constructor and public; nothing in this class reads it.
     */
    public MoreModel moreModel;

    public MoreFragment(Context context, AQuery aq) {
        super(context, aq);
        moreModel = new MoreModel(context);
    }

    public void showSubscribe() {
        SubscribeOrderFragment fragment = new SubscribeOrderFragment();
        FragmentUtils.replaceNoBackStack(android.R.id.empty, getFragmentManager(), fragment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.submitbutton:
            SmsVerifyFragment fragment = new SmsVerifyFragment();
            FragmentUtils.replaceDefault(android.R.id.empty, getFragmentManager(), fragment);
            break;

        case R.id.loginView:
            LoginActivity.start(mContext);
            break;

        case R.id.registerText:
            // Registration is started through startNewTask, while login uses start with the same
            // context.
            RegisterActivity.startNewTask(mContext);
            break;
        }
    }
}
