/*
 * Holds one shop's listing as a serializable bean: identity, name, coordinates, state, picture
 * path, service phone, registration date, address, star rating, two distance values, promotion
 * texts, order count and opening and closing times. Most setters store their argument unchanged,
 * but a few normalize their input. Latitude and longitude arrive as strings and are parsed to
 * doubles, a null name or picture path becomes an empty string, and the star level is rounded to
 * one decimal place. Getters return the stored values as they are.
 */
package cn.rentafen.kuaixiyi.bean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AccountInfo implements Serializable {

	/**
	 * Fixed serialization version: data written by one build of this class can be read by another
	 * only while this value and the field layout stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String shopId; // 商户ID   
	private String shopName;//名称
	private double longitude;//经度
	private double latitude;//纬度
	private int state;//所在状态
	private String shopPic;//图片路径
	private String serverNum;//服务电话
	private String regDate;
	private String address;//地址
	private float starLevel;//星级
	private int dist;//距离
	private String hugeBenefits; //全场特惠
	private String singleActivitName; //单项活动名称
	private String partialDiscount; //部分折扣
	private int distance;
	private String orderNum;//订单数
	private String opentime;
	private String closetime;

	public String getShopId() {
		return shopId;
	}

	public String getAddress() {
		return address;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getClosetime() {
		return closetime;
	}

	public int getDist() {
		return dist;
	}

	public int getDistance() {
		return distance;
	}

	public String getHugeBenefits() {
		return hugeBenefits;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getOpentime() {
		return opentime;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getPartialDiscount() {
		return partialDiscount;
	}

	public String getRegDate() {
		return regDate;
	}

	public String getServerNum() {
		return serverNum;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopPic() {
		return shopPic;
	}

	public String getSingleActivitName() {
		return singleActivitName;
	}

	public float getStarLevel() {
		return starLevel;
	}

	public int getState() {
		return state;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setClosetime(String closetime) {
		this.closetime = closetime;
	}

	public void setDist(int dist) {
		this.dist = dist;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setHugeBenefits(String hugeBenefits) {
		this.hugeBenefits = hugeBenefits;
	}

	/**
	 * Parses the text with Double.parseDouble and stores 0.0 for a null argument; text that is not
	 * a number throws NumberFormatException and leaves the previous value in place.
	 */
	public void setLatitude(String latitude) {
		if (latitude==null) {
			this.latitude =0.0;
		}else{
			this.latitude = Double.parseDouble(latitude);
		}
	}

	/**
	 * Same rule as setLatitude: null becomes 0.0 and text that cannot be parsed throws.
	 */
	public void setLongitude(String longitude) {
		if (longitude==null) {
			this.longitude = 0.0;
		}else{
			this.longitude = Double.parseDouble(longitude);
		}
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setPartialDiscount(String partialDiscount) {
		this.partialDiscount = partialDiscount;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public void setServerNum(String serverNum) {
		this.serverNum = serverNum;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	/**
	 * Null is replaced by an empty string, so once this setter has run, getShopName never returns
	 * null.
	 */
	public void setShopName(String shopName) {
		if (shopName==null) {
			shopName = "";
		}
		this.shopName = shopName;
	}

	/**
	 * Applies the same null-to-empty rule as setShopName, here to the picture path.
	 */
	public void setShopPic(String shopPic) {
		if (shopPic == null) {
			shopPic = "";
		}
		this.shopPic = shopPic;
	}

	public void setSingleActivitName(String singleActivitName) {
		this.singleActivitName = singleActivitName;
	}

	public void setStarLevel(float starLevel) {

		// The pattern #.0 keeps exactly one decimal place and drops a leading zero. The US symbols
		// force a dot separator, so Float.valueOf can parse the text in any device locale. With
		// the default HALF_EVEN rounding, 3.46f formats as "3.5" and 0.5f as ".5", which are
		// stored as 3.5 and 0.5.
		DecimalFormat myformat = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));

		this.starLevel = Float.valueOf(myformat.format(starLevel));
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "AccountInfo [shopId=" + shopId + ", shopName=" + shopName
				+ ", longitude=" + longitude + ", latitude=" + latitude
				+ ", state=" + state + ", shopPic=" + shopPic + ", serverNum="
				+ serverNum + ", regDate=" + regDate + ", address=" + address
				+ ", starLevel=" + starLevel + ", dist=" + dist + ", opentime="
				+ opentime + ",hugeBenefits=" + hugeBenefits
				+ ",singleActivitName=" + singleActivitName
				+ ",partialDiscount=" + partialDiscount + ",distance="
				+ distance + ",orderNum=" + orderNum + ", closetime="
				+ closetime + "]";
	}

}
