/*
 * Stand-in for the PullToRefresh library's grid widget (no registry serves the library as a
 * jar): holds a real GridView, see PullToRefreshBase.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView gv = new GridView(context, attrs);
		// The grid takes the widget's attributes (numColumns…) but not its id.
		gv.setId(View.NO_ID);
		return gv;
	}
}
