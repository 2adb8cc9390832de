/*
 * Holds three strings, giftCode, icon and quantity, with plain accessors.
 */
package unnamed;

public class Contact {
	private String giftCode;
	private String icon;
	private String quantity;
	public String getGiftCode() {
		return giftCode;
	}
	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	/**
	 * getCount and getGiftCount both return quantity, and getGiftText returns icon, not giftCode.
	 */
	public String getCount() {
		return quantity;
	}
	public String getGiftCount() {
		return quantity;
	}
	public String getGiftText() {
		return icon;
	}
}
