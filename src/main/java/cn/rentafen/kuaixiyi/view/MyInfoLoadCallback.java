/*
 * Shows MyInfoActivity's profile from a user-info reply with ret "0". userPic is kept in photoPath
 * and loaded into the avatar view unless it is null or the string "null". nickName goes to the
 * name text, and MyCenterActivity.refreshFlag is set to 1. A parsing error is printed and skips
 * the rest.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONObject;

class MyInfoLoadCallback implements HttpCallback {

    final MyInfoActivity activity;

    MyInfoLoadCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        try {
            JSONObject resObj = new JSONObject(value);
            if (resObj != null && resObj.getString("ret").equals("0")) {
                JSONObject obj = resObj.getJSONObject("data");
                activity.photoPath = obj.getString("userPic");
                if (activity.photoPath != null && !activity.photoPath.equals("null")) {
                    activity.avatarView.setImageUrl(activity.photoPath, activity.imageLoader);
                }
                activity.nickNameText.setText(obj.getString("nickName"));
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
