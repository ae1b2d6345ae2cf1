/*
 * Builds the personal center screen: a profile header with avatar, nickname and gender, plus five
 * menu entries for recharge, coupons, favorites, addresses and more. On creation it sets up a
 * Volley image loader, registers UserCenterReceiver and calls fetchUserInfo, whose
 * UserInfoCallback fills the header; a refresh broadcast repeats that request. Every click first
 * checks the saved user id and sends a user without one to the login screen. The receiver and
 * request queue are created in onCreateView and released in onDestroyView, so both follow the
 * view's lifetime.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.myview.CircleImageView;
import cn.rentafen.kuaixiyi.myview.MyInfoItem;
import cn.rentafen.kuaixiyi.util.ImageCache;
import cn.rentafen.kuaixiyi.view.AddressManager;
import cn.rentafen.kuaixiyi.view.CollectActivity;
import cn.rentafen.kuaixiyi.view.CouponActivity;
import cn.rentafen.kuaixiyi.view.LoginActivity;
import cn.rentafen.kuaixiyi.view.ModifyActivity;
import cn.rentafen.kuaixiyi.view.MoreActivity;
import cn.rentafen.kuaixiyi.view.RecharCenterActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import net.tsz.afinal.http.AjaxParams;

public class UserCenterFragment extends Fragment implements OnClickListener {

	private View rootView;
	private AppTitle titleBar;
	/**
	 * The config preferences; userid is read again on every click and request rather than being
	 * cached in a field.
	 */
	private SharedPreferences prefs;

	private MyInfoItem rechargeItem;
	private MyInfoItem couponItem;
	private MyInfoItem collectItem;
	private MyInfoItem addressItem;
	private MyInfoItem moreItem;

	private TextView modifyView;
	/**
	 * Package-visible, like the two text views below, so UserInfoCallback can write the profile
	 * fields.
	 */
	CircleImageView avatarView;
	TextView nickNameView;
	TextView genderView;
	/**
	 * Shared with UserInfoCallback, which loads the avatar URL into avatarView through it.
	 */
	ImageLoader imageLoader;
	private RequestQueue requestQueue;

	/**
	 * Registered in onCreateView and unregistered in onDestroyView.
	 */
	private BroadcastReceiver refreshReceiver = new UserCenterReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.user_center_activity, null);
		prefs = getActivity().getSharedPreferences("config",
				getActivity().MODE_PRIVATE);
		titleBar = (AppTitle) rootView.findViewById(R.id.user_center_title);
		avatarView = (CircleImageView) rootView
				.findViewById(R.id.avatar_image);
		nickNameView = (TextView) rootView
				.findViewById(R.id.nickname_text);

		titleBar.hideBack();
		titleBar.setTitle("");

		rechargeItem = (MyInfoItem) rootView.findViewById(R.id.recharge_item);
		couponItem = (MyInfoItem) rootView.findViewById(R.id.coupon_item);
		collectItem = (MyInfoItem) rootView.findViewById(R.id.collect_item);
		addressItem = (MyInfoItem) rootView.findViewById(R.id.address_item);
		moreItem = (MyInfoItem) rootView.findViewById(R.id.more_item);

		modifyView = (TextView) rootView.findViewById(R.id.modify_info_text);
		genderView = (TextView) rootView.findViewById(R.id.gender_text);

		rechargeItem.setLabel("");
		couponItem.setLabel("");
		collectItem.setLabel("");
		addressItem.setLabel("");
		moreItem.setLabel("");

		// One Volley queue per created view; onDestroyView stops it so pending image requests end
		// with the view.
		requestQueue = Volley.newRequestQueue(getActivity());
		ImageCache imageCache = new ImageCache();
		imageLoader = new ImageLoader(requestQueue, imageCache);


		rechargeItem.setBackground(R.drawable.recharge_icon);
		couponItem.setBackground(R.drawable.coupon_icon);
		collectItem.setBackground(R.drawable.collect_icon);
		addressItem.setBackground(R.drawable.address_icon);
		moreItem.setBackground(R.drawable.more_icon);

		// The fragment handles all six clicks itself and tells them apart by view id in onClick.
		rechargeItem.setOnClickListener(this);
		couponItem.setOnClickListener(this);
		collectItem.setOnClickListener(this);
		addressItem.setOnClickListener(this);
		moreItem.setOnClickListener(this);
		modifyView.setOnClickListener(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("action.refreshUserInfo");
		getActivity().registerReceiver(refreshReceiver, filter);
		// The first profile load runs as soon as the views and image loader exist, since the
		// callback writes into them.
		refresh();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registration made in onCreateView, so a later onCreateView can register
		// again.
		getActivity().unregisterReceiver(refreshReceiver);
		requestQueue.stop();
	}

	private void refresh() {
		fetchUserInfo();
	}

	/**
	 * Posts the saved user id to the user info endpoint, even when it is empty, and leaves the
	 * response to UserInfoCallback.
	 */
	final void fetchUserInfo() {
		StringBuilder url = new StringBuilder();
		url.append(ServerConfig.baseUrl).append("user/getUserInfo.do?");
		AjaxParams params = new AjaxParams();
		params.put("userId", prefs.getString("userid", ""));
		MyApplication.getCache().post(getActivity(), url.toString(), params,
				new UserInfoCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Acts as the login gate for every entry: with no saved user id, any click, including
		// profile edit, opens LoginActivity.
		if (prefs.getString("userid", "").equals("")) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);
		} else {
			// Each id opens its own screen; any other id falls to default and does nothing.
			switch (v.getId()) {
			case R.id.modify_info_text: {
				Intent intent = new Intent(getActivity(), ModifyActivity.class);
				getActivity().startActivity(intent);
			}
				break;
			case R.id.recharge_item: {
				Intent intent = new Intent(getActivity(),
						RecharCenterActivity.class);
				getActivity().startActivity(intent);
			}
				break;
			case R.id.coupon_item: {
				Intent intent = new Intent(getActivity(), CouponActivity.class);
				getActivity().startActivity(intent);
				break;
			}
			case R.id.collect_item: {
				Intent intent = new Intent(getActivity(),
						CollectActivity.class);
				getActivity().startActivity(intent);
				break;
			}
			case R.id.address_item: {
				Intent intent = new Intent(getActivity(),
						AddressManager.class);
				getActivity().startActivity(intent);
			}
				break;
			case R.id.more_item: {
				Intent intent = new Intent(getActivity(),
						MoreActivity.class);
				getActivity().startActivity(intent);
				break;
			}
			default:
				break;
			}
		}
	}
}
