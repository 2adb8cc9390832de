/*
 * Holds seven strings of a plan, each stored unchanged by its own setter with no parsing or
 * checks.
 */
package unnamed;

/**
 * A letter subscription plan.
 */
public class SubscriptionItem {
	private String billMsg;
	/**
	 * Counts, times and amounts such as leftCount, leftTime and money stay as the text they were
	 * set to.
	 */
	private String leftCount;
	private String leftTime;
	private String money;
	private String month;
	private String name;
	private String priceMsg;
	public void setBillMsg(String billMsg) {
		this.billMsg = billMsg;
	}
	public void setLeftCount(String leftCount) {
		this.leftCount = leftCount;
	}
	public void setLeftTime(String leftTime) {
		this.leftTime = leftTime;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPriceMsg(String priceMsg) {
		this.priceMsg = priceMsg;
	}
}
