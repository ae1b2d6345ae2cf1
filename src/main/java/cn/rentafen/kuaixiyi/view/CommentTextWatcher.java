/*
 * Only afterTextChanged acts, so the hint follows the final text after each edit, including
 * pasting or clearing everything at once; the other two callbacks stay empty because TextWatcher
 * requires them.
 */
package cn.rentafen.kuaixiyi.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the evaluation hint while the comment is empty and hides it once something is typed.
 */
class CommentTextWatcher implements TextWatcher {

	final EvaluateActivity activity;

	CommentTextWatcher(EvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0) {
			activity.hintText.setVisibility(View.VISIBLE);
		} else {
			activity.hintText.setVisibility(View.GONE);
		}
	}
}
