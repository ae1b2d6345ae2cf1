/*
 * Holds the ids of one order with bare getters and setters; every field is null until set.
 */
package cn.rentafen.kuaixiyi.bean;

import java.io.Serializable;

/**
 * One order of the "order/userTimer.do" reply, filled by fastjson. MyReceiver puts it in the
 * notification's intent, so it is Serializable.
 */
public class Order implements Serializable {

	/**
	 * An explicit id keeps serialized copies readable after compatible changes to the class,
	 * instead of depending on a computed id.
	 */
	private static final long serialVersionUID = 1L;

	private String userOrderId; // 订单ID
	private String userOrderNo; // 订单编号
	private String shopId; // 商户ID

	public String getUserOrderId() {
		return userOrderId;
	}

	public void setUserOrderId(String userOrderId) {
		this.userOrderId = userOrderId;
	}

	public String getUserOrderNo() {
		return userOrderNo;
	}

	public void setUserOrderNo(String userOrderNo) {
		this.userOrderNo = userOrderNo;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
