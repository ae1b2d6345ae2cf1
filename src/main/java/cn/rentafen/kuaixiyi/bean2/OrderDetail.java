/*
 * Describes one order for display: its number, payment method and status, timestamps, goods,
 * weight, size, count, receiver, phone and address, order state, level, tag and display texts. All
 * values are stored and returned unchanged. Timestamps and payment fields are plain strings, and
 * nothing here parses or formats them.
 */
package cn.rentafen.kuaixiyi.bean2;

public class OrderDetail {
	
	private String orderNo; // 订单编号
	private String payMethod; // 付款方式
	private String payStatus; // 支付状态
	
	/**
	 * Remark, title, subtitle and note are free text, and this class imposes no format on them.
	 */
	private String remark;
	private String createTime; // 创建时间
	/**
	 * This class declares a getter but no setter for updateTime, so nothing in it assigns a value.
	 */
	private String updateTime; // 最后更新时间
	
	/**
	 * Likewise, goodsName is only read, never assigned, by this class.
	 */
	private String goodsName; // 物品名称
	/**
	 * Weight is a float and count an int; neither setter rejects zero or negative values.
	 */
	private float weight; // 重量
	private String size; // 尺寸
	private String phone; // 电话
	private int count; // 件数
	private String receiver; // 收件人
	private String address; // 地址
	/**
	 * state and level are bare ints whose meaning comes from whoever fills the object; this class
	 * does not check their range.
	 */
	private int state; // 订单状态
	private int level; // 档次
	private String tag; // 标签
	private String title;
	private String subtitle;
	private String note;

	public String getTitle() {
		return title;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getNote() {
		return note;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getLevel() {
		return level;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public int getState() {
		return state;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public int getCount() {
		return count;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPhone() {
		return phone;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getSize() {
		return size;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public String getRemark() {
		return remark;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public float getWeight() {
		return weight;
	}
}
