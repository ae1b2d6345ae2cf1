package cn.rentafen.kuaixiyi.widget;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {

	/**
	 * Called after the current item of the wheel changed from oldValue to newValue.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
