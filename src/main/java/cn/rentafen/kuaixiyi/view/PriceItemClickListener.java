/*
 * Opens PriceChildActivity for the tapped category in ShowShopDetailActivity.mainTypes. It passes
 * the category's name, its id as pId, and the selected tab as shop_type.
 */
package cn.rentafen.kuaixiyi.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PriceItemClickListener implements AdapterView.OnItemClickListener {

	final ShowShopDetailActivity activity;

	PriceItemClickListener(ShowShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {

		Intent intent = new Intent(activity, PriceChildActivity.class);

		intent.putExtra("name", activity.mainTypes.get(position).getCategoryName());
		intent.putExtra("pId", activity.mainTypes.get(position).getCategoryId());
		// Appending an empty string turns the tab number into text, so 1 becomes "1".
		intent.putExtra("shop_type", activity.selectedTab + "");
		activity.startActivity(intent);

	}
}
