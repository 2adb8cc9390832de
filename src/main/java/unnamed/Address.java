/*
 * Holds six string values with plain accessors, plus read-only aliases that return existing fields
 * under other names. Each alias changes whenever its field's setter is called.
 */
package unnamed;

public class Address {
	private String icon;
	private String money;
	private String showColour;
	private String showMsg;
	private String vipMonth;
	private String describe;
	
	public String getIcon() {
		return this.icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	
	public String getMoney() {
		return this.money;
	}

	public void setMoney(String money) {
		this.money = money;
	}


	public String getShowColour() {
		return this.showColour;
	}

	public void setShowColour(String showColour) {
		this.showColour = showColour;
	}
	

	public String getShowMsg() {
		return this.showMsg;
	}

	public void setShowMsg(String showMsg) {
		this.showMsg = showMsg;
	}
	
	public String getVipMonth() {
		return this.vipMonth;
	}

	public void setVipMonth(String vipMonth) {
		this.vipMonth = vipMonth;
	}
	
	public String getDescribe() {
		return this.describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
	/**
	 * getDays and getTime both return vipMonth, getPrice returns money and getPriceText returns
	 * showMsg. icon, showColour and describe have no alias.
	 */
	public String getDays() {
		return vipMonth;
	}
	public String getTime() {
		return vipMonth;
	}
	public String getPrice() {
		return money;
	}
	public String getPriceText() {
		return showMsg;
	}
}
