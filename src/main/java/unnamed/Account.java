/*
 * Keeps a user summary as eight string fields with plain getters and setters, plus five read-only
 * aliases that return some of those fields under other names. Nothing is parsed, so age and height
 * stay exactly the text that was set.
 */
package unnamed;

public class Account {
	private String age;
	private String faceUrl;
	private String height;
	private String id;
	private String integrity;
	private String nickname;
	private String province;
	private String vip;
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getFaceUrl() {
		return faceUrl;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIntegrity() {
		return integrity;
	}
	public void setIntegrity(String integrity) {
		this.integrity = integrity;
	}
	public String getNickname() {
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
	public String getVip() {
		return vip;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	/**
	 * Aliases have no setters and no storage of their own. getAvatarUrl reads faceUrl, getUid
	 * reads id, getAuthStatus reads integrity and getVipStatus reads vip, so calling a field's
	 * setter changes its alias too.
	 */
	public String getAvatarUrl() {
		return faceUrl;
	}
	public String getUid() {
		return id;
	}
	public String getAuthStatus() {
		return integrity;
	}
	public String getVipStatus() {
		return vip;
	}
	/**
	 * Returns province, the only alias over that field.
	 */
	public String getExtraInfo() {
		return province;
	}
}
