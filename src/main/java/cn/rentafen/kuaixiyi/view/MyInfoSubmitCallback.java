/*
 * Ends a profile submission: the progress dialog is dismissed on both outcomes, success reloads
 * the user info and rebuilds the avatar area, and failure shows the error number.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.util.DialogUtil;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 提交个人信息回调
 * 
 */
class MyInfoSubmitCallback extends AjaxCallBack<String> {

	private final MyInfoActivity activity;

	MyInfoSubmitCallback(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		DialogUtil.dismissProgress();
		if (t != null) {
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			// Clearing the layout first detaches avatarView if it is a child, so addView below
			// does not reject it for still having a parent.
			activity.avatarLayout.removeAllViews();
			activity.loadUserInfo();
			activity.avatarLayout.addView(activity.avatarView);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		DialogUtil.dismissProgress();
		Toast.makeText(activity, "提交失败,错误代码：" + errorNo, Toast.LENGTH_SHORT).show();
	}
}
