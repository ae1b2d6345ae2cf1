/*
 * Stand-in for JPush's TagAliasCallback (the Android push client is not served; a push server
 * can't be had here): the result of JPushInterface.setAliasAndTags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int responseCode, String alias, Set<String> tags);
}
