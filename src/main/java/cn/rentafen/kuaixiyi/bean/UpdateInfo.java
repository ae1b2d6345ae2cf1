/*
 * Holds four text fields with plain accessors. All of them are strings, the version number and the
 * date included, so any comparison or parsing is left to the caller.
 */
package cn.rentafen.kuaixiyi.bean;

/**
 * The latest app version as app/getTheLastApp.do reports it.
 */
public class UpdateInfo {

	private String announceDate;
	private String appName;
	private String downloadUrl;
	private String versionNo;

	public String getAnnounceDate() {
		return announceDate;
	}
	public void setAnnounceDate(String announceDate) {
		this.announceDate = announceDate;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public String getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
}
