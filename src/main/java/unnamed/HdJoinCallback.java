/*
 * Mutable holder of a user's string fields, null until set; only the id and the image URL can be
 * read back here.
 */
package unnamed;

/**
 * A nearby user of the footer cards on the letters screen.
 */
public class HdJoinCallback {
	private String id;
	private String age;
	private String city;
	private String degree;
	private String faceUrl;
	private String height;
	private String nickname;
	private String province;
	private String vip;
	public void setId(String id) {
		this.id = id;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	/**
	 * Height and age are stored as raw strings.
	 */
	public void setHeight(String height) {
		this.height = height;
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
	/**
	 * Returns id under the name getTuid, so setId controls it.
	 */
	public String getTuid() {
		return id;
	}
	/**
	 * Returns faceUrl, the value setFaceUrl stores.
	 */
	public String getImageUrl() {
		return faceUrl;
	}
}
