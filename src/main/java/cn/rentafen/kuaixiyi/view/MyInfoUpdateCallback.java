/*
 * Handles the reply to a nickname change on MyInfoActivity. With a non-null body whose ret is "0",
 * it shows a success toast, swaps the edit field back to the read-only text, resets the edit
 * button's label and icon, and sets MyCenterActivity.refreshFlag to 1.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

class MyInfoUpdateCallback implements HttpCallback {

    final MyInfoActivity activity;

    MyInfoUpdateCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        if (value != null) {
            try {
                JSONObject resObj = new JSONObject(value);
                if (resObj != null && resObj.getString("ret").equals("0")) {
                    Toast.makeText(activity.getApplicationContext(),
                            "修改成功", Toast.LENGTH_SHORT).show();
                    // 显示文本
                    activity.nickNameText.setVisibility(View.VISIBLE);
                    // 隐藏文本框
                    activity.nickNameEdit.setVisibility(View.GONE);
                    // The shown nickname is copied from the edit field, not read from the server
                    // reply.
                    activity.nickNameText.setText(activity.nickNameEdit.getText().toString());
                    activity.editButton.setText("修改");
                    activity.editButton.setBackgroundResource(R.drawable.r2_modify_icon);
                    MyCenterActivity.refreshFlag = 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String msg) {

    }

}
