/*
 * Holds the price as a double and the item list as it was given; the list is stored by reference,
 * not copied.
 */
package cn.rentafen.kuaixiyi.bean;

import java.util.List;

/**
 * An order's original price and its lines, as OrderDetailHandler reads them.
 */
public class OrderState {

	private double price; // 原价
	private List<PriceItem> items; // 订单明细

	public void setPrice(double price) {
		this.price = price;
	}

	public void setItems(List<PriceItem> items) {
		this.items = items;
	}
}
