/*
 * Holds twenty-eight string settings, each with a getter and setter that store and return the
 * value unchanged. There is no parsing, validation or defaulting: every field is null until its
 * setter runs. Values such as birthday or timezone stay raw text. getUrl is the one accessor with
 * no field of its own. Instances are plain mutable objects, so one shared between threads needs
 * outside synchronization.
 */
package unnamed;

/**
 * The app configuration that the server hands out at start.
 */
public class ContactProfile {
	private String email;
	private String company;
	private String street;
	private String mobile;
	private String fax;
	private String website;
	private String region;
	/**
	 * Also the value getUrl returns.
	 */
	private String houseNumber;
	private String phone;
	private String displayName;
	private String city;
	private String country;
	private String userName;
	private String postalCode;
	private String title;
	private String manager;
	private String office;
	private String department;
	private String extension;
	private String gender;
	private String birthday;
	private String nationality;
	private String language;
	private String timezone;
	private String notes;
	/**
	 * avatarUrl is a separate field from the value getUrl returns.
	 */
	private String avatarUrl;
	private String accountId;
	/**
	 * Stored and returned exactly as given, with no encoding.
	 */
	private String authToken;
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getHouseNumber() {
		return houseNumber;
	}
	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}
	public String getPhone() {
		return phone;
	}
	/**
	 * Reads houseNumber, so setHouseNumber is the only way to set it, and it always matches
	 * getHouseNumber.
	 */
	public String getUrl() {
		return houseNumber;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getManager() {
		return manager;
	}
	public void setManager(String manager) {
		this.manager = manager;
	}
	public String getOffice() {
		return office;
	}
	public void setOffice(String office) {
		this.office = office;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getExtension() {
		return extension;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getNationality() {
		return nationality;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getTimezone() {
		return timezone;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getAvatarUrl() {
		return avatarUrl;
	}
	/**
	 * Stores the avatar address as given; it has no effect on getUrl.
	 */
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	public String getAccountId() {
		return accountId;
	}
	/**
	 * accountId and authToken are set independently; changing one leaves the other as it was.
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
}
