package com.lordevex.listen.view.home.sub.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.garlefen.common.api.context.AbsApiFragment;
import com.lordevex.childrenlisten.R;
import com.lordevex.childrenlisten.app.ListenApp;
import com.lordevex.listen.model.login.UserDao;
import com.lordevex.listen.controller.mine.ChangePasswordFragment;

public class UserCenterFragment extends AbsApiFragment {
	int userInfoType;
	public ChangePasswordFragment userListPresenter;

	@Override
	public void handleArguments(Bundle arguments, Bundle savedInstanceState) {
		// arguments must be non-null; a missing key yields 0, which selects the account list.
		userInfoType = arguments.getInt("userinfo");

	}

	@Override
	public void initContext(Bundle savedInstanceState) {
		// Both page types use this presenter over the inflated layout.
		userListPresenter = new ChangePasswordFragment(
				getActivity(), new AQuery(getView()));

		// Values other than 0 and 1 set nothing up beyond the presenter.
		switch (userInfoType) {
		case 0:
			// The stored user info is dereferenced directly, so a user must be saved when type 0
			// is shown.
			UserDao userDao = new UserDao(getActivity());
			userListPresenter.showOptions(
					(ListView) getView().findViewById(
							R.id.user_account_listView), userDao.getUserInfo()
							.getTelephone());
			break;
		case 1:
			userListPresenter.bindButtons();
			break;
		}

	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fm_user_center, null, false);
	}

	@Override
	public void pauseContext() {
		// The host must be MoreActivity, since the next line casts to it without a check.
		ListenApp.getInstance().bindTitleView(getActivity()).setText("更多");
		((MoreActivity)getActivity()).presenter.refreshUserState();
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(
				View.GONE);
	}

	@Override
	public void resumeContext() {
		ListenApp.getInstance().bindTitleView(getActivity()).setText("用户中心");
		getActivity().findViewById(R.id.current_catalog_id).setVisibility(
				View.VISIBLE);

	}

}
