package com.lordevex.listen.view.details;

import android.text.Editable;
import android.text.TextWatcher;

import com.a.AQuery;
import com.lordevex.childrenlisten.R;

class CommentTextWatcher implements TextWatcher {
	final CommentFragment fragment;

	CommentTextWatcher(CommentFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Runs after onTextChanged, so the label shows the count just computed.
	 */
	@Override
	public void afterTextChanged(Editable paramEditable) {
		((AQuery) fragment.views.a(R.id.commentnum)).a((CharSequence) ("输入" + fragment.remainingChars + "字"));
		// Submit is enabled for any non-empty text, spaces included. onClick rejects blank text.
		if (((AQuery) fragment.views.a(R.id.et_comment)).l().length() > 0)
			((AQuery) fragment.views.a(R.id.btn_comment_submit)).b(true);
		else {
			((AQuery) fragment.views.a(R.id.btn_comment_submit)).b(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		((AQuery) fragment.views.a(R.id.commentnum)).a((CharSequence) ("输入"
				+ fragment.remainingChars + "字"));
	}

	@Override
	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
		// Remaining is maxLength minus the current length, e.g. 25 chars leave 115.
		if (fragment.remainingChars > 0) {
			fragment.remainingChars = (fragment.maxLength - ((AQuery) fragment.views
					.a(R.id.et_comment)).l().length());
		}
	}
}
