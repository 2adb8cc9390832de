/*
 * Mutable holder of a user's string fields, all null until set. Several getters share one field:
 * four of them return the user id, and getAddress returns the city.
 */
package unnamed;

/**
 * A recommended user offered for greeting.
 */
public class GalleryItem {
	private String userId;
	private String age;
	private String city;
	private String degree;
	private String avatar;
	private String height;
	private String house;
	private String isLike;
	private String isSayHi;
	private String marry;
	private String nickname;
	private String province;
	private String vip;
	public String getUserId() {
		return userId;
	}
	/**
	 * getUid, getId and getTuid all read userId, so setUserId changes all four results.
	 */
	public String getUid() {
		return userId;
	}
	public String getId() {
		return userId;
	}
	public String getTuid() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Age is kept as a raw string.
	 */
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	/**
	 * Returns city, the value setCity stores; province is kept separately.
	 */
	public String getAddress() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	/**
	 * Reads avatar, written by setAvatar.
	 */
	public String getAvatarUrl() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	/**
	 * Height is a string as given, not a parsed number.
	 */
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setHouse(String house) {
		this.house = house;
	}
	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}
	public void setIsSayHi(String isSayHi) {
		this.isSayHi = isSayHi;
	}
	public void setMarry(String marry) {
		this.marry = marry;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
}
