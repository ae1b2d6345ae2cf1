/*
 * Carries one priced service entry for a shop: its kind, name and price as text, an optional
 * high/low range, an activity name, a category id and name, a discount and a parent id. Every
 * member is a plain accessor except getPriceInt, which parses the stored price text on each call.
 */
package cn.rentafen.kuaixiyi.bean;

import java.io.Serializable;

public class ClosePrice implements Serializable {
	
	private String jwId;
	private String shopId;//商户ID
	private String kind;//类型
	private String sName;//名称
	private String price;//价格
	/**
	 * These are boxed Doubles, so high and low stay null until set, and unboxing a null one into a
	 * double throws NullPointerException.
	 */
	private Double high;
	private Double low;
	
	private String activitName;
	private String categoryId; //分类类型ID
	private String categoryName;//分类名称
	private String discount;
	private String parentId;
	
	
	
	public String getActivitName() {
		return activitName;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public String getDiscount() {
		return discount;
	}
	public Double getHigh() {
		return high;
	}
	public String getJwId() {
		return jwId;
	}
	public String getKind() {
		return kind;
	}
	public Double getLow() {
		return low;
	}
	public String getParentId() {
		return parentId;
	}
	public String getPrice() {
		return price;
	}
	/**
	 * Uses Integer.parseInt on the stored text: "25" gives 25, while a decimal price such as
	 * "25.5" or a null price throws NumberFormatException.
	 */
	public int getPriceInt() {	
		return Integer.parseInt(price);
	}
	public String getSName() {
		return sName;
	}
	public String getShopId() {
		return shopId;
	}
	/**
	 * A second getter/setter pair for the same sName field as getSName/setSName, so a value
	 * written under either name is seen by both.
	 */
	public String getsName() {
		return sName;
	}
	public void setActivitName(String activitName) {
		this.activitName = activitName;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setHigh(Double high) {
		this.high = high;
	}
	public void setJwId(String jwId) {
		this.jwId = jwId;
	}
	public void setKind(String kind) {
		this.kind = kind;
	}
	public void setLow(Double low) {
		this.low = low;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public void setPrice(String price) {
		this.price = price;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public void setsName(String sName) {
		this.sName = sName;
	}
	/**
	 * Includes only the first five fields.
	 */
	@Override
	public String toString() {
		return "ClosePrice [jwId=" + jwId + ", shopId=" + shopId + ", kind="
				+ kind + ", sName=" + sName + ", price=" + price + "]";
	}
	
}
