/*
 * Recharge center with two tabs whose views are swapped inside contentLayout. One view handles
 * recharging, with the balance, a grid of preset amounts, a free amount field, an exchange-code
 * field and an expandable history. The other lists account entries. Both views are inflated once
 * in onCreate and then added or removed, so the child references found there stay valid.
 * Submitting either starts a PayManager payment for the typed amount (payType 1) or posts the
 * exchange code (payType 2). Every server call uses its own callback object, which holds this
 * activity.
 */
package cn.rentafen.kuaixiyi.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.NumberAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.ImageCache;
import cn.rentafen.kuaixiyi.util.PayManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class RecharCenterActivity extends Activity implements View.OnClickListener{
	private AppTitle titleBar;
	private GridView amountGrid;
	NumberAdapter amountAdapter;
	/**
	 * Preset amounts shown by NumberAdapter in the grid.
	 */
	int[] rechargeAmounts = new int[]{50, 100, 200, 300, 500, 1000};
	private Button rechargeTab;
	private Button recordTab;
	private Button submitButton;
	private LinearLayout rechargeView;
	LinearLayout contentLayout;
	private LinearLayout recordView;
	LinearLayout expandLayout;
	private RelativeLayout expandHeader;
	/**
	 * Tracks whether the history panel under expand_header is open.
	 */
	private boolean isExpanded = false;
	private SharedPreferences preferences;
	TextView balanceText;
	ImageLoader imageLoader;
	RequestQueue requestQueue;
	TextView recordTotalText;
	TextView recordHeaderText;
	RelativeLayout recordLayout;
	ListView recordList;
	EditText exchangeCodeEdit;
	EditText amountEdit;
	TextView tipText;
	List recordItems = new ArrayList();
	/**
	 * Starts at -1; submit acts only when this is 1 (online payment) or 2 (exchange code).
	 */
	int payType=-1;
	/**
	 * Passed to PayManager.startPayment along with this activity.
	 */
	private Handler handler = new RechargePayHandler(this);
	
	private String userId="";
	
	private void loadAccountInfoList(){
		// recordItems is emptied before each request, so every switch to the record tab starts
		// with no entries.
		if(recordItems.size()>0){
			recordItems.clear();
		}
		String url =  ServerConfig.baseUrl + "activit/getMemberAccountInfoList.do?";	
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		MyApplication.getCache().post(this, url, params, new RechargeRecordsCallback(this));
	}
	
	
	final void resetAmountSelection(){
		// -1 selects no grid cell.
		amountAdapter.setSelected(-1);
		amountAdapter.notifyDataSetChanged();
	}
	
	final void loadAccountInfo(){
		String url =  ServerConfig.baseUrl + "activit/getMemberAccountByKXY.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		MyApplication.getCache().post(this, url, params, new RechargeBalanceCallback(this));
	}
	private void loadRechargeRecords(){
		String url =  ServerConfig.baseUrl + "activit/getRechargeRecordByKXY.do?";
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		MyApplication.getCache().post(this, url, params, new RechargeHistoryCallback(this));
	}
	
	private void submitExchangeCode(){
		String url =  ServerConfig.baseUrl + "activit/userRechargeByKxy.do?";
		AjaxParams params = new AjaxParams();
		params.put("exchangeCode", exchangeCodeEdit.getText().toString());
		params.put("userId", userId);
		MyApplication.getCache().post(this, url, params, new RechargeCodeCallback(this));
	}
	
	void loadPrompt(){
		String url =  ServerConfig.baseUrl + "activit/getPromptByKxy.do?";
		AjaxParams params = new AjaxParams();
		// A fixed flag value is sent along with userId.
		params.put("flag", "2222");
		params.put("userId", userId);
		MyApplication.getCache().post(this, url, params, new RechargeHintCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rechar_item: //充值标签
			rechargeTab.setBackgroundResource(R.drawable.recharing_tab2);
			recordTab.setBackgroundResource(R.drawable.recharing_tab1);
			// A view can have only one parent, so the recharge view is added only when it is not
			// already shown. Removing the other view is a no-op when it is not attached.
			if(!rechargeView.isShown()){
				contentLayout.addView(rechargeView);
			}
			contentLayout.removeView(recordView);
			contentLayout.setBackgroundResource(R.color.rechar_bg);
			break;
		case R.id.record_item:
			rechargeTab.setBackgroundResource(R.drawable.recharing_tab1);
			recordTab.setBackgroundResource(R.drawable.recharing_tab2);

			if(!recordView.isShown()){
				contentLayout.addView(recordView);	
			}
			contentLayout.removeView(rechargeView);
			contentLayout.setBackgroundResource(R.color.rechar_record_bg);
			loadAccountInfoList();
			break;
		case R.id.expand_header:
			if(!isExpanded){
				expandLayout.setVisibility(View.VISIBLE);
				expandHeader.setBackgroundResource(R.drawable.expand_header_press_bg);
				isExpanded = true;
				// History is requested on every expand. Collapsing removes all rows, so the next
				// expand is filled from a fresh request.
				loadRechargeRecords();
			}else{
				isExpanded = false;
				expandHeader.setBackgroundResource(R.drawable.normal_shape1);
				expandLayout.removeAllViews();
				expandLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.submit: //点击充值
			// At least one of the amount and exchange-code fields must be filled.
			if(amountEdit.getText().toString().equals("")&&exchangeCodeEdit.getText().toString().equals("")){
				Toast.makeText(this, "请选择一种充值方式", Toast.LENGTH_SHORT).show();
			}else{
				// The amount is parsed with Integer.valueOf, so it must be int text. For example,
				// "0" with no code gives the toast, while "100" with payType 1 starts a payment of
				// 100.0. A filled code passes regardless of the amount.
				if(((amountEdit.getText().toString().equals("")==false)&&(Integer.valueOf(amountEdit.getText().toString())>0))||(exchangeCodeEdit.getText().toString().equals("")==false)){
					if(payType == 1){
						PayManager.startPayment(this, handler, Double.valueOf(amountEdit.getText().toString()), 3, 8, userId,"","");
					}
					if(payType == 2){
						submitExchangeCode();
					}
				}else{
					Toast.makeText(this, "充值金额不可小于0", Toast.LENGTH_SHORT).show();
				}
			}
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharcenter);
		ActivityStack.getInstance().addActivity(this);
		titleBar = (AppTitle)findViewById(R.id.top_label);
		titleBar.setTitle("充值中心");
		titleBar.setBackListener(this);
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		userId=preferences.getString("userid", "");
		Log.i("debug", "用户ID="+userId);
		requestQueue = Volley.newRequestQueue(this);
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(requestQueue, imageCache);
		contentLayout = (LinearLayout)findViewById(R.id.content_layout);
		rechargeView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.rechar_item, null);
		recordView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.rechar_record_item, null);
		recordList = (ListView)recordView.findViewById(R.id.record);
		recordLayout = (RelativeLayout)recordView.findViewById(R.id.header_layout);
		amountGrid = (GridView)rechargeView.findViewById(R.id.amount_grid);
		balanceText = (TextView)rechargeView.findViewById(R.id.balance);
		tipText = (TextView)rechargeView.findViewById(R.id.hint_txt);
		submitButton = (Button)rechargeView.findViewById(R.id.submit);
		rechargeTab = (Button)findViewById(R.id.rechar_item);
		recordTab = (Button)findViewById(R.id.record_item);
		expandLayout = (LinearLayout)rechargeView.findViewById(R.id.expand_layout);
		expandHeader = (RelativeLayout)rechargeView.findViewById(R.id.expand_header);
		amountEdit = (EditText)rechargeView.findViewById(R.id.amount_edit);
		exchangeCodeEdit = (EditText)rechargeView.findViewById(R.id.exchange_code);
		recordHeaderText = (TextView)recordView.findViewById(R.id.total_des);
		recordTotalText = (TextView)recordView.findViewById(R.id.record_balance);
		exchangeCodeEdit.setOnTouchListener(new ExchangeCodeTouchListener(this));
		amountEdit.setOnTouchListener(new AmountEditTouchListener(this));
		amountAdapter = new NumberAdapter(this, rechargeAmounts);
		amountGrid.setAdapter(amountAdapter);
		rechargeTab.setOnClickListener(this);
		recordTab.setOnClickListener(this);
		amountEdit.setOnClickListener(this);
		exchangeCodeEdit.setOnClickListener(this);
		expandHeader.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		amountGrid.setOnItemClickListener(new RechargeItemClickListener(this));
		// Balance and prompt load at start, and the recharge tab is attached last as the initial
		// view.
		loadAccountInfo();
		loadPrompt();
		contentLayout.addView(rechargeView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the Volley queue created in onCreate.
		requestQueue.stop();
	}
}
