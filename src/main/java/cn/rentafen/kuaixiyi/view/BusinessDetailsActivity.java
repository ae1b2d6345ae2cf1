/*
 * Shows one shop's details page and lets the user favourite it, call it, read its reviews, open
 * its activities and place an order. onCreate fills the shop fields from one of three intent paths
 * and copies the shop key into MyApplication.shopId. It then parses the opening hours, binds the
 * views and fires four background requests: server time, favourite status, recharge activities and
 * the image task. The callbacks get this activity. onClick reads the fields onCreate set, so it
 * assumes onCreate has finished.
 */
package cn.rentafen.kuaixiyi.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.ReviewAdapter;
import cn.rentafen.kuaixiyi.bean.AccountInfo;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.ActivityStack;
import cn.rentafen.kuaixiyi.util.GeoUtil;
import cn.rentafen.kuaixiyi.util.ImageCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

/**
 * One OnClickListener instance, the activity itself, serves every view registered in onCreate, and
 * onClick tells them apart by view id.
 */
@SuppressLint("NewApi")
public class BusinessDetailsActivity extends Activity  implements View.OnClickListener{
	
	/**
	 * Set only on the map path, where the whole shop arrives as one serialized AccountInfo.
	 */
	private AccountInfo account;
	private AppTitle appTitle;
	ImageLoader imageLoader;
	private RequestQueue queue;
	
	
	
	private double shopLatitude;
	private double shopLongitude;
	/**
	 * typeOne and typeTwo are sent as the "shop_type" extra to ShowShopDetailActivity, by the
	 * complain and cancel-collect layouts.
	 */
	private int typeOne = 1; 
	private int typeTwo = 2;
	private int typeThree = 3;
	/**
	 * The shop's delivery range, compared against dist both when the order button is styled and
	 * when an order is confirmed.
	 */
	int distance;
	int pageNo = 0;
	int page = 0;
	
	String shopName;
	String shopPicUrl;
	String address;
	String discount;
	String minus;
	String count;
	/**
	 * Distance text that Integer.valueOf parses in onCreate and onClick, so it must hold plain
	 * integer digits.
	 */
	String dist;
	String openTime;
	String closeTime;
	/**
	 * Expects "HH:mm" text: "09:30" splits into {"09","30"}, which onCreate turns into hour 9 and
	 * minute 30.
	 */
	final String[] splitTime(String time){
		return time.split(":");
	}
	
	int openHour;
	int openMinute;
	int closeHour;
	int closeMinute;
	
	TextView timeView;
	/**
	 * Starts true, and a false value makes the order click stop with a closed-shop toast before
	 * the range check runs.
	 */
	boolean canOrder = true;
	Button orderButton;
	private RelativeLayout activityCountLayout;
	private RelativeLayout complainLayout;
	private RelativeLayout callLayout;
	
	int nowMinutes;
	/**
	 * Copies taken at the end of onCreate's intent handling, passed on as extras when
	 * ShopActivityPage opens.
	 */
	private String userId = "";
	private String shopId = "";
	/**
	 * Starts false, and while it stays false the activity row only shows a toast instead of
	 * opening ShopActivityPage.
	 */
	boolean hasActivity = false;
	
	List comments;
	
	private RelativeLayout infoTabLayout, commentTabLayout;

	private ImageView infoIndicator, commentIndicator;
	private TextView infoTabText, commentTabText;
	private TextView orderCountView;
	private LinearLayout orderTypeLayout;
	LinearLayout infoLayout, commentLayout;
	TextView titleView, tagView;
	ListView commentList;
	ReviewAdapter commentAdapter;

	
	/**
	 * Must run after onCreate has copied MyApplication.shopId into shopId. The token is sent under
	 * the key MyApplication.numberKey.
	 */
	private void loadRechargeActivities(){
		String url = ServerConfig.baseUrl + "activit/getRechargeActivitList.do?";
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("shopId", shopId);
		ajaxParams.put("flag", "0");
		ajaxParams.put(MyApplication.numberKey, MyApplication.token);
		MyApplication.getCache().post(this, url, ajaxParams, new CouponCallback(this));
	}
	
	private void loadComments(){
		String url = ServerConfig.baseUrl + "comment/commentList.do?";
		// Once an adapter exists, a later tab switch only redraws it and sends no request; the
		// first switch fetches the list, and CommentCallback gets the response.
		if(commentAdapter != null){
			commentAdapter.notifyDataSetChanged();
		}else{
			AjaxParams ajaxParams = new AjaxParams();
			ajaxParams.put("shopId", MyApplication.shopId);
			MyApplication.getCache().post(this, url, ajaxParams, new CommentCallback(this));
		}
		
	}
	
	/**
	 * Chooses between addCollect and removeCollect on a collect-icon click.
	 */
	boolean collected = false;
	ImageView collectIcon;
	private SharedPreferences preferences;
	private PullToRefreshScrollView scrollView;
	/**
	 * The click handler picks this or removeCollect depending on collected. Both send the shop key
	 * held in MyApplication.shopId.
	 */
	private void addCollect(){
		String url = ServerConfig.baseUrl + "userSC/addSc.do?";
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("shopId", MyApplication.shopId);
		// An empty userid means no login, and the collect click opens LoginActivity instead of
		// calling here.
		ajaxParams.put("userId", preferences.getString("userid", ""));
		MyApplication.getCache().post(this, url, ajaxParams, new CollectSuccessCallback(this));		
	}
	
	private void removeCollect(){
		String url = ServerConfig.baseUrl + "userSC/deleteScByUser.do?";
		AjaxParams ajaxParams = new AjaxParams();
		ajaxParams.put("shopId", MyApplication.shopId);
		ajaxParams.put("userId", preferences.getString("userid", ""));
		MyApplication.getCache().post(this, url, ajaxParams, new CancelCollectCallback(this));
	}
	
	/**
	 * Posts with no parameters, and BusinessStatusCallback handles the reply.
	 */
	public void loadServerTime(){
		String url = ServerConfig.baseUrl + "merchants/getTime.do";
		AjaxParams ajaxParams = new AjaxParams();
		MyApplication.getCache().post(
				BusinessDetailsActivity.this,
				url,
				ajaxParams,
						new BusinessStatusCallback(this)
				);
		
	}
	
	/**
	 * onCreate calls this only when a userid is stored. The token goes under the literal key
	 * "number" here rather than MyApplication.numberKey.
	 */
	public void checkCollectStatus(){
		AjaxParams ajaxParams = new AjaxParams();
		String url = ServerConfig.baseUrl+"/userSC/ifSC.do?";
		ajaxParams.put("userId", preferences.getString("userid", ""));
		ajaxParams.put("shopId", MyApplication.shopId);
		ajaxParams.put("number", MyApplication.token);
		MyApplication.getCache().post(this, url, ajaxParams, new CollectStatusCallback(this));
	}
	@Override
	public void onClick(View v) {
		// Every case ends in break, and the closed-shop branch breaks early from inside its else
		// block, which also leaves the switch.
		switch (v.getId()) {
		case R.id.navigation_img_btn:
			finish();
			break;
			
		case R.id.cancel_collect_layout:
			Intent intent = new Intent(BusinessDetailsActivity.this, ShowShopDetailActivity.class);
			intent.putExtra("shop_type", typeTwo);
			startActivity(intent);
			break;
		
		case R.id.collect_icon:
			// Without a stored userid the user sees a login toast and LoginActivity opens instead
			// of a favourite request.
			if(preferences.getString("userid", "").equals("")){
				Toast.makeText(BusinessDetailsActivity.this, "请登录后收藏", Toast.LENGTH_SHORT).show();
				startActivity(new Intent(BusinessDetailsActivity.this, LoginActivity.class));
			}else{
				if(collected){
					removeCollect();

				}else{
					addCollect();
				}
				
			}
			break;
			
		
		// The two tab cases mirror each other: each swaps the highlight colours and indicators,
		// then shows its own content view and hides the other.
		case R.id.info_tab_layout:
			infoTabText.setTextColor(getResources().getColor(R.color.alipay_title));
			commentTabText.setTextColor(getResources().getColor(R.color.news_title));
			infoIndicator.setVisibility(View.VISIBLE);
			commentIndicator.setVisibility(View.GONE);
			
			scrollView.setVisibility(View.VISIBLE);
			commentList.setVisibility(View.GONE);
			break;
		
		case R.id.comment_tab_layout:
			infoTabText.setTextColor(getResources().getColor(R.color.news_title));
			commentTabText.setTextColor(getResources().getColor(R.color.alipay_title));
			infoIndicator.setVisibility(View.GONE);
			commentIndicator.setVisibility(View.VISIBLE);
			
			commentList.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.GONE);
			// A new empty list is made on each switch to the comment tab, before loadComments
			// runs.
			comments = new ArrayList();
			loadComments();

			break;
		
		case R.id.shop_pic:
			startActivity(new Intent(this, ShopPicShowList.class));
			break;
			
		case R.id.cancel_complain_layout:
			startActivity(new Intent(this, ShowShopDetailActivity.class)
				.putExtra("shop_type", typeOne));
			break;
			
		case R.id.shop_activity_count_root_layout:
			if(!hasActivity){
				Toast.makeText(getApplicationContext(), "此商家暂时没发布活动", Toast.LENGTH_SHORT).show();
			}else{
				Intent activityIntent = new Intent(this, ShopActivityPage.class);
				activityIntent.putExtra("userId", this.userId);
				activityIntent.putExtra("shopId", this.shopId);
				startActivity(activityIntent);
			}

			break;
			
		case R.id.confirm_order_layout:
			// Order checks run in turn: login, then open hours, then whether dist exceeds
			// distance; "3200" against a range of 3000 shows the out-of-range toast.
			if(preferences.getString("userid", "").equals("")){
				startActivity(new Intent(this, LoginActivity.class));
			}else{
				if(!canOrder){
					Toast.makeText(this, "打烊了", Toast.LENGTH_SHORT).show();
					break;
				}

				if(Integer.valueOf(dist) > distance){
					Toast.makeText(this, "已超出商家送衣的范围", Toast.LENGTH_SHORT).show();
				}else{
					Intent orderIntent = new Intent(this, CopyOfOrderInfoActivity1.class);
					// Shop name and address come from the text views, which hold the same values
					// onCreate copied from shopName and address.
					orderIntent.putExtra("shop_address", addressView.getText().toString());
					orderIntent.putExtra("shop_name", shopNameView.getText().toString());
					orderIntent.putExtra("order_type", orderType);
					startActivity(orderIntent);
					// The details page closes once the order screen starts, so back from there
					// skips it.
					finish();
				}
			}
			break;
			
			
		case R.id.call_shop_layout:
			// ACTION_CALL dials at once without showing the dialer, which needs the CALL_PHONE
			// permission. The number is whatever MyApplication.shopId holds.
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+MyApplication.shopId)));
			
			break;
		}
		
	}

	private TextView shopNameView, addressView;
	LinearLayout tagLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.business_details_layout);
		ActivityStack.getInstance().addActivity(this);
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry the "collect" extra, since source.equals is called on it
		// with no null check.
		source = getIntent().getStringExtra("collect");
		// Three sources fill the same fields: a "collect" launch and a plain launch read identical
		// bundle keys, while a map launch reads one AccountInfo.
		if(source.equals("collect")){
			shopName = bundle.getString("name");
			shopPicUrl = bundle.getString("url");
			address = bundle.getString("addr");
			discount = bundle.getString("discount");
			minus = bundle.getString("minus");
			 count = bundle.getString("count");
			 dist = bundle.getString("dist");
			 openTime = bundle.getString("open");
			 closeTime = bundle.getString("close");
			 distance = bundle.getInt("distance");
			 orderNum = bundle.getString("all_order_number");
			orderType = bundle.getInt("orderType");
			singleActivityName = bundle.getString("single_activity_name");
			MyApplication.shopId = bundle.getString("tel");
		}else{
			if(bundle.getBoolean("isMap")){
				account = (AccountInfo) bundle.getSerializable("account");
				shopName = account.getShopName();
				shopPicUrl = account.getShopPic();
				address = account.getAddress();
				dist = account.getDist()+"";
				shopLongitude = account.getLongitude();
				shopLatitude = account.getLatitude();
				// distance from the shop to the user's current position
				dist = (int) GeoUtil.distance(shopLongitude, shopLatitude, MyApplication.longitude, MyApplication.latitude)+"";
				orderNum = account.getOrderNum();
				singleActivityName = account.getSingleActivitName();
				// The map path fixes orderType at 0, so the pickup layout, shown only for type 3,
				// stays hidden.
				orderType = 0;
				openTime = account.getOpentime();
				closeTime = account.getClosetime();
				distance = account.getDistance();
				Log.i("shopdebug", "mSingleActivityName="+singleActivityName);
				// MyApplication.shopId holds the shop id here but the "tel" extra on the other
				// paths. shopId, the requests and the call action all read it.
				MyApplication.shopId = account.getShopId();
			}else{
				shopName = bundle.getString("name");
				shopPicUrl = bundle.getString("url");
				address = bundle.getString("addr");
				discount = bundle.getString("discount");
				minus = bundle.getString("minus");
			    count = bundle.getString("count");
				dist = bundle.getString("dist");
				openTime = bundle.getString("open");
				closeTime = bundle.getString("close");
			   distance = bundle.getInt("distance");
			   orderNum = bundle.getString("all_order_number");
			   singleActivityName = bundle.getString("single_activity_name");
			   orderType = bundle.getInt("orderType");
			   MyApplication.shopId = bundle.getString("tel");
			}

		}

		// Runs after every branch, so shopId takes whichever value the chosen path stored in
		// MyApplication.shopId.
		userId = preferences.getString("userid", "");
		shopId = MyApplication.shopId;
		
		// Null or empty time text leaves the hour and minute fields at their default 0.
		if(openTime != null && !openTime.equals("")){
			 String[] times = splitTime(openTime);
			 if(times.length > 0){
				 openHour = Integer.valueOf(times[0]);
				 openMinute = Integer.valueOf(times[1]);
			 }
		 }
		
		if(closeTime != null && !closeTime.equals("")){
			 String[] times = splitTime(closeTime);
			 if(times.length > 0){
				 closeHour = Integer.valueOf(times[0]);
				 closeMinute = Integer.valueOf(times[1]);
			 }
		 }
		// One Volley queue per activity backs the ImageLoader and is stopped in onDestroy.
		queue = Volley.newRequestQueue(this);
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(queue, imageCache);
		callLayout = (RelativeLayout) findViewById(R.id.call_shop_layout);
		orderButton = (Button) findViewById(R.id.confirm_order_layout);
		shopNameView = (TextView) findViewById(R.id.shop_name_textview);
		addressView = (TextView) findViewById(R.id.shop_address);
		shopPicView = (ImageView) findViewById(R.id.shop_pic);
		appTitle = (AppTitle) findViewById(R.id.business_title);
		timeView = (TextView) findViewById(R.id.shop_time);
		collectIcon = (ImageView) findViewById(R.id.collect_icon);
		infoTabLayout = (RelativeLayout) findViewById(R.id.info_tab_layout);
		commentTabLayout = (RelativeLayout) findViewById(R.id.comment_tab_layout);
		infoIndicator = (ImageView) findViewById(R.id.info_indicator);
		commentIndicator = (ImageView) findViewById(R.id.comment_indicator);
		infoTabText = (TextView) findViewById(R.id.info_tab_text);
		commentTabText = (TextView) findViewById(R.id.comment_tab_text);
		ImageView backBtn = (ImageView) findViewById(R.id.navigation_img_btn);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.shop_details_scroll_view);
		commentList = (ListView) findViewById(R.id.comment_listview);
		complainLayout = (RelativeLayout) findViewById(R.id.cancel_complain_layout);
		orderCountView = (TextView) findViewById(R.id.shop_activity_order_number_signin_textview);
		Button tagSingleActivityName = (Button) findViewById(R.id.tag_single_activity_name_button);
		orderTypeLayout = (LinearLayout) findViewById(R.id.order_by_pickup_layout);
		tagLayout = (LinearLayout) findViewById(R.id.tag_layout);
		infoLayout = (LinearLayout) findViewById(R.id.shop_info_layout);
		tagView = (TextView) findViewById(R.id.tag_textview);
		commentLayout = (LinearLayout) findViewById(R.id.shop_comment_layout);
		titleView = (TextView) findViewById(R.id.business_hours_text);
		activityCountLayout = (RelativeLayout) findViewById(R.id.shop_activity_count_root_layout);
		if(orderType==3){
			orderTypeLayout.setVisibility(View.VISIBLE);
		}
		// The literal text "null" counts as no activity name, and the tag button stays in its
		// layout state.
		if(singleActivityName != null && !singleActivityName.equals("null")){
			tagSingleActivityName.setText(singleActivityName);
			tagSingleActivityName.setVisibility(View.VISIBLE);
		}
		
		// Shows "null" after the label if the bundle had no "all_order_number".
		orderCountView.setText("总订单数 "+orderNum);
		
		shopNameView.setText(shopName);
		addressView.setText(address);
		// Beyond the delivery range the order button only changes background; it stays clickable
		// and the click repeats the check.
		if(Integer.valueOf(dist) > distance){
			orderButton.setBackgroundResource(R.drawable.shop_not_reach_bg);
		}
	
		orderButton.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		collectIcon.setOnClickListener(this);
		complainLayout.setOnClickListener(this);
		infoTabLayout.setOnClickListener(this);
		commentTabLayout.setOnClickListener(this);
		activityCountLayout.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		if(!preferences.getString("userid", "").equals("")){
			checkCollectStatus();
		}

		shopPicView.setOnClickListener(this);
		// These requests run at the same time with no set order between their callbacks.
		loadServerTime();
		loadRechargeActivities();
		new ImageLoadTask(this).execute(new String[]{});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the queue drops pending image requests so none complete after the activity is
		// gone.
		queue.stop();
	}
	
	ImageView shopPicView;
	private String source;
	private int orderType;
	private String orderNum = "";
	private String singleActivityName;
}
