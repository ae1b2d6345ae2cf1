/*
 * Holds one store as listed: id, name, address, distance, integer rating and logo, all stored and
 * returned unchanged.
 */
package cn.rentafen.kuaixiyi.bean2;

public class StoreInfo {
	private String storeId;
	private String storeName;
	private String storeAddress;
	/**
	 * Distance is a double here, unlike the int distance fields of AccountInfo, so a value copied
	 * from here into AccountInfo loses its fractional part.
	 */
	private double distance;
	private int rating;
	private String logo;

	public String getLogo() {
		return logo;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getRating() {
		return rating;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}


	public double getDistance() {
		return distance;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getStoreAddress() {
		return storeAddress;
	}
}
