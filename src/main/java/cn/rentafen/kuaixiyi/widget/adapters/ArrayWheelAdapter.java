/*
 * Serves WheelView from a string array: the count is the array's length and getItemText indexes it
 * directly, so callers must check bounds.
 */
package cn.rentafen.kuaixiyi.widget.adapters;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器
 */
public class ArrayWheelAdapter {

	private String[] items;

	public ArrayWheelAdapter(Context context, String[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItemText(int index) {
		return items[index];
	}
}
