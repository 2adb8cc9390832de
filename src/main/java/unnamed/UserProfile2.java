/*
 * Holds ten strings of a user record, each stored unchanged by its setter. signature, userId,
 * avatarUrl, gender, region, level, experience and registeredAt come back through getters of the
 * same name.
 */
package unnamed;

/**
 * A gift I received: the gift and its sender.
 */
public class UserProfile2 {
	private String birthday;
	private String signature;
	private String userId;
	private String avatarUrl;
	private String gender;
	private String city;
	private String region;
	/**
	 * Level and experience are kept as text and nothing here parses or range-checks them, so
	 * numeric use must handle null or non-digit values.
	 */
	private String level;
	private String experience;
	/**
	 * Held in whatever format it was set in; no date parsing happens here.
	 */
	private String registeredAt;
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getExperience() {
		return experience;
	}
	public void setExperience(String experience) {
		this.experience = experience;
	}
	public String getRegisteredAt() {
		return registeredAt;
	}
	public void setRegisteredAt(String registeredAt) {
		this.registeredAt = registeredAt;
	}
}
