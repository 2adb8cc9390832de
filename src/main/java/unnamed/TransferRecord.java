/*
 * Holds eight strings, each read through a getter of another name: getAvatarUrl reads toAccount,
 * getAge reads amount, getNickname reads txId, getDistance reads fee, getFeature reads channel,
 * getInterest reads deviceId and getVip reads remark.
 */
package unnamed;

/**
 * A user of the people-nearby list.
 */
public class TransferRecord {
	private String toAccount;
	private String fromAccount;
	/**
	 * Amount and fee are kept as text; nothing here parses them as numbers.
	 */
	private String amount;
	private String txId;
	private String fee;
	private String channel;
	private String deviceId;
	private String remark;
	public String getAvatarUrl() {
		return toAccount;
	}
	public void setToAccount(String toAccount) {
		this.toAccount = toAccount;
	}
	public String getFromAccount() {
		return fromAccount;
	}
	/**
	 * Returns fromAccount, the same value as getFromAccount, so one setter feeds both.
	 */
	public String getUserId() {
		return fromAccount;
	}
	public void setFromAccount(String fromAccount) {
		this.fromAccount = fromAccount;
	}
	public String getAge() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getNickname() {
		return txId;
	}
	public void setTxId(String txId) {
		this.txId = txId;
	}
	public String getDistance() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public String getFeature() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getInterest() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getVip() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
