/*
 * Fills the user center header from a successful user info response. It loads the avatar through
 * the fragment's image loader, sets the nickname and gender text, and sets
 * MyCenterActivity.refreshFlag to 1.
 */
package cn.rentafen.kuaixiyi.fragment;

import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.view.MyCenterActivity;

import org.json.JSONObject;

class UserInfoCallback implements HttpCallback {

	final UserCenterFragment fragment;

	UserInfoCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject result = new JSONObject(t);
			if (result != null) {
				if (result.getString("").equals("0")) {
					JSONObject data = result.getJSONObject("data");
					String url = data.getString("");
					// The avatar value can be the text null, and both that and a Java null skip
					// the image load.
					if (url != null && !url.equals("null")) {
						fragment.avatarView.setImageUrl(url, fragment.imageLoader);
					}
					fragment.nickNameView.setText(data.getString("nickName"));
					// Only 1 and 2 change the gender text; any other value leaves the previous
					// text in place.
					int genderValue = data.getInt("gender");
					if (genderValue == 1) {
						fragment.genderView.setText("");
					} else if (genderValue == 2) {
						fragment.genderView.setText("");
					}
					MyCenterActivity.refreshFlag = 1;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
