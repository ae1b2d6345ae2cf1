/*
 * Routes taps on the bottom navigation bar's home, mine and order items to activities, using the
 * owning HomeViewBottom's context and its preferences field; any other view id is ignored.
 */
package cn.rentafen.kuaixiyi.myview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.rentafen.kuaixiyi.MyApplication;
import cn.rentafen.kuaixiyi.R;
import cn.rentafen.kuaixiyi.view.BusinessListActivity;
import cn.rentafen.kuaixiyi.view.HomeActivity;
import cn.rentafen.kuaixiyi.view.LoginActivity;
import cn.rentafen.kuaixiyi.view.MyCenterActivity;

class BottomNavClickListener implements View.OnClickListener {

	final HomeViewBottom bottomView;

	BottomNavClickListener(HomeViewBottom bottomView) {
		this.bottomView = bottomView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.home: {
			// 1 表示当前已在首页
			if (MyApplication.selectedPosition == 1) {
				Toast.makeText(bottomView.context, "已经是首页了", 2).show();
				return;
			}
			Intent intent = new Intent(bottomView.context, HomeActivity.class);
			bottomView.context.startActivity(intent);
			return;
		}

		default:
			return;

		case R.id.mine: {
			// Reloads the "config" preferences on every tap and stores them on the owning view, so
			// the login check sees the latest saved user id.
			bottomView.preferences = bottomView.context.getSharedPreferences(
					"config", Context.MODE_PRIVATE);
			// A missing or empty userid sends the user to login instead of the personal center.
			if (bottomView.preferences.getString("userid", "").equals("")) {
				Intent intent = new Intent(bottomView.context,
						LoginActivity.class);
				bottomView.context.startActivity(intent);
				return;
			}
			Intent intent = new Intent(bottomView.context, MyCenterActivity.class);
			bottomView.context.startActivity(intent);
			return;
		}

		case R.id.order: {
			// 启动商家
			Intent intent = new Intent(bottomView.context, BusinessListActivity.class);
			bottomView.context.startActivity(intent);
			return;
		}
		}
	}
}
