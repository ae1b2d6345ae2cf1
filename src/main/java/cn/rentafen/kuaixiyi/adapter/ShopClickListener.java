/*
 * Opens ShopActivityPage from the adapter's context for the clicked shop row. It passes the user
 * id and shop id captured when the row was bound as the "userId" and "shopId" intent extras.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.content.Intent;
import android.view.View;

import cn.rentafen.kuaixiyi.view.ShopActivityPage;

class ShopClickListener implements View.OnClickListener{
	final ShopAdapter adapter;
	private final String userId;
	private final String shopId;

	ShopClickListener(ShopAdapter shopAdapter, String userId, String shopId) {
		adapter=shopAdapter;
		this.userId=userId;
		this.shopId=shopId;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(adapter.context,ShopActivityPage.class);
		intent.putExtra("userId", userId);
		intent.putExtra("shopId",shopId);
		adapter.context.startActivity(intent);
	}
}
