/*
 * Holds one shop's fields with plain getters and setters. The text fields are null until set, and
 * the two counts default to 0.
 */
package cn.rentafen.kuaixiyi.bean;

/**
 * One favourite shop as userSC/scListNew.do sends it; fastjson fills it through the setters.
 */
public class SCInfo {

	private String shopId;//商户ID
	private String shopName;//名称
	private String shopPic;//图片路径
	private String address;//地址
	/**
	 * A whole number; CollectShopAdapter shows it with the suffix 米, e.g. 350 becomes "350米".
	 */
	private int dist;//距离
	/**
	 * CollectShopAdapter shows it with the suffix 次.
	 */
	private int serverNum;//服务次数

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopPic() {
		return shopPic;
	}

	public void setShopPic(String shopPic) {
		this.shopPic = shopPic;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getDist() {
		return dist;
	}

	public void setDist(int dist) {
		this.dist = dist;
	}

	public int getServerNum() {
		return serverNum;
	}

	public void setServerNum(int serverNum) {
		this.serverNum = serverNum;
	}
}
