/*
 * ListView whose rows can be dragged left to reveal a right-side area of rightViewWidth pixels.
 * Touch handling runs in three stages. On ACTION_DOWN, interception records the touched row and
 * remembers the row from the previous gesture. On moves, onTouchEvent fixes the gesture direction
 * once and scrolls the row with the finger. On ACTION_UP, the row is opened if the leftward swipe
 * exceeded half the width and closed otherwise. Opening and closing post a message to a new
 * SwipeHandler carrying the row and its start and target scroll, and rightViewShown tracks whether
 * a row is left open.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.rentafen.kuaixiyi.R;

public class SwipeListView extends ListView {

	final int animationDuration = 100;
	final int onePixelMove = 10;

	/**
	 * previousView is the row touched in the prior gesture and touchedView the row in the current
	 * one. Comparing them decides which row to close.
	 */
	private View previousView, touchedView;

	/**
	 * A null value means the direction of the current gesture is still undecided. It is reset on
	 * every ACTION_DOWN.
	 */
	private Boolean horizontalSwipe;

	private float downX, downY;
	private boolean rightViewShown;
	private int rightViewWidth;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.swipelistviewstyle);
		// Reads the width from the rightviewwidth attribute, falling back to the rightdViewWidth
		// dimension resource.
		rightViewWidth = (int) a.getDimension(R.styleable.swipelistviewstyle_rightviewwidth, context.getResources().getDimension(R.dimen.rightdViewWidth));
		a.recycle();
	}

	private void resetPressedState() {
		if (touchedView != null) {
			touchedView.setPressed(false);
			setPressed(false);
			refreshDrawableState();
		}
	}

	private boolean isInContentArea(float x) {
		return x < getWidth() - rightViewWidth;
	}

	/**
	 * A direction is fixed only after more than 30 px along one axis and more than twice the other
	 * axis. For example, dx=-40 and dy=10 give horizontal. dx=-40 and dy=25 decide nothing,
	 * because 40 is not greater than 50, so the check repeats on the next move.
	 */
	private boolean determineSwipeDirection(float distanceX, float distanceY) {
		if (Math.abs(distanceX) > 30 && Math.abs(distanceX) > Math.abs(distanceY) * 2) {
			horizontalSwipe = true;
			return true;
		} else if (Math.abs(distanceY) > 30 && Math.abs(distanceY) > Math.abs(distanceX) * 2) {
			horizontalSwipe = false;
			return true;
		}
		return false;
	}

	// The handler scrolls the item from arg1 to arg2
	private void openItem(View v) {
		Message message = new SwipeHandler(this).obtainMessage();
		message.obj = v;
		message.arg1 = v.getScrollX();
		message.arg2 = rightViewWidth;
		message.sendToTarget();
		rightViewShown = true;
	}

	/**
	 * Does nothing while no row has been touched, or when no view is passed.
	 */
	private void closeItem(View v) {
		if (touchedView != null && v != null) {
			Message message = new SwipeHandler(this).obtainMessage();
			message.obj = v;
			message.arg1 = v.getScrollX();
			message.arg2 = 0;
			message.sendToTarget();
			rightViewShown = false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			horizontalSwipe = null;
			downX = x;
			downY = y;
			// The position is an adapter position, so the first visible position is subtracted to
			// get the child index. A value of -1 (no row) leaves both remembered rows unchanged.
			int position = pointToPosition((int) downX, (int) downY);
			if (position >= 0) {
				View touched = getChildAt(position - getFirstVisiblePosition());
				previousView = touchedView;
				touchedView = touched;
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Closes the open row when the new touch was on another row or ended in the content
			// area. For example, with width 720 and rightViewWidth 200, the content area is x <
			// 520.
			if (rightViewShown
					&& (previousView != touchedView || isInContentArea(x))) {
				closeItem(previousView);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			float distanceX = x - downX;
			float distanceY = y - downY;
			// Only moves of at least 5 px on both axes are taken from the children. A move along
			// one axis alone goes to ListView's own interception.
			if (Math.abs(distanceX) >= 5 && Math.abs(distanceY) >= 5) {
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = false;
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float distanceX = x - downX;
			float distanceY = y - downY;
			if (horizontalSwipe == null
					&& !determineSwipeDirection(distanceX, distanceY)) {
				break;
			}
			if (horizontalSwipe) {
				// When the open row is dragged again, the open offset is subtracted so the drag
				// continues from the open position. For example, with width 200, dragging it 50 px
				// right gives -150 and scrollTo(150).
				if (rightViewShown) {
					if (previousView != touchedView && null != previousView) {
						closeItem(previousView);
					}
					if (previousView == touchedView) {
						distanceX -= rightViewWidth;
					}
				}
				// Scrolling happens only strictly between closed and fully open. A drag beyond
				// either end leaves the last scroll in place.
				if (distanceX < 0 && distanceX > -rightViewWidth) {
					if (null != touchedView) {
						touchedView.scrollTo((int) -distanceX, 0);
					}
				}
				// Marking the event handled keeps ListView from also scrolling or clicking during
				// a horizontal drag.
				handled = true;
			} else {
				// A vertical gesture closes any open row.
				if (rightViewShown) {
					closeItem(previousView);
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			resetPressedState();
			if (rightViewShown && previousView != null) {
				closeItem(previousView);
			}
			
			if (null != horizontalSwipe && horizontalSwipe) {
				// Opens when the leftward travel exceeds half the right area, using integer
				// division. With width 200, travel of 120 opens and travel of 80 closes.
				if (downX - x > rightViewWidth / 2) {
					if (null != touchedView) {
						openItem(touchedView);
					}
				} else {
					if (null != touchedView) {
						closeItem(touchedView);
					}
				}
				handled = true;
			}
			break;

		}

		if (!handled) {
			handled = super.onTouchEvent(ev);
		}
		return handled;
	}

	/**
	 * The new width applies to later gestures only. A row already open keeps its current scroll.
	 */
	public void setRightViewWidth(int rightViewWidth) {
		this.rightViewWidth = rightViewWidth;
	}

	public int getRightViewWidth() {
		return rightViewWidth;
	}

	public void closeItemView(View view) {
		closeItem(view);
	}
}
