/*
 * Serves fragments from a fixed list to a ViewPager by position, with the page count equal to the
 * list size.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class FragmentTabAdapter extends android.support.v4.app.FragmentPagerAdapter
{ 
	/**
	 * Raw list; every element must be a Fragment, or the cast in getItem throws
	 * ClassCastException.
	 */
	private ArrayList fragments;
	
	public FragmentTabAdapter(FragmentManager fm ,ArrayList fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override 
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	} 
	
	@Override
	public Fragment getItem(int pos) {
		return (Fragment)fragments.get(pos);
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}
	

}
