/*
 * Stand-in for ShareSDK's OnekeyShare (ShareSDK is not served by any registry, and the share
 * services behind it can't be had here). It keeps what it is given under the names the real
 * one uses; show() hands it to no service and shows nothing, but records it in lastShown so a
 * test can read what would have been shared.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

public class OnekeyShare {

	/** What the last show() would have shared; null until one is shown. */
	public static volatile HashMap<String, Object> lastShown;

	private final HashMap<String, Object> shareParamsMap = new HashMap<String, Object>();

	public void disableSSOWhenAuthorize() {
		shareParamsMap.put("disableSSO", true);
	}

	public void setNotification(int icon, String title) {
		shareParamsMap.put("notifyIcon", icon);
		shareParamsMap.put("notifyTitle", title);
	}

	public void setTitle(String title) {
		shareParamsMap.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		shareParamsMap.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		shareParamsMap.put("text", text);
	}

	public void setImagePath(String imagePath) {
		shareParamsMap.put("imagePath", imagePath);
	}

	public void setUrl(String url) {
		shareParamsMap.put("url", url);
	}

	public void setComment(String comment) {
		shareParamsMap.put("comment", comment);
	}

	public void setSite(String site) {
		shareParamsMap.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		shareParamsMap.put("siteUrl", siteUrl);
	}

	public void show(Context context) {
		lastShown = new HashMap<String, Object>(shareParamsMap);
	}
}
