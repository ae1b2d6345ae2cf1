/*
 * Plain holder for an address, with one getter and setter per field and no checks. Every field is
 * null until it is set, so callers must handle a missing province, city, district or detail text.
 */
package cn.rentafen.kuaixiyi.bean;

/**
 * One delivery address of the user, as the address list and the login answer give it.
 */
public class Address {

	/**
	 * 地址主键
	 */
	private String dzId;

	/**
	 * 收货人
	 */
	private String username;

	private String provinceName;
	private String cityName;
	private String districtName;

	/**
	 * 详细地址
	 */
	private String dzContent;

	public String getDzId() {
		return dzId;
	}

	public void setDzId(String dzId) {
		this.dzId = dzId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getDzContent() {
		return dzContent;
	}

	public void setDzContent(String dzContent) {
		this.dzContent = dzContent;
	}
}
