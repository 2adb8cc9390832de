/*
 * Mutable holder of a listed user's string fields, null until set; some getters use other names
 * for their field.
 */
package unnamed;

/**
 * A user of the published greeting lists.
 */
public class GreetUser {
	private String userId;
	private String age;
	private String city;
	private String avatarUrl;
	private String province;
	private String vip;
	private String time;
	private String sexual;
	/**
	 * Reads userId; there is no getUserId.
	 */
	public String getUid() {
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
	/**
	 * Returns city.
	 */
	public String getInfo() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	/**
	 * Returns province, so getInfo and getDesc give city and province separately.
	 */
	public String getDesc() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	/**
	 * time is returned as the raw string that was set, with no parsing.
	 */
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * Returns sexual as stored.
	 */
	public String getSex() {
		return sexual;
	}
	public void setSexual(String sexual) {
		this.sexual = sexual;
	}
}
