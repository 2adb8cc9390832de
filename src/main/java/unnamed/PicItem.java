/*
 * Holds eight strings of one picture and reads several through more than one getter name. id is
 * read by getPicId; clickType by getPrice and getTitle; clickWord by getDiscountPrice and
 * getMessage; pType by eight getters from getState to getAccessLevel; pUrl by getUrl; isPay by
 * getUnlockFlag, getBuyStatus and getTopFlag.
 */
package unnamed;

/**
 * A picture of a user's profile album: privacy type, whether it is paid for, its url and the
 * tip shown for a locked picture.
 */
public class PicItem {
	private String id;
	private String clickType;
	private String clickWord;
	/**
	 * pCount and pPrice have setters only.
	 */
	private String pCount;
	private String pPrice;
	private String pType;
	private String pUrl;
	private String isPay;
	public String getPicId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * getPrice returns clickType, not pPrice, so the value read here is whatever setClickType
	 * stored.
	 */
	public String getPrice() {
		return clickType;
	}
	public String getTitle() {
		return clickType;
	}
	public void setClickType(String clickType) {
		this.clickType = clickType;
	}
	/**
	 * getDiscountPrice and getMessage both return clickWord.
	 */
	public String getDiscountPrice() {
		return clickWord;
	}
	public String getMessage() {
		return clickWord;
	}
	public void setClickWord(String clickWord) {
		this.clickWord = clickWord;
	}
	public void setPCount(String pCount) {
		this.pCount = pCount;
	}
	public void setPPrice(String pPrice) {
		this.pPrice = pPrice;
	}
	/**
	 * These eight getters all return pType, so any of them reads the same value.
	 */
	public String getState() {
		return pType;
	}
	public String getStatus() {
		return pType;
	}
	public String getAccessType() {
		return pType;
	}
	public String getPrivateFlag() {
		return pType;
	}
	public String getVipFlag() {
		return pType;
	}
	public String getPrivateType() {
		return pType;
	}
	public String getPrivacyType() {
		return pType;
	}
	public String getAccessLevel() {
		return pType;
	}
	public void setPType(String pType) {
		this.pType = pType;
	}
	public String getUrl() {
		return pUrl;
	}
	public void setPUrl(String pUrl) {
		this.pUrl = pUrl;
	}
	/**
	 * These three getters all return isPay.
	 */
	public String getUnlockFlag() {
		return isPay;
	}
	public String getBuyStatus() {
		return isPay;
	}
	public String getTopFlag() {
		return isPay;
	}
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
}
