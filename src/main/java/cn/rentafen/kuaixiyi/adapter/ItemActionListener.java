/*
 * Two row callbacks, each receiving the clicked view and the row position.
 */
package cn.rentafen.kuaixiyi.adapter;

import android.view.View;

public interface ItemActionListener {
	
	void onItemClick(View v, int position);
	void onItemAction(View v, int position);
}
