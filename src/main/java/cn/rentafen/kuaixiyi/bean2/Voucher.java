/*
 * Describes one voucher: id, quantity, validity start and end dates, title, status, description
 * and code.
 */
package cn.rentafen.kuaixiyi.bean2;

public class Voucher {
	/**
	 * These fields are package-private, so code in the same package can access them directly.
	 * startDate has a setter but no getter, so direct field access is the only way to read it.
	 */
	String voucherId;
	int quantity;
	/**
	 * Dates are kept as plain strings; nothing here parses or compares them.
	 */
	String startDate;
	String endDate;
	String title;
	int status;
	String description;
	String code;
	public String getCode() {
		return code;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	public int getStatus() {
		return status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}
	public String getVoucherId() {
		return voucherId;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getEndDate() {
		return endDate;
	}
}
