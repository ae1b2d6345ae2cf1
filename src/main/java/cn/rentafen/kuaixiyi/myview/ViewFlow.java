/*
 * Keeps at most one child, the view of the current position, and asks the adapter for it again on
 * every move, offering the old child for reuse. Moves come from swipes handled in onTouchEvent and
 * from the autoFlowStep runnable, which reposts itself every timeSpan ms while autoFlow is set. A
 * touch stops that timer and lifting the finger restarts its full wait; detaching removes it and
 * attaching posts it again. The indicator is told each new position.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one item of its adapter at a time. A horizontal swipe moves to the next or previous
 * position, and startAutoFlow moves on by itself every timeSpan ms. With a looping adapter (a very
 * large count) the positions never run out; the side buffer is the number of real items, which the
 * indicator draws as dots.
 */
public class ViewFlow extends FrameLayout {

	private Adapter adapter;
	private int currentPosition = 0;
	private int mSideBuffer = 0;
	private long timeSpan = 3000;
	private boolean autoFlow = false;
	private FlowView indicator;
	private float downX;
	private int touchSlop;

	/**
	 * Stepping past the last position does nothing, because setSelection ignores it, but the
	 * runnable keeps reposting itself.
	 */
	private final Runnable autoFlowStep = new Runnable() {
		@Override
		public void run() {
			if (autoFlow) {
				setSelection(currentPosition + 1);
				postDelayed(this, timeSpan);
			}
		}
	};

	public ViewFlow(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		// Starts at position 0 with a fresh child, since removeAllViews leaves nothing to reuse.
		setSelection(0);
	}

	/**
	 * Shows the item at position; a position outside the adapter is ignored.
	 */
	public void setSelection(int position) {
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		View convertView = getChildCount() > 0 ? getChildAt(0) : null;
		View view = adapter.getView(position, convertView, this);
		// If the adapter reused the offered child, it is already in place; otherwise the old child
		// is replaced.
		if (view != convertView) {
			removeAllViews();
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
		}
		currentPosition = position;
		if (indicator != null) {
			indicator.onSwitched(view, position);
		}
	}

	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	public int getmSideBuffer() {
		return mSideBuffer;
	}

	public void setFlowIndicator(FlowView flowIndicator) {
		indicator = flowIndicator;
		// The indicator is told the current position at once, so it matches the shown item before
		// any switch happens.
		indicator.setViewFlow(this);
		indicator.onSwitched(getChildCount() > 0 ? getChildAt(0) : null,
				currentPosition);
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void startAutoFlow() {
		autoFlow = true;
		resumeAutoFlow();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			// Stops the timer so the item does not change under a finger.
			removeCallbacks(autoFlowStep);
			break;
		case MotionEvent.ACTION_MOVE:
			// A horizontal move takes the gesture from the item, so it becomes a swipe
			return Math.abs(event.getX() - downX) > touchSlop;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			resumeAutoFlow();
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			removeCallbacks(autoFlowStep);
			// Claiming DOWN is needed to receive the later UP of a swipe that no child took.
			return true;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			// A left swipe longer than the touch slop shows the next position and a right swipe
			// the previous one; shorter moves change nothing.
			if (dx < -touchSlop) {
				setSelection(currentPosition + 1);
			} else if (dx > touchSlop) {
				setSelection(currentPosition - 1);
			}
			resumeAutoFlow();
			return true;
		case MotionEvent.ACTION_CANCEL:
			resumeAutoFlow();
			return true;
		}
		return true;
	}

	private void resumeAutoFlow() {
		if (autoFlow) {
			// Removing first keeps a single pending step, so repeated calls do not speed the flow
			// up.
			removeCallbacks(autoFlowStep);
			postDelayed(autoFlowStep, timeSpan);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(autoFlowStep);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		resumeAutoFlow();
	}
}
