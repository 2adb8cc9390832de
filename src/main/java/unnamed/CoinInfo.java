/*
 * Holds three strings: getStatus returns isPay, getListText returns maxCoin and getBalance returns
 * myCoin. The values stay strings, so callers must parse them before comparing amounts.
 */
package unnamed;

/**
 * My coins and the ranking bid state.
 */
public class CoinInfo {
	private String isPay;
	private String maxCoin;
	private String myCoin;
	public String getStatus() {
		return isPay;
	}
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public String getListText() {
		return maxCoin;
	}
	public void setMaxCoin(String maxCoin) {
		this.maxCoin = maxCoin;
	}
	public String getBalance() {
		return myCoin;
	}
	public void setMyCoin(String myCoin) {
		this.myCoin = myCoin;
	}
}
