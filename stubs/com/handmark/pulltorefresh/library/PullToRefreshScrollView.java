/*
 * Stand-in for the PullToRefresh library's scroll widget (no registry serves the library as a
 * jar): holds a real ScrollView, which takes the content the layout declares inside the widget;
 * see PullToRefreshBase.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView = new ScrollView(context, attrs);
		// The scroll view takes the widget's attributes but not its id.
		scrollView.setId(View.NO_ID);
		return scrollView;
	}
}
