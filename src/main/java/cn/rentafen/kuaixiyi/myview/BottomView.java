/*
 * Footer bar that inflates a layout with one text view and one button and adds it as a child of
 * itself. Callers configure both through the two getters, and each constructor stores the context
 * before initView, because inflation depends on it.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

public class BottomView extends RelativeLayout {

	private Button button;
	private TextView text;
	private View rootView;
	private Context context;
	public BottomView(Context context) {
		super(context);
		this.context=context;
		initView();
	}
	public BottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}
	public BottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}
	

	private void initView() {
		// Inflated without a parent and then added explicitly, so the inflated root sits inside
		// this RelativeLayout.
		rootView=View.inflate(context, R.layout.bottom_view, null);
		text=(TextView) rootView.findViewById(R.id.bottom_text);
		button=(Button) rootView.findViewById(R.id.bottom_bottom);
		addView(rootView);
	}

	public Button getButton(){
		return button;
	}
	
	public TextView getText(){
		return text;
	}
}
