/*
 * Holds four location strings with no parsing; each stays null until its setter runs.
 */
package unnamed;

/**
 * A user card of the home cards, as the card list parser fills it.
 */
public class AddressInfo {
	private String district;
	private String street;
	private String city;
	private String province;
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getStreet() {
		return street;
	}
	/**
	 * Returns the street field, the same value as getStreet, so setStreet changes both.
	 */
	public String getUserId() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
}
