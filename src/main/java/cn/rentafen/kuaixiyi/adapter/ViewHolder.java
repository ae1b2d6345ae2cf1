/*
 * Holds the views of one order row; OrderAdapter.getView fills it in and stores it as the row's
 * tag, and the reminder classes may replace actionView.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ListView 控件Holder
 */
class ViewHolder
{
	final OrderAdapter adapter;

	ImageView serviceIcon;
	TextView nameView;
	TextView statusView;
	TextView timeView;
	TextView priceView;
	TextView actionView;
	TextView serviceName;
	RelativeLayout actionLayout;

	ViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}
}
