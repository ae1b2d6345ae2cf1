/*
 * Turns the server's share reply into a one-key share dialog. The first three entries of the data
 * array give the title, text and link, and the picture saved earlier through AppUtils supplies the
 * image.
 */
package cn.rentafen.kuaixiyi.util;

import android.content.Context;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;
import cn.sharesdk.onekeyshare.OnekeyShare;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShareCallback implements HttpCallback {
	
	private final Context context;

	ShareCallback(Context context) {
		this.context = context;
	}
	
	@Override
	public void onSuccess(String value) {
		try {
			// 获得返回分享内容的JSON串
			if(value!=null){
				JSONObject jo = new JSONObject(value);
				if(jo!=null){
					// Input that is not JSON, fewer than three entries or a missing value key
					// throws JSONException, which is caught below, so no dialog appears.
					JSONArray ja = jo.getJSONArray("data");
					// 分享标题
					String title = ja.getJSONObject(0).getString("value");
					// 分享内容
					String text = ja.getJSONObject(1).getString("value");
					// 链接
					String url = ja.getJSONObject(2).getString("value");
					// 分享工具类
					OnekeyShare oks = new OnekeyShare();
					oks.disableSSOWhenAuthorize();
					// 分享提示
					oks.setNotification(R.drawable.pic_beauty_on_sofa2, context.getString(R.string.app_name));
					// 设置分享标题
					oks.setTitle(title);
					// 标题点击跳转地址
					oks.setTitleUrl(url);
					// 分享文字
					oks.setText(text);
					// 分享图片（SD卡路径）
					oks.setImagePath(AppUtils.imagePath);
					// 微信分享地址
					oks.setUrl(url);
					oks.setComment("我是测试评论文本");
					// 站点名称
					oks.setSite(context.getString(R.string.app_name));
					// 站点地址
					oks.setSiteUrl(url);
					// Shown with the context that was passed to showShareDialog.
					oks.show(context);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A failed request shows nothing.
	 */
	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		
	}

}
