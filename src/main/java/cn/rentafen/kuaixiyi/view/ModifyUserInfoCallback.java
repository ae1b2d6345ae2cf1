/*
 * Fills ModifyActivity's form from a user-info reply with ret "0". It stores userPic and loads it
 * into the avatar view, puts nickName in the edit field, ticks the gender boxes and sets
 * MyCenterActivity.refreshFlag to 1. An exception is printed and stops the remaining fields from
 * being filled.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONObject;

class ModifyUserInfoCallback implements HttpCallback {

    final ModifyActivity activity;

    ModifyUserInfoCallback(ModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        try {
            JSONObject resObj = new JSONObject(value);
            if (resObj != null && resObj.getString("ret").equals("0")) {
                JSONObject obj = resObj.getJSONObject("data");
                activity.avatarUrl = obj.getString("userPic");
                // The literal "null" is also skipped, because org.json's getString returns "null"
                // for a JSON null value.
                if (activity.avatarUrl != null
                        && !activity.avatarUrl.equals("null")) {
                    activity.avatarView.setImageUrl(activity.avatarUrl,
                            activity.imageLoader);
                }
                activity.nickNameEdit.setText(obj
                        .getString("nickName"));
                activity.gender = obj.getInt("gender");
                // Only 1 and 2 change the boxes; any other gender value leaves both as they were.
                if (activity.gender == 1) {
                    activity.maleBox.setChecked(true);
                    activity.femaleBox.setChecked(false);
                } else if (activity.gender == 2) {
                    activity.femaleBox.setChecked(true);
                    activity.maleBox.setChecked(false);
                }
                MyCenterActivity.refreshFlag = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String msg) {

    }
}
