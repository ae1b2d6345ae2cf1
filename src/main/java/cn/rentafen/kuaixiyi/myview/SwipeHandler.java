/*
 * Each message carries the view in obj and chains the next one, so a single send plays the whole
 * slide. A message whose arg1 equals arg2 just scrolls to arg2 and posts nothing more.
 */
package cn.rentafen.kuaixiyi.myview;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Slides a row of the SwipeListView from scroll x arg1 to arg2 in steps, one every onePixelMove
 * ms, so moving a whole strip width takes about animationDuration ms.
 */
class SwipeHandler extends Handler {

	final SwipeListView listView;

	SwipeHandler(SwipeListView listView) {
		this.listView = listView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		View view = (View) msg.obj;
		int fromX = msg.arg1;
		int toX = msg.arg2;
		// a whole strip width takes animationDuration / onePixelMove steps
		int step = Math.max(1, listView.getRightViewWidth() * listView.onePixelMove
				/ listView.animationDuration);
		if (toX < fromX) {
			step = -step;
		}
		int x = fromX + step;
		// the last step stops exactly at arg2
		if ((step > 0 && x > toX) || (step < 0 && x < toX)) {
			x = toX;
		}
		view.scrollTo(x, 0);
		if (x != toX) {
			Message next = obtainMessage();
			next.obj = view;
			next.arg1 = x;
			next.arg2 = toX;
			sendMessageDelayed(next, listView.onePixelMove);
		}
	}
}
