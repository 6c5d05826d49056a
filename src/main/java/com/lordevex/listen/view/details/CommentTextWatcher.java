/*
 * Updates the comment fragment's remaining-character counter and the submit button's enabled state
 * as the text changes, reading and writing the fragment's fields directly.
 */
package com.lordevex.listen.view.details;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordevex.childrenlisten.R;

class CommentTextWatcher implements TextWatcher {
	final CommentFragment fragment;

	CommentTextWatcher(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.views.id(R.id.commentnum).text("输入" + fragment.remainingChars + "字");
		// Any non-empty text enables submit, including spaces only; the click handler then rejects
		// blank text.
		if (fragment.views.id(R.id.et_comment).getText().length() > 0)
			fragment.views.id(R.id.btn_comment_submit).enabled(true);
		else {
			fragment.views.id(R.id.btn_comment_submit).enabled(false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
		fragment.views.id(R.id.commentnum).text("输入"
				+ fragment.remainingChars + "字");
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// Android calls this between beforeTextChanged and afterTextChanged, so afterTextChanged
		// shows the new count. For example, 12 typed characters give 140 minus 12, which is 128.
		fragment.remainingChars = (fragment.maxLength - fragment.views
				.id(R.id.et_comment).getText().length());
	}
}
