/*
 * Reacts to push broadcasts from JPushInterface. For a custom message it reads the saved user id,
 * broadcasts action.refreshOrder with that id, and posts the id to order/userTimer.do.
 * OrderListCallback parses the reply and calls showOrderNotification for each order. The other
 * actions read extras but start no work.
 */
package cn.rentafen.kuaixiyi.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.bean.Order;
import cn.rentafen.kuaixiyi.config.ServerConfig;
import cn.rentafen.kuaixiyi.view.CopyOfAlreadyOrderActivity;
import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxParams;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	
	Context context;
	/**
	 * Sent by OrderListCallback once, after all notifications for a non-empty order list have been
	 * posted.
	 */
	final Intent refreshIntent = new Intent("");
	private NotificationManager notificationManager;
	private SharedPreferences preferences;
	private String userId;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		
		// Stored so showOrderNotification and OrderListCallback, which run after this call, can
		// reach a context.
		this.context = context;
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		} 
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
			userId = preferences.getString("userid", "");
			Intent refreshOrderIntent = new Intent();
			refreshOrderIntent.setAction("action.refreshOrder");
			refreshOrderIntent.putExtra("userId", userId);
			context.sendBroadcast(refreshOrderIntent);
			// Must run after userId is assigned above, since requestUserTimer reads the field
			// rather than a parameter.
			requestUserTimer();
		} 
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
		} 
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

		} 
		else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			
		} 
		else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())){
			intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
		}
	}
	
	/**
	 * Static, so every receiver instance shares them; OrderListCallback replaces orders on each
	 * successful reply but only adds to ordersById, never clearing it.
	 */
	public static List orders;
	public static Map ordersById = new HashMap();
	
	private void requestUserTimer() {
		String url = ServerConfig.baseUrl + "order/userTimer.do?";
		AjaxParams params = new AjaxParams();
		
		params.put("userId", userId);
		// The reply goes to OrderListCallback, which keeps this receiver to reach its context and
		// notification method.
		MyApplication.getCache().post(null, url, params, new OrderListCallback(this));
	}
	
	final void showOrderNotification(final Order order, final int id) {
		final String title = "您的订单有更新";
		String subTitle = "" + order.getUserOrderNo();
		
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		final Intent intent = new Intent(context, CopyOfAlreadyOrderActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("order", order);
		bundle.putBoolean("isPush", true);
		intent.putExtras(bundle);
		
		// The order id serves as both request code and notification id, so each order gets its own
		// entry, and a later update for the same order replaces the earlier one with fresh extras.
		final PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		final Notification notification = new Notification();
		
		// Auto-cancel removes the notification once tapped; recoverBuilder carries these settings
		// into the builder that adds title, text and tap intent.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.miniicon;
		notification.tickerText = title;
		notification.defaults = Notification.DEFAULT_SOUND;
		notificationManager.notify(id, Notification.Builder.recoverBuilder(context, notification)
				.setContentTitle(title).setContentText(subTitle).setContentIntent(pendingIntent).build());
	}
}
