/*
 * Holds seven strings of one payment method. id is read as both getType and getPayType, logoUrl as
 * getIconUrl and payName as getTitle; remark, sque, status and timeOut have setters only.
 */
package unnamed;

/**
 * A payment method of the pay screen.
 */
public class PayItem {
	private String id;
	private String logoUrl;
	private String payName;
	private String remark;
	private String sque;
	private String status;
	private String timeOut;
	/**
	 * getType and getPayType return the same id, so a check written against either name sees the
	 * same value.
	 */
	public String getType() {
		return id;
	}
	public String getPayType() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIconUrl() {
		return logoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public String getTitle() {
		return payName;
	}
	public void setPayName(String payName) {
		this.payName = payName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSque(String sque) {
		this.sque = sque;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTimeOut(String timeOut) {
		this.timeOut = timeOut;
	}
}
