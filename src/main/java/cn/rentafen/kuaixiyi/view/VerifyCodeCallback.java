/*
 * Handles the reply to the verification-code request. A failure restores LoginActivity's get-code
 * button label and re-enables it; success does nothing.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.http.HttpCallback;

class VerifyCodeCallback implements HttpCallback {

	final LoginActivity activity;

	VerifyCodeCallback(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		activity.getCodeButton.setText("获取验证码");
		activity.getCodeButton.setEnabled(true);
	}

}
