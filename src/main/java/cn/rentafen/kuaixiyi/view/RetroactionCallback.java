/*
 * Reports the outcome of submitting feedback by the numeric ret code. 0 confirms and clears the
 * input, while -1, -2 and -3 report an empty user name, bad parameters and a failed submission.
 * Other codes are ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.widget.Toast;

import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户反馈信息回调
 * 
 */
class RetroactionCallback implements HttpCallback {

	private final RetroactionActivity activity;

	RetroactionCallback(RetroactionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String t) {
		try {
			JSONObject object = new JSONObject(t);
			if (object != null) {
				// ret is read with getString and then converted, so the server may send it either
				// quoted or as a number.
				int num = Integer.parseInt(object.getString("ret"));
				switch (num) {
				case 0:
					Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
					activity.contentEdit.setText("");
					break;
				case -1:
					Toast.makeText(activity, "用户名为空", Toast.LENGTH_SHORT).show();
					break;
				case -2:
					Toast.makeText(activity, "参数不正确", Toast.LENGTH_SHORT).show();
					break;
				case -3:
					Toast.makeText(activity, "反馈信息提交失败", Toast.LENGTH_SHORT)
							.show();
					break;
				default:
					break;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

	}
}
