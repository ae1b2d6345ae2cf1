/*
 * Receives the newly shown view and its adapter position.
 */
package cn.rentafen.kuaixiyi.myview;

import android.view.View;

/**
 * Told by a ViewFlow each time it shows another item.
 */
public interface FlowHost {
	void onSwitched(View view, int position);
}
