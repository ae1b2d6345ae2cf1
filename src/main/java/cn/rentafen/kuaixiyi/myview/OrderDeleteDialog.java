/*
 * Confirms deleting one order. The confirm button posts the user and order ids to the server, and
 * once the server agrees, OrderDeleteCallback removes the entry at position from the list shared
 * with the adapter and closes the dialog. Cancel only dismisses. The list, adapter and position
 * fields stay package-visible because the callback reads them.
 */
package cn.rentafen.kuaixiyi.myview;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.OrderAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class OrderDeleteDialog extends Dialog implements View.OnClickListener {
	Context context;
	private TextView confirmText;
	private TextView cancelText;
	List orderList;
	OrderAdapter adapter;
	int position;
	private String orderId;
	private String userId;

	public OrderDeleteDialog(Context context, int theme, List orderList,
			OrderAdapter adapter, String orderId, String userId, int position) {
		super(context, theme);
		// Logs the list size before deletion; a null orderList throws here before any field is
		// set.
		Log.i("mingyu", "mMyOrderModeList的大小删除前==" + orderList.size());
		this.context = context;
		this.orderList = orderList;
		this.adapter = adapter;
		this.position = position;
		this.orderId = orderId;
		this.userId = userId;
		initView();
	}

	private void deleteOrder() {
		String url = ServerConfig.baseUrl + "order/showUserOrder.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("userOrderId", orderId);
		MyApplication.getCache().post(context, url, params,
				new OrderDeleteCallback(this));

	}

	public void initView() {
		setContentView(R.layout.dialog_orderdelete);
		confirmText = (TextView) this.findViewById(R.id.btn_confirm);
		cancelText = (TextView) this.findViewById(R.id.btn_cancel);
		confirmText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_confirm:
			// Confirm leaves the dialog open; only the callback closes it, after a successful
			// reply.
			deleteOrder();
			break;

		case R.id.btn_cancel:
			dismiss();
			break;

		default:
			return;
		}
	}

}
