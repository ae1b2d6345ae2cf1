/*
 * HTTP callback for LoginActivity requests whose reply is ignored; success and failure both do
 * nothing.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.http.HttpCallback;

class EmptyLoginCallback implements HttpCallback {

	final LoginActivity activity;

	EmptyLoginCallback(LoginActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {

	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

	}

}
