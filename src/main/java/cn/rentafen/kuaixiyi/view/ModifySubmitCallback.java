/*
 * afinal AjaxCallBack for a ModifyActivity submit. onSuccess passes the response to
 * handleSubmitSuccess, which closes the progress dialog and, for a non-null body, shows a success
 * toast, reloads the user info and broadcasts action.refreshUserInfo. onFailure closes the dialog
 * and shows the error number in a toast.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.util.DialogUtil;

import net.tsz.afinal.http.AjaxCallBack;

class ModifySubmitCallback extends AjaxCallBack {

    final ModifyActivity activity;

    ModifySubmitCallback(ModifyActivity activity) {
        this.activity = activity;
    }

    public void handleSubmitSuccess(String t) {
        super.onSuccess(t);
        DialogUtil.dismissProgress();
        if (t != null) {
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT)
                    .show();
            activity.loadUserInfo();
            Intent intent = new Intent();
            intent.setAction("action.refreshUserInfo");
            activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        DialogUtil.dismissProgress();
        Toast.makeText(activity, "提交失败,错误代码：" + errorNo,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object object) {
        // The success path requires a String response; the object is cast before any handling.
        handleSubmitSuccess((String) object);
    }
}
