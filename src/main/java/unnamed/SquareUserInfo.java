/*
 * Holds a user's profile strings, each written by its own setter and returned as stored.
 * getAvatarUrl reads avatar, getMarriage reads marry and getName reads nickname.
 */
package unnamed;

/**
 * A user of the square's user list.
 */
public class SquareUserInfo {
	private String userId;
	/**
	 * Age, height and the other numbers are kept as text; nothing here parses them.
	 */
	private String age;
	private String city;
	private String degree;
	private String avatar;
	private String height;
	private String house;
	private String marry;
	private String nickname;
	private String province;
	private String vip;
	/**
	 * No setter writes reason, so getReason returns null unless the field is filled by some other
	 * means.
	 */
	private String reason;
	/**
	 * likeStatus and talkStatus start as "0" and have no setter, so their getters return "0"
	 * unless the fields are filled by some other means.
	 */
	private String likeStatus = "0";
	private String talkStatus = "0";
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getAvatarUrl() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setHouse(String house) {
		this.house = house;
	}
	public String getMarriage() {
		return marry;
	}
	public void setMarry(String marry) {
		this.marry = marry;
	}
	public String getName() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	public String getReason() {
		return reason;
	}
	public String getLikeStatus() {
		return likeStatus;
	}
	public String getTalkStatus() {
		return talkStatus;
	}
}
