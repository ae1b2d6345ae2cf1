/*
 * Holds a signed-in member's profile: id, balance, name, phone, email, avatar, nickname, the vip
 * and verified flags, and a token. Every member is a plain accessor with no checks.
 */
package cn.rentafen.kuaixiyi.bean2;

public class MemberInfo {
	private String memberId;
	/**
	 * A float balance holds only about seven significant digits, so a value such as 0.1 is stored
	 * approximately.
	 */
	private float balance;
	private String name;
	private String phone;
	private String email;
	private String avatar;
	/**
	 * Both flags default to false until their setters are called.
	 */
	private boolean vip;
	private boolean verified;
	/**
	 * The token is kept exactly as given; this class neither reads nor validates it.
	 */
	private String token;
	private String nickname;
	
	public String getToken() {
		return token;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public boolean isVip() {
		return vip;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isVerified() {
		return verified;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getEmail() {
		return email;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public float getBalance() {
		return balance;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}
}
