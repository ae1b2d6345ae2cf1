/*
 * Stand-in for afinal's FinalHttp (afinal is not served as a jar): a small HTTP client on
 * Apache HttpClient that posts form fields, or a multipart body when a stream is put, on a
 * background thread and hands the body or the failure to the callback on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

@SuppressWarnings("deprecation")
public class FinalHttp {

	private final DefaultHttpClient httpClient = new DefaultHttpClient();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String charset = "UTF-8";

	public FinalHttp() {
		configTimeout(10000);
	}

	public HttpClient getHttpClient() {
		return httpClient;
	}

	public void configCookieStore(CookieStore cookieStore) {
		httpClient.setCookieStore(cookieStore);
	}

	public void configCharset(String charSet) {
		if (charSet != null && charSet.trim().length() != 0) {
			charset = charSet;
		}
	}

	public void configTimeout(int timeout) {
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), timeout);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), timeout);
	}

	public <T> void post(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
		// Each call starts a new thread, while afinal runs requests on a fixed thread pool that
		// limits how many run at once.
		new Thread("FinalHttp") {
			@Override
			public void run() {
				try {
					HttpPost post = new HttpPost(url);
					post.setEntity(params == null ? new AjaxParams().getEntity(charset) : params.getEntity(charset));
					HttpResponse response = httpClient.execute(post);
					int status = response.getStatusLine().getStatusCode();
					String body = EntityUtils.toString(response.getEntity(), charset);
					if (status >= 300) {
						fail(callBack, new HttpResponseException(status, body), status, body);
					} else {
						deliver(callBack, body);
					}
				} catch (IOException | RuntimeException e) {
					fail(callBack, e, 0, String.valueOf(e.getMessage()));
				}
			}
		}.start();
	}

	@SuppressWarnings("unchecked")
	private <T> void deliver(final AjaxCallBack<T> callBack, final String body) {
		mainHandler.post(new Runnable() {
			public void run() {
				callBack.onSuccess((T) body);
			}
		});
	}

	private void fail(final AjaxCallBack<?> callBack, final Throwable t, final int errorNo, final String msg) {
		mainHandler.post(new Runnable() {
			public void run() {
				callBack.onFailure(t, errorNo, msg);
			}
		});
	}
}
