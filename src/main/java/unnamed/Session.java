/*
 * Five read-only aliases return the same fields under other names, so a setter updates every alias
 * over its field.
 */
package unnamed;

/**
 * Holder for four string fields. tuid is declared first but is otherwise accessed like the rest.
 */
public class Session {
	private String tuid;
	private String faceUrl;
	private String payCoin;
	private String ranking;
	
	public String getTuid() {
		return this.tuid;
	}

	public void setTuid(String tuid) {
		this.tuid = tuid;
	}
	
	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	
	public String getPayCoin() {
		return payCoin;
	}

	public void setPayCoin(String payCoin) {
		this.payCoin = payCoin;
	}

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}
	/**
	 * getImageUrl reads faceUrl, getOrderText reads ranking and getPayText reads payCoin.
	 */
	public String getImageUrl() {
		return faceUrl;
	}
	public String getOrderText() {
		return ranking;
	}
	public String getPayText() {
		return payCoin;
	}
	/**
	 * getUid and getUserId are interchangeable; both return tuid, the same value as getTuid.
	 */
	public String getUid() {
		return tuid;
	}
	public String getUserId() {
		return tuid;
	}
}
