/*
 * Carries a profile as independent string fields, each with a plain getter and setter, followed by
 * read-only alias getters that return one of those same fields under another name. Aliases hold no
 * state, so a value written through a setter shows up in every alias over that field, and some
 * fields have up to three aliases. Nothing here parses, trims or checks a value. An unset field
 * reads as null through its getter and through each of its aliases.
 */
package unnamed;

/**
 * A user's full profile as the profile request returns it: fifty-five string fields. The accessors
 * are grouped in an order unrelated to the field order, so look a member up by its name, not by
 * its position.
 */
public class ExtendedRecord {
	private String age;
	private String animal;
	private String baby;
	private String blood;
	private String body;
	private String car;
	private String chooseAge;
	private String chooseCity;
	private String chooseDegree;
	private String chooseHeight;
	private String chooseHouse;
	private String chooseMarry;
	private String chooseMoney;
	private String chooseProvince;
	private String city;
	private String constellation;
	private String degree;
	private String disposition;
	private String faceUrl;
	private String fromCity;
	private String fromProvince;
	private String height;
	private String house;
	private String interest;
	private String intro;
	private String isomerism;
	private String love;
	private String marry;
	private String nation;
	private String nickname;
	private String province;
	private String sex;
	private String stay;
	/**
	 * Read by getVip only, while getVipStatus returns myvip instead.
	 */
	private String vip;
	private String weight;
	private String work;
	private String islike;
	private String issayhi;
	private String money;
	private String full;
	private String birthday;
	private String lovenum;
	private String contaca;
	private String myvip;
	private String lastlogin;
	private String linkemail;
	private String linkmomo;
	private String linkphone;
	private String linkqq;
	private String linkweixin;
	private String lastloc;
	private String ua;
	private String showtype;
	private String integrity;
	private String hifilepath;
	
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getLovenum() {
		return lovenum;
	}
	public void setLovenum(String lovenum) {
		this.lovenum = lovenum;
	}
	public String getContaca() {
		return contaca;
	}
	public void setContaca(String contaca) {
		this.contaca = contaca;
	}
	public String getMyvip() {
		return myvip;
	}
	public void setMyvip(String myvip) {
		this.myvip = myvip;
	}
	public String getLastlogin() {
		return lastlogin;
	}
	public void setLastlogin(String lastlogin) {
		this.lastlogin = lastlogin;
	}
	public String getLinkemail() {
		return linkemail;
	}
	public void setLinkemail(String linkemail) {
		this.linkemail = linkemail;
	}
	public String getLinkmomo() {
		return linkmomo;
	}
	public void setLinkmomo(String linkmomo) {
		this.linkmomo = linkmomo;
	}
	public String getLinkphone() {
		return linkphone;
	}
	public void setLinkphone(String linkphone) {
		this.linkphone = linkphone;
	}
	public String getLinkqq() {
		return linkqq;
	}
	public void setLinkqq(String linkqq) {
		this.linkqq = linkqq;
	}
	public String getLinkweixin() {
		return linkweixin;
	}
	public void setLinkweixin(String linkweixin) {
		this.linkweixin = linkweixin;
	}
	public String getLastloc() {
		return lastloc;
	}
	public void setLastloc(String lastloc) {
		this.lastloc = lastloc;
	}
	public String getUa() {
		return ua;
	}
	public void setUa(String ua) {
		this.ua = ua;
	}
	public String getShowtype() {
		return showtype;
	}
	public void setShowtype(String showtype) {
		this.showtype = showtype;
	}
	public String getIntegrity() {
		return integrity;
	}
	public void setIntegrity(String integrity) {
		this.integrity = integrity;
	}
	public String getHifilepath() {
		return hifilepath;
	}
	public void setHifilepath(String hifilepath) {
		this.hifilepath = hifilepath;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getAnimal() {
		return animal;
	}
	public void setAnimal(String animal) {
		this.animal = animal;
	}
	public String getBaby() {
		return baby;
	}
	public void setBaby(String baby) {
		this.baby = baby;
	}
	public String getBlood() {
		return blood;
	}
	public void setBlood(String blood) {
		this.blood = blood;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getCar() {
		return car;
	}
	public void setCar(String car) {
		this.car = car;
	}
	public String getChooseAge() {
		return chooseAge;
	}
	public void setChooseAge(String chooseAge) {
		this.chooseAge = chooseAge;
	}
	public String getChooseCity() {
		return chooseCity;
	}
	public void setChooseCity(String chooseCity) {
		this.chooseCity = chooseCity;
	}
	public String getChooseDegree() {
		return chooseDegree;
	}
	public void setChooseDegree(String chooseDegree) {
		this.chooseDegree = chooseDegree;
	}
	public String getChooseHeight() {
		return chooseHeight;
	}
	public void setChooseHeight(String chooseHeight) {
		this.chooseHeight = chooseHeight;
	}
	public String getChooseHouse() {
		return chooseHouse;
	}
	public void setChooseHouse(String chooseHouse) {
		this.chooseHouse = chooseHouse;
	}
	public String getChooseMarry() {
		return chooseMarry;
	}
	public void setChooseMarry(String chooseMarry) {
		this.chooseMarry = chooseMarry;
	}
	/**
	 * Aa, Ab and Ac follow love here, matching their place in the field list. Keep their names
	 * distinct from the single-letter members when adding more.
	 */
	public String getLove() {
		return love;
	}
	public void setLove(String love) {
		this.love = love;
	}
	public String getMarry() {
		return marry;
	}
	public void setMarry(String marry) {
		this.marry = marry;
	}
	public String getNation() {
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getIsomerism() {
		return isomerism;
	}
	public void setIsomerism(String isomerism) {
		this.isomerism = isomerism;
	}
	public String getFromCity() {
		return fromCity;
	}
	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}
	public String getFromProvince() {
		return fromProvince;
	}
	public void setFromProvince(String fromProvince) {
		this.fromProvince = fromProvince;
	}
	public String getHeight() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public String getHouse() {
		return house;
	}
	public void setHouse(String house) {
		this.house = house;
	}
	public String getInterest() {
		return interest;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public String getDisposition() {
		return disposition;
	}
	public void setDisposition(String disposition) {
		this.disposition = disposition;
	}
	public String getFaceUrl() {
		return faceUrl;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public String getConstellation() {
		return constellation;
	}
	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}
	public String getDegree() {
		return degree;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getChooseProvince() {
		return chooseProvince;
	}
	public void setChooseProvince(String chooseProvince) {
		this.chooseProvince = chooseProvince;
	}
	public String getChooseMoney() {
		return chooseMoney;
	}
	public void setChooseMoney(String chooseMoney) {
		this.chooseMoney = chooseMoney;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getStay() {
		return stay;
	}
	public void setStay(String stay) {
		this.stay = stay;
	}
	public String getVip() {
		return vip;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getWork() {
		return work;
	}
	public void setWork(String work) {
		this.work = work;
	}
	public String getIslike() {
		return islike;
	}
	public void setIslike(String islike) {
		this.islike = islike;
	}
	public String getIssayhi() {
		return issayhi;
	}
	public void setIssayhi(String issayhi) {
		this.issayhi = issayhi;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getFull() {
		return full;
	}
	public void setFull(String full) {
		this.full = full;
	}
	/**
	 * getChild, getPtz and getWantChild all return baby. They have no setters, so setBaby is the
	 * only way to change what all three return.
	 */
	public String getChild() {
		return baby;
	}
	/**
	 * getCityCode and getProvinceName both return province, not city, while getCityName and
	 * getReplyTime both return city. For example, after setProvince("x") and setCity("y"),
	 * getCityCode() gives "x" and getReplyTime() gives "y".
	 */
	public String getCityCode() {
		return province;
	}
	public String getCityName() {
		return city;
	}
	public String getProvinceName() {
		return province;
	}
	public String getReplyTime() {
		return city;
	}
	/**
	 * getCondition, getGx and getFeature all return disposition.
	 */
	public String getCondition() {
		return disposition;
	}
	/**
	 * The contact aliases map one to one onto the link fields: getEmail to linkemail, getMomo to
	 * linkmomo, getPhone to linkphone, getQq to linkqq and getWechat to linkweixin.
	 */
	public String getEmail() {
		return linkemail;
	}
	public String getMomo() {
		return linkmomo;
	}
	public String getPhone() {
		return linkphone;
	}
	public String getQq() {
		return linkqq;
	}
	public String getWechat() {
		return linkweixin;
	}
	/**
	 * getCheckState and getContactFlag both return contaca, the same value as getContaca.
	 */
	public String getCheckState() {
		return contaca;
	}
	/**
	 * Returns intro, not love. The love field is read by getLove and getLongDistance.
	 */
	public String getLoveContent() {
		return intro;
	}
	/**
	 * getLike and getLikes are identical, and both return isomerism.
	 */
	public String getLike() {
		return isomerism;
	}
	public String getLikes() {
		return isomerism;
	}
	/**
	 * Returns interest, the same value as getInterest.
	 */
	public String getXq() {
		return interest;
	}
	public String getGx() {
		return disposition;
	}
	/**
	 * Differs from getLovenum only in letter case, and both return lovenum.
	 */
	public String getLoveNum() {
		return lovenum;
	}
	/**
	 * getSx returns sex and getTz below returns weight.
	 */
	public String getSx() {
		return sex;
	}
	public String getTz() {
		return weight;
	}
	/**
	 * getXz and getZodiac both return animal.
	 */
	public String getXz() {
		return animal;
	}
	/**
	 * getXx and getBloodType both return blood.
	 */
	public String getXx() {
		return blood;
	}
	/**
	 * Returns constellation, while getYd below returns nation.
	 */
	public String getMz() {
		return constellation;
	}
	public String getYd() {
		return nation;
	}
	public String getPtz() {
		return baby;
	}
	/**
	 * getXh, getParent and getLiveWithParents all return stay.
	 */
	public String getXh() {
		return stay;
	}
	public String getParent() {
		return stay;
	}
	public String getZodiac() {
		return animal;
	}
	/**
	 * Returns lastloc, the only alias over that field.
	 */
	public String getAddress() {
		return lastloc;
	}
	/**
	 * Returns body, the same value as getBody.
	 */
	public String getBeautyPart() {
		return body;
	}
	public String getBloodType() {
		return blood;
	}
	public String getContactFlag() {
		return contaca;
	}
	/**
	 * Returns ua, the same value as getUa.
	 */
	public String getDevice() {
		return ua;
	}
	public String getFeature() {
		return disposition;
	}
	/**
	 * Returns issayhi. islike has no alias and is read only through getIslike.
	 */
	public String getGreetFlag() {
		return issayhi;
	}
	/**
	 * Returns work.
	 */
	public String getIndustry() {
		return work;
	}
	public String getLiveWithParents() {
		return stay;
	}
	/**
	 * Returns love, the same value as getLove.
	 */
	public String getLongDistance() {
		return love;
	}
	/**
	 * Returns marry, while getSelectMarriage further down returns chooseMarry, so the two are
	 * independent.
	 */
	public String getMarriage() {
		return marry;
	}
	/**
	 * getNativeCity returns fromCity and getNativeProvince returns fromProvince.
	 */
	public String getNativeCity() {
		return fromCity;
	}
	public String getNativeProvince() {
		return fromProvince;
	}
	/**
	 * Each getSelect alias returns the matching choose field, with getSelectIncome reading
	 * chooseMoney. None of them reads the plain age, city, degree, height, marry or province
	 * fields, so setAge does not change getSelectAge.
	 */
	public String getSelectAge() {
		return chooseAge;
	}
	public String getSelectCity() {
		return chooseCity;
	}
	public String getSelectDegree() {
		return chooseDegree;
	}
	public String getSelectHeight() {
		return chooseHeight;
	}
	public String getSelectIncome() {
		return chooseMoney;
	}
	public String getSelectMarriage() {
		return chooseMarry;
	}
	public String getSelectProvince() {
		return chooseProvince;
	}
	/**
	 * getSubIconStatus returns showtype and getSubTextStatus returns full.
	 */
	public String getSubIconStatus() {
		return showtype;
	}
	public String getSubTextStatus() {
		return full;
	}
	/**
	 * Returns myvip, not vip, so getVipStatus and getVip can differ. For example, after
	 * setVip("1") and setMyvip("0"), getVipStatus() returns "0".
	 */
	public String getVipStatus() {
		return myvip;
	}
	/**
	 * Returns lastlogin, the same value as getLastlogin.
	 */
	public String getVipTime() {
		return lastlogin;
	}
	public String getWantChild() {
		return baby;
	}
}
