/*
 * Row item that inflates a layout with an icon, a label, a secondary icon and an order-text badge,
 * then exposes setters for the icon image, the label text and colour, and the badge. Both
 * constructors set the context before initView, which needs it to inflate the layout.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

public class CenterItem extends LinearLayout {
	
	private ImageView icon;
	private TextView label,orderText;
	private ImageView secondaryIcon;
	private Context context;
	private View rootView;
	
	public CenterItem(Context context) {
		super(context);
		this.context=context;
		initView();
	}
	public CenterItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}
	

	private void initView() {
		rootView=View.inflate(context, R.layout.center_item, null);
		
		icon=(ImageView) rootView.findViewById(R.id.icon);
		label=(TextView) rootView.findViewById(R.id.label);
		secondaryIcon=(ImageView) rootView.findViewById(R.id.secondary_icon);
		orderText=(TextView) rootView.findViewById(R.id.new_order);
		addView(rootView);
		
	}

	/**
	 * Showing happens together with setting the text. Nothing in this class hides the badge again,
	 * so once set it stays visible.
	 */
	public void setOrderText(String message){
		orderText.setVisibility(View.VISIBLE);
		orderText.setText(message);
	}
	/**
	 * Takes a drawable resource id and sets it as the image content of the icon, not as its
	 * background.
	 */
	public void setPic(int resId){
		icon.setImageResource(resId);
	}
	
	public void setText(String text){
		label.setText(text);
	}
	
	public void setTextColor(int color){
		label.setTextColor(color);
	}
}
