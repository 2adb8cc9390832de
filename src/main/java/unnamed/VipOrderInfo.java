/*
 * Holds four strings set by setters. payType, time and description come back unchanged through
 * same-named getters, and nothing is parsed, so money stays as text.
 */
package unnamed;

/**
 * A coin package of the top-up list.
 */
public class VipOrderInfo {
	private String payType;
	private String time;
	private String description;
	private String money;
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setMoney(String money) {
		this.money = money;
	}
}
