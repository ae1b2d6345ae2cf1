/*
 * Binds a list of Voucher objects to order rows, each showing a service type, an order status, a
 * name, a time and a price. getView fills a ViewHolder, then bindService picks the icon and label
 * from getStatus, and bindStatus picks the status text and the action button from getQuantity. The
 * action button gets one of three click listeners, which read the context, userId and orders back
 * from this adapter; RemindCountDownTimer later resets selectedPosition and refreshes the list.
 * getView must store the row's payTime before it calls bindStatus, which reads it.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean2.Voucher;
import cn.rentafen.kuaixiyi.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 订单ListView数据填充
 */
public class OrderAdapter extends BaseAdapter
{
	private List orders;
	Context context;
	/**
	 * Sent with reminder requests by RemindClickListener.
	 */
	String userId;
	String shopId;
	/**
	 * orderId, shopId and payTime are overwritten on every getView call, so they hold the values
	 * of the row bound last. The click listeners read the ids of their own row's order instead.
	 */
	String orderId;
	String payTime;

	/**
	 * -1 means no row is selected; RemindCountDownTimer sets it back to -1 when its countdown
	 * ends.
	 */
	int selectedPosition = -1;

	public OrderAdapter(Context context, List orders, String userId)
	{
		this.orders = orders;
		this.context = context;
		this.userId = userId;
	}

	@Override
	public int getCount()
	{
		return orders.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getOrder(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are the positions themselves, so they change if the list is reordered.
		return position;
	}

	/**
	 * Casts the element at position to Voucher; an element of any other type throws
	 * ClassCastException here.
	 */
	public Voucher getOrder(int position)
	{
		return (Voucher) orders.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HashMap<Integer, View> map = new HashMap<Integer, View>();
		HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
		ViewHolder holder;
		if (map.get(position) == null)
		{
			convertView = View.inflate(context, R.layout.order_item, null);
			holder = new ViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.ItemClothesName);
			holder.statusView = (TextView) convertView.findViewById(R.id.ItemStatus);
			holder.actionView = (TextView) convertView.findViewById(R.id.PayOrder);
			holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.PayOrderLayout);
			holder.timeView = (TextView) convertView.findViewById(R.id.ItemTime);
			holder.priceView = (TextView) convertView.findViewById(R.id.ItemPrice);
			holder.serviceIcon = (ImageView) convertView.findViewById(R.id.ServiceTypeIamge);
			holder.serviceName = (TextView) convertView.findViewById(R.id.ServiceType);
			map.put(position, convertView);
			convertView.setTag(holder);

			// The action TextView's id becomes the row position, so bindStatus and RemindCallback
			// can find it again with findViewById(position) inside this row's view; for example,
			// row 3's button gets id 3.
			holder.actionView.setId(position);

		}
		else
		{
			// 通过tag找到缓存的view对象
			convertView = map.get(position);
			holder = (ViewHolder) convertView.getTag();
		}

		Voucher order = (Voucher) orders.get(position);
		orderId = order.getDescription();
		shopId = order.getCode();
		// payTime takes the voucherId, which bindStatus case 4 parses as a time, so this must be
		// assigned before bindStatus is called below.
		payTime = order.getVoucherId();

		bindService(order.getStatus(), holder);
		bindStatus(position, order.getQuantity(), holder, convertView);

		holder.nameView.setText(order.getVoucherId());
		holder.timeView.setText(order.getTitle());
		holder.priceView.setText(order.getEndDate() + "元");

		return convertView;
	}

	/**
	 * Maps service codes 0 to 6 to an icon and a label; any other code leaves whatever icon and
	 * label the holder's views already show.
	 */
	void bindService(int serviceType, final ViewHolder holder)
	{
		switch (serviceType)
		{
		case 0:
			holder.serviceIcon.setImageResource(R.drawable.ic_laundry_normal);
			holder.serviceName.setText("服装干洗");
			break;
		case 1:
			holder.serviceIcon.setImageResource(R.drawable.ic_maintain_normal);
			holder.serviceName.setText("高端养护");
			break;
		case 2:
			holder.serviceIcon.setImageResource(R.drawable.ic_alter_normal);
			holder.serviceName.setText("服装修改");
			break;
		case 3:
			holder.serviceIcon.setImageResource(R.drawable.ic_urgent_normal);
			holder.serviceName.setText("加急干洗");
			break;
		case 4:
			holder.serviceIcon.setImageResource(R.drawable.ic_footwear_normal);
			holder.serviceName.setText("鞋类干洗");
			break;
		case 5:
			holder.serviceIcon.setImageResource(R.drawable.ic_travel_normal);
			holder.serviceName.setText("旅行干洗");
			break;
		case 6:
			holder.serviceIcon.setImageResource(R.drawable.ic_leather_normal);
			holder.serviceName.setText("皮具修理");
			break;
		}
	}

	/**
	 * Treats the quantity field as a status code, maps it to a status label and color, and decides
	 * whether the row's action layout is shown. A case that doesn't touch a view leaves that
	 * view's earlier state: case 0 sets only the text, and case 8 changes nothing.
	 */
	void bindStatus(int position, int quantity, ViewHolder holder, View view)
	{
		switch (quantity)
		{
		case 0:
			holder.statusView.setText("新建订单");
			break;
		case 1:
			holder.statusView.setText("已下单");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.order_status_placed));
			holder.actionLayout.setVisibility(TextView.GONE);
			break;
		case 2:
			holder.statusView.setText("已接单");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.order_status_accepted));
			holder.actionLayout.setVisibility(TextView.GONE);
			break;
		case 3:
			holder.statusView.setText("未付款");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.order_status_unpaid));
			holder.actionLayout.setVisibility(TextView.GONE);
			break;
		case 4:
			holder.statusView.setText("已付款");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.order_status_paid));
			// Compares the parsed pay time with the current time; the current time is formatted as
			// yyyy-MM-dd HH:mm:ss and parsed by the same AppUtils method with the other flag.
			long startTime = AppUtils.getTimeMillis(payTime, true);
			Calendar calendar = Calendar.getInstance();
			// 时间格式化
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			long endTime = AppUtils.getTimeMillis(f.format(calendar.getTime()), false);
			Log.i("lihe", "start====" + startTime + "end=====" + endTime);

			// A positive difference means startTime is later than endTime; for example, 5000 -
			// 3000 = 2000 takes this branch, while zero or a negative difference shows the
			// reminder button instead.
			if (startTime - endTime > 0)
			{
				holder.actionLayout.setVisibility(TextView.GONE);
				holder.actionView.setBackgroundResource(R.drawable.btn_disable);
				holder.actionView.setTextColor(context.getResources().getColor(R.color.white));
				holder.actionView.setOnClickListener(new PaidHintClickListener(this));
			}
			else
			{
				// Looks the button up inside this row only, by the position id set in getView.
				holder.actionView = (TextView) view.findViewById(position);
				holder.actionLayout.setVisibility(TextView.VISIBLE);
				Log.i("lihe", "11111111111111111111111");
				holder.actionView.setText("提醒送衣");
				// The listener keeps this holder, row view and position so the server response can
				// restyle this same button.
				holder.actionView.setOnClickListener(new RemindClickListener(this, holder, view, position));
			}
			break;
		case 5:
			holder.statusView.setText("待签收");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.order_status_signing));
			holder.actionLayout.setVisibility(TextView.VISIBLE);
			holder.actionView.setText("商家正在送衣的路上");
			holder.actionView.setBackgroundDrawable(null);
			break;
		case 6:
			holder.statusView.setText("待评价");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.order_status_evaluating));
			holder.actionLayout.setVisibility(TextView.VISIBLE);
			holder.actionView.setText("评价订单");
			holder.actionView.setOnClickListener(new EvaluateClickListener(this, position));
			break;
		case 7:
			holder.statusView.setText("已取消");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.order_status_canceled));
			holder.actionLayout.setVisibility(TextView.GONE);
			break;
		case 8:
			break;
		case 9:
			holder.statusView.setText("已评价");
			holder.statusView.setTextColor(context.getResources().getColor(R.color.order_status_evaluateed));
			holder.actionLayout.setVisibility(TextView.GONE);
			break;
		// Any code outside 0 to 9 is shown in red as unknown.
		default:
			holder.statusView.setText("未知状态");
			holder.statusView.setTextColor(Color.RED);
			break;
		}
	}

}
