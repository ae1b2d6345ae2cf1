/*
 * Handles the server's reply to a delivery-reminder request. When the JSON field ret equals "0",
 * it shows a toast, gives the row's button the disabled look and starts a 30-minute
 * RemindCountDownTimer that restores it. Other codes, null responses and failures change nothing.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

//发送订单提醒命令回调访问接口
class RemindCallback implements HttpCallback
{
	final RemindClickListener remindClick;
	private final ViewHolder holder;
	private final View view;
	private final int position;
	RemindCallback(RemindClickListener remindClick, ViewHolder holder, View view, int position) {
		this.remindClick = remindClick;
		this.holder = holder;
		this.view = view;
		this.position = position;
	}
	@Override
	public void onSuccess(String response)
	{
		if (response != null)
		{
			try
			{
				JSONObject json = new JSONObject(response);
				if (json != null)
				{
					// getString throws JSONException when ret is absent, and the catch below only
					// prints it.
					String code = json.getString("ret");
					holder.actionView = (TextView) view.findViewById(position);
					if (code.equals("0"))
					{
						Toast.makeText(remindClick.adapter.context, "已提醒", Toast.LENGTH_SHORT).show();
						holder.actionView.setBackgroundResource(R.drawable.btn_disable);
						holder.actionView.setTextColor(remindClick.adapter.context.getResources().getColor(R.color.white));
						// 30 * 60 * 1000 = 1,800,000 ms, with a tick every 1000 ms.
						new RemindCountDownTimer(this, 30 * 60 * 1000, 1000, holder).start();
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg)
	{
		
	}


}
