/*
 * Holds nine strings of one notification: target user id and type, content, icon, notification
 * type, big and small image, title and target url. All nine have setters, but only tuid, title,
 * ntType and ntContent can be read back.
 */
package unnamed;

/**
 * A pushed notification.
 */
public class NotifyBean {
	/**
	 * Read through getTuid; the matching type tuType has a setter only.
	 */
	private String tuid;
	private String ntContent;
	private String ntIcon;
	private String ntType;
	private String tuType;
	private String bigImg;
	private String smallImg;
	private String title;
	private String toUrl;
	public void setTuid(String tuid) {
		this.tuid = tuid;
	}
	public void setNtContent(String ntContent) {
		this.ntContent = ntContent;
	}
	public void setNtIcon(String ntIcon) {
		this.ntIcon = ntIcon;
	}
	public void setNtType(String ntType) {
		this.ntType = ntType;
	}
	public void setTuType(String tuType) {
		this.tuType = tuType;
	}
	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}
	public void setSmallImg(String smallImg) {
		this.smallImg = smallImg;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setToUrl(String toUrl) {
		this.toUrl = toUrl;
	}
	public String getTuid() {
		return tuid;
	}
	public String getTitle() {
		return title;
	}
	public String getNtType() {
		return ntType;
	}
	public String getNtContent() {
		return ntContent;
	}
}
