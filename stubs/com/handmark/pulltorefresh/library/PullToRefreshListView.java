/*
 * Stand-in for the PullToRefresh library's list widget (no registry serves the library as a
 * jar): holds a real ListView, see PullToRefreshBase.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new ListView(context, attrs);
		// The library gives the inner list this id, so it does not repeat the widget's own.
		lv.setId(android.R.id.list);
		// The library puts its loading header in the list, so the rows start at position 1.
		lv.addHeaderView(new FrameLayout(context), null, false);
		return lv;
	}
}
