/*
 * Holds one region entry (code, zipcode, label, level, index and total) with plain accessors.
 */
package cn.rentafen.kuaixiyi.bean2;

public class RegionInfo {
	 /**
	  * These fields have no access modifier, so classes in this package can read and write them
	  * directly, bypassing the setters.
	  */
	 String code;
	 String zipcode;
	 String label;
	 int level;
	 int index;
	 int total;
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLabel() {
		return label;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getLevel() {
		return level;
	}
	public String getCode() {
		return code;
	}
	public String getZipcode() {
		return zipcode;
	}
	
	
	
}
