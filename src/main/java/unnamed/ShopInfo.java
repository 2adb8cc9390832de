/*
 * Holds nine strings, one per setter, but most getters read a field of another name. setShopId
 * feeds getAvatarUrl, setAddress feeds getAge, setDescription feeds getCharm, setLogo feeds
 * getName, setOpenTime feeds getAddress and setCloseTime feeds getVipFlag; only shopName has a
 * matching pair.
 */
package unnamed;

/**
 * A user of the charm ranking.
 */
public class ShopInfo {
	private String shopId;
	private String shopName;
	private String address;
	private String description;
	private String logo;
	private String phone;
	private String openTime;
	private String rating;
	private String closeTime;
	/**
	 * Returns shopId, the value setShopId stores.
	 */
	public String getAvatarUrl() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getAge() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCharm() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getName() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * Returns openTime, not address; the address value is read only through getAge.
	 */
	public String getAddress() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public void setRating(String rating) {
		this.rating = rating;
	}
	public String getVipFlag() {
		return closeTime;
	}
	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}
}
