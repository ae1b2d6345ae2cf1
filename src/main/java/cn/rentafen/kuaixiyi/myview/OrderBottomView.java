/*
 * Order screen footer with two mutually exclusive modes. In one, a notify button is shown with a
 * message text on its left. In the other, only an OK button is shown. updateButtons switches
 * between the modes and sets the button text. A separate pay container, holding the pay text
 * returned by getPayView, is shown or hidden on its own through setLayoutGone. Callers attach
 * click handling through the button getters. The constructors set the context before initView,
 * which needs it for inflation.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.R;

public class OrderBottomView extends RelativeLayout {

	private TextView payView;
	private Context context;
	private View rootView;
	private Button notifyButton,okButton;
	private RelativeLayout container;
	private LinearLayout layout;
	private TextView leftText;
	public OrderBottomView(Context context) {
		super(context);
		this.context=context;
		initView();
	}
	public OrderBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
	}
	public OrderBottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		initView();
	}
	

	private void initView() {
		rootView=View.inflate(context, R.layout.order_bottom, null);
		notifyButton=(Button) rootView.findViewById(R.id.order_notify);
		okButton=(Button) rootView.findViewById(R.id.order_ok);
		
		leftText=(TextView) rootView.findViewById(R.id.order_message);
		layout=(LinearLayout) rootView.findViewById(R.id.order_pay_container);
		payView=(TextView) rootView.findViewById(R.id.order_pay);
		container=(RelativeLayout) rootView.findViewById(R.id.order_bottom_container);
		addView(rootView);
	}
	
	/**
	 * The same text goes to whichever button ends up visible. When onlySureButton is true,
	 * leftMessage is ignored and the message text is hidden. The method returns this for chaining.
	 */
	public OrderBottomView updateButtons(boolean onlySureButton,String leftMessage, String text){
		if(!onlySureButton){
			// In notify mode, the OK button is hidden so that only one action button shows at a
			// time.
			notifyButton.setVisibility(View.VISIBLE);
			
			leftText.setVisibility(View.VISIBLE);
			okButton.setVisibility(View.GONE);
			notifyButton.setText(text);
			leftText.setText(leftMessage);
		}else {
			leftText.setVisibility(View.GONE);
			notifyButton.setVisibility(View.GONE);
			okButton.setVisibility(View.VISIBLE);
			okButton.setText(text);
		}
		return this;
	}
	public Button getNotifyBtn(){
		return notifyButton;
	}


	public Button getOKBtn(){
		return okButton;
	}
	
	public TextView getPayView(){
		return payView;
	}



	/**
	 * Affects only the pay container. The buttons and the message keep whatever state
	 * updateButtons gave them.
	 */
	public void setLayoutGone(boolean gone) {
		if(gone){
			layout.setVisibility(View.GONE);
		}else {
			layout.setVisibility(View.VISIBLE);
		}
	}
	
}
