/*
 * Handles the reply to a profile save in ModifyActivity. When the JSON envelope has ret "0", it
 * shows a saved toast and broadcasts action.refreshUserInfo. Any other ret, an unparsable body or
 * any exception produces no toast and no broadcast.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONObject;

class ModifySaveCallback implements HttpCallback {

    final ModifyActivity activity;

    ModifySaveCallback(ModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        try {
            JSONObject resObj = new JSONObject(value);
            if (resObj != null && resObj.getString("ret").equals("0")) {
                Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT)
                        .show();
                Intent intent = new Intent();
                intent.setAction("action.refreshUserInfo");
                activity.sendBroadcast(intent);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String msg) {

    }

}
