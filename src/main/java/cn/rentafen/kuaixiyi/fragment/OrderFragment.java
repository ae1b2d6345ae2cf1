/*
 * Shows the signed-in user's orders in a pull-to-refresh list, or a prompt panel when there is no
 * user id or no orders. onCreateView looks up the views and, when the network is up, calls
 * updateState, which either shows the sign-in prompt or calls loadOrders. OrderListCallback then
 * refills orders and orderIds, which are parallel lists read by the item click and long-click
 * listeners. OrderReceiver repeats the sign-in check on a refresh broadcast, and the retry button
 * reruns updateState once the network is back.
 */
package cn.rentafen.kuaixiyi.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.adapter.OrderAdapter;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.myview.AppTitle;
import cn.rentafen.kuaixiyi.util.AppUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class OrderFragment extends Fragment {

	private View rootView;
	private AppTitle titleBar;
	SharedPreferences prefs;

	TextView emptyText;
	Button emptyButton;
	ListView listView;
	PullToRefreshListView refreshListView;
	/**
	 * One Voucher per order record, filled by OrderListCallback and handed to the adapter and the
	 * delete dialog.
	 */
	List orders = new ArrayList();
	OrderAdapter adapter;
	/**
	 * Order ids kept in the same order as orders, so index i in one matches index i in the other.
	 */
	List orderIds = new ArrayList();

	LinearLayout emptyLayout;
	private Button retryButton;

	LinearLayout networkErrorLayout;
	LinearLayout loadingLayout;

	/**
	 * Registered in updateState for the refresh and delete actions; receiverRegistered tells
	 * onDestroy whether there is anything to unregister.
	 */
	private BroadcastReceiver orderReceiver = new OrderReceiver(this);
	private boolean receiverRegistered = false;
	private String TAG = "OrderFragment";

	boolean loggedIn = false;
	String userId = "";

	/**
	 * Cleared when the server reports no orders; the empty-panel button reads it to decide whether
	 * to send the index refresh broadcast.
	 */
	boolean hasOrders = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.order_view, null);

		networkErrorLayout = (LinearLayout) rootView.findViewById(R.id.net_error);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.progress_linear);
		retryButton = (Button) rootView.findViewById(R.id.retry_button);

		titleBar = (AppTitle) rootView.findViewById(R.id.order_view_title);
		emptyText = (TextView) rootView.findViewById(R.id.empty_msg);
		emptyButton = (Button) rootView.findViewById(R.id.empty_login);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_layout);

		refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.order_list);
		listView = refreshListView.getRefreshableView();
		listView.setDividerHeight(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height));

		prefs = getActivity().getSharedPreferences("config",
				getActivity().MODE_PRIVATE);
		// An empty id means no user is signed in, and updateState branches on exactly that.
		userId = prefs.getString("userid", "");

		titleBar.hideBack();
		titleBar.setTitle("");

		retryButton.setOnClickListener(new OrderRetryClickListener(this));

		// Offline, only the error panel shows and nothing loads until the retry button calls
		// updateState.
		if (AppUtils.isNetworkAvailable(getActivity())) {
			networkErrorLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			updateState();
		} else {
			networkErrorLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
		}
		return rootView;
	}

	/**
	 * Asks for page one with up to 10000 rows per page, so all of the user's orders come back in
	 * one response handled by OrderListCallback.
	 */
	final void loadOrders(int pageNum) {
		StringBuilder builder = new StringBuilder();
		builder.append(ServerConfig.baseUrl).append("order/showUserOrder.do?");
		AjaxParams params = new AjaxParams();
		params.put("userId", userId);
		params.put("isPage", "1");
		params.put("pageIndex", "1");
		params.put("countOnEachPage", "10000");
		MyApplication.getCache().post(getActivity(), builder.toString(), params,
				new OrderListCallback(this));
	}

	/**
	 * Picks the sign-in prompt or a fresh load from userId, then wires the empty-panel button,
	 * registers the order receiver and attaches the list click handlers.
	 */
	public void updateState() {
		if (userId.equals("")) {
			Log.i("devlog", "1");
			loggedIn = false;
			emptyLayout.setVisibility(View.VISIBLE);
			refreshListView.setVisibility(View.GONE);
			emptyText.setText("登陆之后才能看到订单哦~");
			emptyButton.setText("");
		} else {
			loggedIn = true;
			emptyLayout.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
			loadOrders(1);
		}
		// Set in both branches because the listener itself checks loggedIn and hasOrders to choose
		// its action.
		emptyButton.setOnClickListener(new OrderLoginClickListener(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction("action.refreshOrder");
		filter.addAction("action.deleteOrder");
		getActivity().registerReceiver(orderReceiver, filter);
		receiverRegistered = true;

		this.listView
				.setOnItemLongClickListener(new OrderItemLongClickListener(this));
		this.listView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Skips unregistering when updateState never ran, as after an offline start with no retry.
		if (receiverRegistered) {
			getActivity().unregisterReceiver(orderReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
