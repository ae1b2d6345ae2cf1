/*
 * Describes one line of an order's price breakdown: the order item id, unit price, quantity, name,
 * per-item discount and discounted price, all through plain accessors.
 */
package cn.rentafen.kuaixiyi.bean;

import java.io.Serializable;

public class PriceItem implements Serializable {

	/**
	 * 订单明细表ID
	 * */
	private String orderitemId;

	/**
	 * 单品价格
	 */
	private double price;

	/**
	 * 数量
	 */
	private int num;

	/**
	 * 单品/组件名称
	 * */
	private String name;

	/**
	 * 单品优惠部分
	 */
	private double itemDiscount;

	/**
	 * 单品折后价
	 */
	private String discountPrice;

	public String getDiscountPrice() {
		return discountPrice;
	}

	public double getItemDiscount() {
		return itemDiscount;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getOrderitemId() {
		return orderitemId;
	}

	public double getPrice() {
		return price;
	}

	/**
	 * The discounted price is kept as text while price and itemDiscount are doubles. Nothing here
	 * derives one value from the others, so callers must keep them consistent.
	 */
	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public void setItemDiscount(double itemDiscount) {
		this.itemDiscount = itemDiscount;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Any int is accepted here; zero or negative quantities are not rejected.
	 */
	public void setNum(int num) {
		this.num = num;
	}

	public void setOrderitemId(String orderitemId) {
		this.orderitemId = orderitemId;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "PriceItem [orderitemId=" + orderitemId + ", price=" + price
				+ ", num=" + num + ",itemDiscount=" + itemDiscount
				+ ",discountPrice=" + discountPrice + ", name=" + name + "]";
	}

}
