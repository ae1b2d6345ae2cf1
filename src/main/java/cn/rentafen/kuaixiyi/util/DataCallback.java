/*
 * Receives loaded data with a state string, either as a list or as one order detail.
 */
package cn.rentafen.kuaixiyi.util;

import cn.rentafen.kuaixiyi.bean2.OrderDetail;

import java.util.List;

public interface DataCallback {

	@SuppressWarnings("rawtypes")
	void onResult(List data, String state);
	
	void onResult(OrderDetail data, String state);
}
