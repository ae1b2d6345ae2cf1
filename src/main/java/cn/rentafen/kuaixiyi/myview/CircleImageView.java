/*
 * Volley NetworkImageView that clips its drawing to a circle, a rectangle or a rounded rectangle
 * before letting the superclass draw the image. The constructor reads the shape, border and radius
 * attributes once. Later, onDraw builds clip paths from the current width and height on every
 * draw. When several shapes are enabled, the successive clipPath calls intersect, so the visible
 * area is the overlap of all of them.
 */
package cn.rentafen.kuaixiyi.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import cn.rentafen.kuaixiyi.R;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 自定义ImageView支持四个圆角和圆形,
 * 设置了圆角属性后，无论imageview采用fitCenter等对图片的拉伸压缩，都不会使圆角失效
 * app:clipCircle="true" 圆形   
 * app:roundedCorners="true" 圆角       
 * app:rectCorners="true"    长方形
 * app:borderWidth="2.0px"   边框大小
 * app:borderColor="#ffffff" 边框颜色
 * app:bottomRightRadius="4.0px"  右下
 * app:bottomLeftRadius="20.0px" 左下
 * app:topRightRadius="20.0px" 右上 
 * app:topLeftRadius="20.0px" 左上 
 * app:cornerRadius="20.0px" 四角 
 */
public class CircleImageView extends NetworkImageView {

	// 是否显示圆形，以最短边的一半为圆的半径。
	private boolean clipCircle;

	// 是否显示圆角，设置cornerRadius时自动开启。
	private boolean roundedCorners;
	/**
	 * Set by the rectCorners attribute. It clips to the full view bounds.
	 */
	private boolean clipRect;

	// 边框的颜色
	private int borderColor = 0xff000000;
	
	// 圆角大小的的px 如果设定，上述的 topLeftRadius topRightRadius bottomLeftRadius bottomRightRadius
	// 设定将失效。
	private float cornerRadius;
	
	// 四个角的角度px 如果不设置，都会默认为0
	private float topLeftRadius;
	private float topRightRadius;
	private float bottomLeftRadius;
	private float bottomRightRadius;

	// 边缘的宽度
	private float borderWidth = 0f;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.XImageView);
		// The circle defaults to true, so an image with no attributes is drawn as a circle.
		clipCircle = a.getBoolean(R.styleable.XImageView_clipCircle, true);
		roundedCorners = a.getBoolean(R.styleable.XImageView_roundedCorners, false);
		clipRect = a.getBoolean(R.styleable.XImageView_rectCorners, false);
		borderColor = a.getColor(R.styleable.XImageView_borderColor, 0xff000000);
		// The default of 15 is non-zero, so unless cornerRadius is explicitly set to 0, the branch
		// below turns rounded corners on and overwrites all four per-corner radii.
		cornerRadius = a.getFloat(R.styleable.XImageView_cornerRadius, 15);
		topLeftRadius = a.getFloat(R.styleable.XImageView_topLeftRadius, 0f);
		topRightRadius = a.getFloat(R.styleable.XImageView_topRightRadius, 0f);
		bottomLeftRadius = a.getFloat(R.styleable.XImageView_bottomLeftRadius, 0f);
		bottomRightRadius = a.getFloat(R.styleable.XImageView_bottomRightRadius, 0f);
		borderWidth = a.getFloat(R.styleable.XImageView_borderWidth, 0f);
		
		a.recycle();

		if (cornerRadius != 0) {
			topLeftRadius = bottomLeftRadius = topRightRadius = bottomRightRadius = cornerRadius;
			roundedCorners = true;
		}

		// Passes any drawable already present back through setImageDrawable.
		if (getDrawable() != null) {
			setImageDrawable(getDrawable());
		}

		// Requests a redraw so onDraw applies the clip.
		if (clipCircle || roundedCorners || clipRect) {
			invalidate();
		}
	}

	/**
	 * Paths and the RectF are allocated on each draw because they depend on the current size.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {

		int height = getHeight();
		int width = getWidth();
		float hw = width / 2.0f;
		float hh = height / 2.0f;

		if (clipCircle) {
			Path clip = new Path();
			// The radius is half the shorter side. For example, a 200x100 view gets a circle of
			// radius 50 centred at (100,50).
			clip.addCircle(hw, hh, Math.min(hw, hh), Path.Direction.CW);
			canvas.clipPath(clip);
		}

		if (clipRect) {
			Path clip = new Path();
			clip.addRect(0, 0, width, height, Path.Direction.CCW);
			canvas.clipPath(clip);
		}

		if (roundedCorners) {
			Path clip = new Path();
			RectF rectF = new RectF(0, 0, width, height);
			// Vertical radii are the horizontal ones scaled by height/width. For a 200x100 view
			// with topLeftRadius 20, ry1 = 20/200*100 = 10, so the corner is an ellipse 20 wide
			// and 10 tall.
			float ry1 = 1.0f * topLeftRadius / width * height;
			float ry2 = 1.0f * topRightRadius / width * height;
			float ry3 = 1.0f * bottomRightRadius / width * height;
			float ry4 = 1.0f * bottomLeftRadius / width * height;

			clip.addRoundRect(rectF,
					new float[] { topLeftRadius, ry1, topRightRadius, ry2,
							bottomRightRadius, ry3, bottomLeftRadius, ry4 },
					Path.Direction.CW);
			canvas.clipPath(clip);
		}
		super.onDraw(canvas);

	}
}
