/*
 * List-style item that inflates an icon and a label and adds them as a child of itself. setLabel
 * can be chained, and the icon can be hidden or given a background.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

public class MyInfoItem extends FrameLayout {

	private ImageView icon;
	private TextView label;
	private Context context;
	private View rootView;
	
	public MyInfoItem(Context context) {
		super(context);
		this.context=context;
		initView();
	}
	public MyInfoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}
	public MyInfoItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}
	
	
	/**
	 * This is public, and the null check on rootView makes repeat calls return early instead of
	 * inflating and adding a second copy of the layout.
	 */
	public void initView() {
		if(rootView!=null) return;
		rootView=View.inflate(context, R.layout.my_info_item, null);
		icon=(ImageView) rootView.findViewById(R.id.info_icon);
		label=(TextView) rootView.findViewById(R.id.info_label);
		addView(rootView);
		
	}
	
	public MyInfoItem setLabel(String info){
		label.setText(info);
		return this;
	}



	public void hideIcon() {
		icon.setVisibility(View.GONE);
	}
	/**
	 * Sets the background of the icon, not of the item itself, so the icon's image content is
	 * untouched.
	 */
	public void setBackground(int resId){
		icon.setBackgroundResource(resId);
	}
	

}
