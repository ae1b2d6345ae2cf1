/*
 * ViewPager that refuses touches near the top of the screen while swiping is enabled. Both touch
 * callbacks compare the event's raw Y against a fraction of the screen height from DisplayUtil. A
 * touch at or above that line is neither intercepted nor handled, so views under that region keep
 * it. Below the line, and whenever scrollEnabled is false, the normal ViewPager handling applies.
 */
package cn.rentafen.kuaixiyi.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.rentafen.kuaixiyi.util.DisplayUtil;

public class MyViewPager extends ViewPager {

	/**
	 * Starts true, so the top-region rule applies from construction.
	 */
	private boolean scrollEnabled = true;
	private Context context;
	
	public MyViewPager(Context context) {
		super(context);
		this.context=context;
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	public void enableSwipe() {
		this.scrollEnabled = true;
	}

	// Touches in the top 25.7% of the screen are not handled by the pager
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (scrollEnabled) {
			// getRawY is in screen coordinates, not relative to the pager. With a 1920 px screen,
			// the limit is 0.257*1920 = 493.44, so a touch at rawY 400 returns false.
			if(event.getRawY()<=(0.257*DisplayUtil.getScreenHeight(context))){
				return false;
			}else {
				return super.onInterceptTouchEvent(event);
			}
			
		} else {
			return super.onInterceptTouchEvent(event);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scrollEnabled) {
			// Uses the same limit as interception, so a touch that starts high is not consumed
			// here either and a swipe can never begin in that band.
			if(event.getRawY()<=(0.257*DisplayUtil.getScreenHeight(context))){
				return false;
			}else {
				return super.onTouchEvent(event);
			}
		} else {
			return super.onTouchEvent(event);
		}
	}
}
