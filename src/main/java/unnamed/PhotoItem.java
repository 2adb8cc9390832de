/*
 * Holds ten strings of one photo and reads most of them through several getter names. id is
 * returned by getId, getPhotoId, getPath and getPhotoUrl; uuid by getUserId; bpUrl by getImageUrl;
 * clickType by getUnlockCode, getFirst and getName; clickWord by getTipText, getSecond and
 * getDescription; pCount by getNumber and getViewCount; pType by nine flag getters; isPay by three
 * status getters.
 */
package unnamed;

/**
 * A photo of the photo wall: its owner, big and small picture, privacy type ("0" public,
 * "1" VIP only), whether it is paid for, the view count and the tip shown for a locked photo.
 */
public class PhotoItem {
	private String id;
	private String uuid;
	private String bpUrl;
	/**
	 * spUrl and pPrice have setters only.
	 */
	private String spUrl;
	private String clickType;
	private String clickWord;
	private String pCount;
	private String pPrice;
	private String pType;
	private String isPay;
	public String getId() {
		return id;
	}
	public String getPhotoId() {
		return id;
	}
	public String getPath() {
		return id;
	}
	/**
	 * getPhotoUrl returns the id, not bpUrl; the big picture's url is read through getImageUrl.
	 */
	public String getPhotoUrl() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserId() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getImageUrl() {
		return bpUrl;
	}
	public void setBpUrl(String bpUrl) {
		this.bpUrl = bpUrl;
	}
	public void setSpUrl(String spUrl) {
		this.spUrl = spUrl;
	}
	public String getUnlockCode() {
		return clickType;
	}
	public String getFirst() {
		return clickType;
	}
	public String getName() {
		return clickType;
	}
	public void setClickType(String clickType) {
		this.clickType = clickType;
	}
	public String getTipText() {
		return clickWord;
	}
	public String getSecond() {
		return clickWord;
	}
	public String getDescription() {
		return clickWord;
	}
	public void setClickWord(String clickWord) {
		this.clickWord = clickWord;
	}
	public String getNumber() {
		return pCount;
	}
	public String getViewCount() {
		return pCount;
	}
	public void setPCount(String pCount) {
		this.pCount = pCount;
	}
	public void setPPrice(String pPrice) {
		this.pPrice = pPrice;
	}
	/**
	 * All nine getters down to getScopeFlag return pType: after setType("1"), both getVipOnly()
	 * and getOpenFlag() return "1".
	 */
	public String getType() {
		return pType;
	}
	public String getStatus() {
		return pType;
	}
	public String getPrivacy() {
		return pType;
	}
	public String getPrivacyFlag() {
		return pType;
	}
	public String getLockFlag() {
		return pType;
	}
	public String getVipFlag() {
		return pType;
	}
	public String getVipOnly() {
		return pType;
	}
	public String getOpenFlag() {
		return pType;
	}
	public String getScopeFlag() {
		return pType;
	}
	/**
	 * setPType and setType both write pType, so whichever runs last decides every flag getter.
	 */
	public void setPType(String pType) {
		this.pType = pType;
	}
	public void setType(String pType) {
		this.pType = pType;
	}
	/**
	 * getAccessFlag, getRequestStatus and getViewStatus all return isPay.
	 */
	public String getAccessFlag() {
		return isPay;
	}
	public String getRequestStatus() {
		return isPay;
	}
	public String getViewStatus() {
		return isPay;
	}
	/**
	 * setIsPay and setRequestStatus both write isPay; the last call wins.
	 */
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public void setRequestStatus(String isPay) {
		this.isPay = isPay;
	}
}
