/*
 * Fills MyCenterActivity's header from a user-info reply with ret "0". It stores userPic, shows
 * orderNum in the order item and nickName in the name text, and loads the avatar unless the URL is
 * the string "null". An exception at any step is printed and ends the update.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONObject;

class MyCenterInfoCallback implements HttpCallback {

    final MyCenterActivity activity;

    MyCenterInfoCallback(MyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        try {
            JSONObject resObj = new JSONObject(value);
            if (resObj != null && resObj.getString("ret").equals("0")) {
                JSONObject obj = resObj.getJSONObject("data");
                activity.avatarUrl = obj.getString("userPic");
                String nickName = obj.getString("nickName");
                // Concatenating with "" turns orderNum into text whether the JSON holds it as a
                // number or a string.
                activity.orderItem.setOrderText("" + obj.get("orderNum"));
                activity.nameText.setText(nickName);
                if (!activity.avatarUrl.equals("null")) {
                    activity.avatarImage.setImageUrl(activity.avatarUrl, activity.imageLoader);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String msg) {

    }
}
