/*
 * Holds thirteen strings of one package offer, each read through a single getter whose name mostly
 * differs from the field it returns. billMsg is read as getTitle, discountMsg as getSubtitle,
 * oldPriceMsg as getButtonText, priceMsg as getDescription, vipDay as getTime, award as getStr3,
 * recommendDay as getFee, recommendDesc as getDescriptionHtml, recommendMoney as getStartTime,
 * recommendMarketMoney as getStr1, recommendPayDesc as getStr2 and recommendType as getType.
 */
package unnamed;

/**
 * A letter package, with the recommended package offered in its place.
 */
public class PowerRecord {
	private String billMsg;
	private String discountMsg;
	/**
	 * money is the only field read through a getter of its own name.
	 */
	private String money;
	private String oldPriceMsg;
	private String priceMsg;
	private String vipDay;
	private String award;
	private String recommendDay;
	private String recommendDesc;
	private String recommendMoney;
	private String recommendMarketMoney;
	private String recommendPayDesc;
	private String recommendType;
	public String getTitle() {
		return billMsg;
	}
	public void setBillMsg(String billMsg) {
		this.billMsg = billMsg;
	}
	public String getSubtitle() {
		return discountMsg;
	}
	public void setDiscountMsg(String discountMsg) {
		this.discountMsg = discountMsg;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	/**
	 * getButtonText returns oldPriceMsg, as stored by setOldPriceMsg.
	 */
	public String getButtonText() {
		return oldPriceMsg;
	}
	public void setOldPriceMsg(String oldPriceMsg) {
		this.oldPriceMsg = oldPriceMsg;
	}
	public String getDescription() {
		return priceMsg;
	}
	public void setPriceMsg(String priceMsg) {
		this.priceMsg = priceMsg;
	}
	public String getTime() {
		return vipDay;
	}
	public void setVipDay(String vipDay) {
		this.vipDay = vipDay;
	}
	public String getStr3() {
		return award;
	}
	public void setAward(String award) {
		this.award = award;
	}
	/**
	 * getFee returns recommendDay; the recommended money is read through getStartTime instead, so
	 * renaming either getter changes what its callers display.
	 */
	public String getFee() {
		return recommendDay;
	}
	public void setRecommendDay(String recommendDay) {
		this.recommendDay = recommendDay;
	}
	/**
	 * Returns recommendDesc exactly as stored; no markup is parsed or escaped here.
	 */
	public String getDescriptionHtml() {
		return recommendDesc;
	}
	public void setRecommendDesc(String recommendDesc) {
		this.recommendDesc = recommendDesc;
	}
	public String getStartTime() {
		return recommendMoney;
	}
	public void setRecommendMoney(String recommendMoney) {
		this.recommendMoney = recommendMoney;
	}
	/**
	 * getStr1 and getStr2 return the recommended market money and pay description, while getStr3
	 * returns award.
	 */
	public String getStr1() {
		return recommendMarketMoney;
	}
	public void setRecommendMarketMoney(String recommendMarketMoney) {
		this.recommendMarketMoney = recommendMarketMoney;
	}
	public String getStr2() {
		return recommendPayDesc;
	}
	public void setRecommendPayDesc(String recommendPayDesc) {
		this.recommendPayDesc = recommendPayDesc;
	}
	public String getType() {
		return recommendType;
	}
	public void setRecommendType(String recommendType) {
		this.recommendType = recommendType;
	}
}
