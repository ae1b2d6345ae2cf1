/*
 * Title bar view that inflates a layout holding a back icon, a title, right-hand text and a map
 * icon, and adds it as a child of itself. Each constructor stores the context before calling
 * initView, because inflation needs it. The setters that return this can be chained, for example
 * hideBack().setTitle(...). The right text and map icon are made visible as a side effect of
 * fetching them through getText and getMapImage.
 */
package cn.rentafen.kuaixiyi.myview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

public class AppTitle extends RelativeLayout {

	private ImageView backImage,mapImage;
	private TextView titleText,rightText;
	private Context context;
	private View rootView;
	public AppTitle(Context context) {
		super(context);
		this.context=context;
		initView();
	}
	public AppTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}
	public AppTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}
	

	private void initView() {
		// Inflated with a null parent, so the layout is not attached during inflation and is
		// attached by the addView call below instead.
		rootView=View.inflate(context, R.layout.app_title, null);
		backImage=(ImageView) rootView.findViewById(R.id.back);
		titleText=(TextView) rootView.findViewById(R.id.title);
		rightText=(TextView) rootView.findViewById(R.id.right);
		mapImage=(ImageView) rootView.findViewById(R.id.map);
		addView(rootView);
	}

	public AppTitle hideBack(){
		backImage.setVisibility(View.GONE);
		return this;
	}
	

	/**
	 * The parameter shadows the context field, so a click finishes the passed activity rather than
	 * anything derived from the view's own context.
	 */
	public AppTitle setBackListener(final Activity context){
		backImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				context.finish();
			}
		});
		return this;
	}
	
	public AppTitle setTitle(String title){
		titleText.setText(title);
		return this;
	}
	public ImageView getBack(){
		return backImage;
	}
	/**
	 * Fetching the map icon also makes it visible, so a caller that only wants a reference still
	 * shows it.
	 */
	public ImageView getMapImage(){
		mapImage.setVisibility(View.VISIBLE);
		return mapImage;
	}
	/**
	 * Like getMapImage, this shows the right text as well as returning it.
	 */
	public TextView getText(){
		rightText.setVisibility(View.VISIBLE);
		return rightText;
	}

	public void setRightText(String title){
		rightText.setText(title);
	}
	
	public void setRightTextSize(float size){
		rightText.setTextSize(size);
	}
	
	/**
	 * Returns the right text so the caller can go on configuring it after toggling it.
	 */
	public TextView showRightText(boolean show) {
		if(show){
			rightText.setVisibility(View.VISIBLE);
		}else {
			rightText.setVisibility(View.GONE);
		}
		return rightText;
	}
	
}
