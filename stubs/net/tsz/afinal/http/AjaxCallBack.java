/*
 * Stand-in for afinal's AjaxCallBack (afinal is not served as a jar): the callback of one
 * FinalHttp request. FinalHttp calls it on the main thread.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
