/*
 * Handles the server reply to the nearby-merchant query. It parses the JSON envelope and closes
 * the progress dialog. When ret is "0" it uses fastjson to turn the data string into AccountInfo
 * objects, copies them into the activity's marker list, publishes that list through
 * ServerConfig.shopMarkers and asks the activity to draw them.
 */
package cn.rentafen.kuaixiyi.view;

import cn.rentafen.kuaixiyi.bean.AccountInfo;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.rentafen.kuaixiyi.util.DialogUtil;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近商家列表回调
 */
class AccountListCallback implements HttpCallback {

    final MapActivity activity;

    AccountListCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        try {
            JSONObject resObj = new JSONObject(value);
            DialogUtil.dismissProgress();
            // getString throws JSONException when "ret" is missing, and the catch below handles
            // it; any ret other than "0" leaves the markers as they were.
            if (resObj != null && resObj.getString("ret").equals("0")) {
                String data = resObj.getString("data");
                List<AccountInfo> list = JSON.parseArray(data,
                        AccountInfo.class);
                if (list != null) {
                    // The marker list is replaced, not appended to; ServerConfig.shopMarkers then
                    // refers to this same list object.
                    activity.markers.clear();
                    activity.markers.addAll(list);
                    ServerConfig.shopMarkers = activity.markers;
                    activity.showMarkers(activity.markers);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String msg) {

    }

}
