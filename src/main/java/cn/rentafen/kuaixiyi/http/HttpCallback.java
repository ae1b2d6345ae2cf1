/*
 * Receives the outcome of a request: onSuccess gets the raw response body, and onFailure gets the
 * transport error details.
 */
package cn.rentafen.kuaixiyi.http;

public interface HttpCallback {
	void onSuccess(String payload);
	
	void onFailure(Throwable t, int errorNo, String strMsg);
}
