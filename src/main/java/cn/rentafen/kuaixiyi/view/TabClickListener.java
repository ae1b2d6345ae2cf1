/*
 * Click handler for one tab button in MainActivity; it moves the ViewPager to its fixed tab index
 * and selects that tab.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
	final MainActivity activity;
	private int currentTab = 0;

	public TabClickListener(MainActivity activity, int currentTab) {

		this.activity = activity;

		this.currentTab = currentTab;
	}

	@Override
	public void onClick(View v) {
		// A click before the pager exists does nothing.
		if (activity.viewPager != null) {
			activity.viewPager.setCurrentItem(currentTab);
			activity.selectTab(currentTab);
		}
	}

}
