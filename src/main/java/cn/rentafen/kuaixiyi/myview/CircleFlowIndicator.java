/*
 * Draws a row of dots for a ViewFlow. The flow calls setViewFlow once, which remeasures for the
 * new dot count, and calls onSwitched on every move, which only stores the position and redraws.
 * Both the dot size and the spacing derive from radius.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per real item of its ViewFlow (the flow's side buffer); the dot of the item shown is
 * filled.
 */
public class CircleFlowIndicator extends View implements FlowView {

	private ViewFlow viewFlow;
	private int currentPosition = 0;
	private float radius;
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleFlowIndicator(Context context) {
		super(context);
		init();
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Four density-independent pixels converted to pixels, e.g. 8 px on a density-2 screen.
		radius = 4 * getResources().getDisplayMetrics().density;
		activePaint.setStyle(Paint.Style.FILL);
		activePaint.setColor(Color.WHITE);
		inactivePaint.setStyle(Paint.Style.FILL);
		// White at half alpha, used for every dot except the current one.
		inactivePaint.setColor(0x80FFFFFF);
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		viewFlow = view;
		requestLayout();
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		currentPosition = position;
		invalidate();
	}

	private int getCount() {
		return viewFlow != null ? viewFlow.getmSideBuffer() : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		// Each dot is 2r wide with 2r between dots, plus 1 to cover truncation; e.g. 3 dots at r=8
		// give 48+32=80 px, plus padding.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
				+ Math.max(count - 1, 0) * 2 * radius) + 1;
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count <= 0) {
			return;
		}
		// the dots sit in the middle, one dot's width apart
		float step = 4 * radius;
		// Centres the row: the start is half the spare width in, plus r to reach the first dot's
		// centre.
		float left = (getWidth() - (count * 2 * radius + (count - 1) * 2 * radius)) / 2 + radius;
		float cy = getHeight() / 2f;
		// The position is taken modulo the dot count because a looping adapter reports positions
		// far beyond the real items; e.g. position 7 with 3 dots lights dot 1.
		int active = currentPosition % count;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, cy, radius, i == active ? activePaint
					: inactivePaint);
		}
	}
}
