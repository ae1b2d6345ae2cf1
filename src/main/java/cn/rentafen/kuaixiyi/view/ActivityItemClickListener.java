/*
 * Reacts to a tap on a row of ShopActivityPage's activity list by marking that row selected and
 * copying its values into page fields that RechargeClickListener reads.
 */
package cn.rentafen.kuaixiyi.view;

import android.view.View;
import android.widget.AdapterView;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {

	final ShopActivityPage page;

	ActivityItemClickListener(ShopActivityPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		page.adapter.setSelected(position);
		page.adapter.notifyDataSetChanged();
		// StoreInfo fields are reused here: ActivityListCallback puts pay_amount in storeId, flag
		// in rating and activitId in logo.
		page.rechargeAmount = page.activities.get(position).getStoreId();
		page.selectedIndex = page.activities.get(position).getRating();
		page.extraText = page.activities.get(position).getLogo();
		page.activitySelected = true;
	}
}
