/*
 * Shows three inflated layouts in a ViewPager through GuidePagerAdapter, and tracks the selected
 * page index in currentPage through the page-change callbacks. The two scroll callbacks do
 * nothing.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener{
	private List pageViews;
	private ViewPager pager;
	private GuidePagerAdapter adapter;
	/**
	 * Starts at 0, which matches the first page shown.
	 */
	private int currentPage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		initPages();
	}
	private void initPages(){
		LayoutInflater li = LayoutInflater.from(this);
		pageViews = new ArrayList();
		// Pages appear in the order guide1, guide3, guide2, so the layout numbers do not match the
		// page positions.
		pageViews.add(li.inflate(R.layout.activity_guide1, null));
		pageViews.add(li.inflate(R.layout.activity_guide3, null));
		pageViews.add(li.inflate(R.layout.activity_guide2, null));
		adapter = new GuidePagerAdapter(pageViews, this);
		pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	/**
	 * Ignores out-of-range indexes and repeats. With three pages, 3 and -1 are dropped, and
	 * selecting the current page again changes nothing.
	 */
	private void setCurrentPage(int index){
		if(index<0||index>pageViews.size()-1)return;
		if(currentPage==index)return;
		
		currentPage = index;
	}
	@Override
	public void onPageSelected(int index) {
		setCurrentPage(index);
		
	}
}
