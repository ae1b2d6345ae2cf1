/*
 * A TextView used as a picker: it prints the current item on the middle line, with visibleItems /
 * 2 neighbours above and below it in grey. setViewAdapter and setVisibleItems redraw at once.
 * setCurrentItem is the only path that changes the item, and it redraws before calling the
 * listeners, so they see the new text. Releasing a tap above the middle moves one item back and
 * below it one item forward; at either end the bounds check makes the tap do nothing.
 */
package cn.rentafen.kuaixiyi.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：当前项在中间，上下是相邻的项（灰色）。点上半部分回到上一项，点下半部分到下一项。
 * Each change of the current item is reported to the changing listeners.
 */
public class WheelView extends TextView {

	private ArrayWheelAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 1;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setGravity(Gravity.CENTER);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void setViewAdapter(ArrayWheelAdapter adapter) {
		viewAdapter = adapter;
		showItems();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		showItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the adapter's items is ignored. Listeners hear only of a real change.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()
				|| index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showItems();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
	}

	/**
	 * Returns true for every event so the view keeps receiving the gesture up to ACTION_UP; super
	 * is not called, so TextView's own touch handling never runs.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (event.getY() < getHeight() / 2) {
				setCurrentItem(currentItem - 1);
			} else {
				setCurrentItem(currentItem + 1);
			}
		}
		return true;
	}

	private void showItems() {
		SpannableStringBuilder text = new SpannableStringBuilder();
		// Example: visibleItems 1 gives half 0 and shows just the current item, while 4 shows five
		// lines like 5. A line outside the adapter stays empty but keeps its newline, so item 0
		// with 3 visible starts with an empty line and stays in the middle.
		int half = visibleItems / 2;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i > currentItem - half) {
				text.append("\n");
			}
			if (viewAdapter != null && i >= 0 && i < viewAdapter.getItemsCount()) {
				int start = text.length();
				text.append(viewAdapter.getItemText(i));
				if (i != currentItem) {
					text.setSpan(new ForegroundColorSpan(Color.GRAY), start, text.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		setText(text);
	}
}
