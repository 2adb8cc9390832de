/*
 * Holds thirty-one strings of a profile, each stored by its setter with no parsing. Most fields
 * are read by two or more getters, and several getters read a field with a different name, so a
 * maintainer must trace each value from setter to field to getter before changing any of them.
 */
package unnamed;

/**
 * Another user's profile as the detail request returns it. Each server field is kept under the
 * accessor pair that the parser and the detail screens use for it.
 */
public class UserProfile {
	/**
	 * Weight, height, age and the like are all kept as text; nothing here parses them.
	 */
	private String weight;
	private String signature;
	private String income;
	private String drinking;
	private String language;
	private String constellation;
	private String smoking;
	private String jobTitle;
	private String gender;
	private String house;
	private String ethnicity;
	private String provinceCode;
	private String website;
	private String cityCode;
	private String email;
	private String wechat;
	private String phone;
	private String qq;
	private String age;
	private String religion;
	private String hobby;
	private String company;
	private String bloodType;
	private String height;
	private String car;
	private String nickname;
	private String countryCode;
	private String birthday;
	private String education;
	private String avatar;
	private String bio;
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getSignature() {
		return signature;
	}
	/**
	 * Returns signature, the same value as getSignature.
	 */
	public String getSelectInfo() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getIncome() {
		return income;
	}
	/**
	 * Returns income. getIv1Flag through getIv5Flag read income, education, hobby, house and
	 * gender, in that order.
	 */
	public String getIv1Flag() {
		return income;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public String getDrinking() {
		return drinking;
	}
	/**
	 * Returns drinking, the same value as getDrinking.
	 */
	public String getDegree() {
		return drinking;
	}
	public void setDrinking(String drinking) {
		this.drinking = drinking;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getConstellation() {
		return constellation;
	}
	/**
	 * Returns constellation, the value setConstellation stores.
	 */
	public String getFaceUrl() {
		return constellation;
	}
	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}
	public String getSmoking() {
		return smoking;
	}
	public void setSmoking(String smoking) {
		this.smoking = smoking;
	}
	/**
	 * Returns jobTitle; there is no getJobTitle.
	 */
	public String getMoreInfo() {
		return jobTitle;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public String getGender() {
		return gender;
	}
	public String getIv5Flag() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getHouse() {
		return house;
	}
	public String getIv4Flag() {
		return house;
	}
	public void setHouse(String house) {
		this.house = house;
	}
	public String getEthnicity() {
		return ethnicity;
	}
	public void setEthnicity(String ethnicity) {
		this.ethnicity = ethnicity;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	/**
	 * Returns provinceCode, the same value as getProvinceCode.
	 */
	public String getLocation() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getWebsite() {
		return website;
	}
	/**
	 * Returns website, the same value as getWebsite.
	 */
	public String getLastLoginTime() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	/**
	 * Returns cityCode, the value setCityCode stores; email is read through getMomo.
	 */
	public String getEmail() {
		return cityCode;
	}
	public String getMomo() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * Returns qq. The contact getters form a cycle: setQq feeds getWechat, setWechat feeds
	 * getPhone and setPhone feeds getQq.
	 */
	public String getWechat() {
		return qq;
	}
	public void setWechat(String wechat) {
		this.wechat = wechat;
	}
	public String getPhone() {
		return wechat;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getQq() {
		return phone;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public String getAge() {
		return age;
	}
	/**
	 * Returns age, the same value as getAge.
	 */
	public String getMarry() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getReligion() {
		return religion;
	}
	/**
	 * Returns religion, the same value as getReligion.
	 */
	public String getMoney() {
		return religion;
	}
	public void setReligion(String religion) {
		this.religion = religion;
	}
	public String getHobby() {
		return hobby;
	}
	public String getIv3Flag() {
		return hobby;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public String getCompany() {
		return company;
	}
	/**
	 * Returns company, the same value as getCompany.
	 */
	public String getLoveInfo() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getBloodType() {
		return bloodType;
	}
	/**
	 * getBloodType, getDisplayName and getName all return bloodType, so one setBloodType call
	 * changes all three.
	 */
	public String getDisplayName() {
		return bloodType;
	}
	public String getName() {
		return bloodType;
	}
	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}
	public String getHeight() {
		return height;
	}
	/**
	 * Returns height, the same value as getHeight.
	 */
	public String getAddress() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getCar() {
		return car;
	}
	/**
	 * Returns car, the same value as getCar.
	 */
	public String getSex() {
		return car;
	}
	public void setCar(String car) {
		this.car = car;
	}
	public String getNickname() {
		return nickname;
	}
	/**
	 * Returns nickname, the same value as getNickname.
	 */
	public String getContactOpen() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getCountryCode() {
		return countryCode;
	}
	/**
	 * Returns countryCode, the same value as getCountryCode.
	 */
	public String getLastDevice() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getEducation() {
		return education;
	}
	public String getIv2Flag() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	/**
	 * getSoundUrl and getVoiceUrl both return avatar, the value setAvatar stores; there is no
	 * getAvatar.
	 */
	public String getSoundUrl() {
		return avatar;
	}
	public String getVoiceUrl() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getBio() {
		return bio;
	}
	/**
	 * getBio, getVipStatus, getUserType and getUserSex all return bio, so setBio changes what each
	 * of them reports.
	 */
	public String getVipStatus() {
		return bio;
	}
	public String getUserType() {
		return bio;
	}
	public String getUserSex() {
		return bio;
	}
	public void setBio(String bio) {
		this.bio = bio;
	}
}
