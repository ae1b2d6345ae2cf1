/*
 * Banner touches call enableSwipe on the fragment's pager. Returning false leaves the event
 * unconsumed, so the banner view still handles it.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {
	final HomeFragment home;

	PagerTouchListener(HomeFragment homefragment) {
		super();
		home = homefragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		home.pager.enableSwipe();
		return false;

	}
}
