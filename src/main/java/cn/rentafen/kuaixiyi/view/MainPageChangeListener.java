/*
 * Keeps MainActivity's tab bar in step with ViewPager swipes by calling selectTab for each newly
 * selected page; scroll events are ignored.
 */
package cn.rentafen.kuaixiyi.view;

import android.support.v4.view.ViewPager;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;
	private int currentPage = 0;

	public MainPageChangeListener(MainActivity activity) {

		this.activity = activity;

		// currentPage is copied from currentTab once at construction, so later changes to
		// currentTab are not seen here.
		currentPage = this.activity.currentTab;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}

}
