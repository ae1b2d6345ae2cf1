/*
 * Holds one price quote: a numeric amount with its unit, plus a title, description and code, each
 * with plain accessors.
 */
package cn.rentafen.kuaixiyi.bean2;

public class PriceQuote {
	/**
	 * The amount is a double kept separate from unit, so the number alone does not say what it
	 * counts.
	 */
	private double amount;
	private String unit;
	private String description;
	private String code;
	private String title;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getAmount() {
		return amount;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getUnit() {
		return unit;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCode() {
		return code;
	}
	
}
