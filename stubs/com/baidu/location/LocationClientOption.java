/*
 * Stand-in for Baidu's location options (the device's location service can't be had here):
 * LocationClient reports the same fix whatever is asked, so the options are only kept.
 */
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Battery_Saving
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setAddrType(String addrType) {
	}
}
