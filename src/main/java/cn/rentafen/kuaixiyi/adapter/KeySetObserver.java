/*
 * On each data change, rebuilds the static ClosePriceAdapter.groupKeys from priceMap's key set, so
 * the group order follows that map's iteration order.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.database.DataSetObserver;

class KeySetObserver extends DataSetObserver {
	final ClosePriceAdapter owner;

	KeySetObserver(ClosePriceAdapter closePriceAdapter) {
		owner = closePriceAdapter;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		ClosePriceAdapter.groupKeys = (String[]) ClosePriceAdapter.priceMap.keySet()
				.toArray(new String[0]);
	}
}
