/*
 * Bottom navigation bar that inflates three icons (home, order and mine) and gives each its own
 * BottomNavClickListener built around this bar. setFocus only switches the home icon between two
 * backgrounds and its focus state. The constructors set the context before initView, since
 * inflation needs it.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.rentafen.kuaixiyi.R;

public class HomeViewBottom extends FrameLayout {
	private View rootView;
	Context context;
	private ImageView homeIcon,orderIcon, mineIcon;
	SharedPreferences preferences;
	public HomeViewBottom(Context context) {
		super(context);
		this.context=context;
		initView();
	}
	public HomeViewBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}
	public HomeViewBottom(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}
	

	private void initView() {
		rootView=View.inflate(context, R.layout.home_bottom, null);
		homeIcon=(ImageView) rootView.findViewById(R.id.home);
		orderIcon=(ImageView) rootView.findViewById(R.id.order);
		mineIcon=(ImageView) rootView.findViewById(R.id.mine);

		// Each icon gets a separate listener instance, all holding this same bar.
		homeIcon.setOnClickListener(new BottomNavClickListener(this));
		orderIcon.setOnClickListener(new BottomNavClickListener(this));
		mineIcon.setOnClickListener(new BottomNavClickListener(this));
		
		
		addView(rootView);
		
	}

	/**
	 * A true argument requests focus for the home icon and uses the bottom_home background. A
	 * false argument makes it non-focusable and uses bottom_home_out. The order and mine icons are
	 * never changed here.
	 */
	public void setFocus(boolean focusOnHome){
		if(focusOnHome){
			homeIcon.requestFocus();
			homeIcon.setBackgroundResource(R.drawable.bottom_home);
		}else {
			homeIcon.setFocusable(false);
			homeIcon.setBackgroundResource(R.drawable.bottom_home_out);
		}
	}
	
}
