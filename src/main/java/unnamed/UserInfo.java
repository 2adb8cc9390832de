/*
 * Holds twenty-seven strings for one user row, each stored by its setter and returned unchanged.
 * Several fields have a second getter under another name, so one setter feeds both. Those second
 * names do not match their fields: getAvatarUrl reads age, getVipFlag reads height, getName reads
 * city, getArea reads marry, getAvatar reads hometown, getUserType reads nickname and getLabelFlag
 * reads friendState.
 */
package unnamed;

/**
 * A user row of the people lists and of the "lists" table. The list parsers and ListDatabase
 * store each server field or column under the same accessor pair, so readers use those pairs.
 */
public class UserInfo {
	/**
	 * The unread count is kept as text; a display based on the count has to parse it and handle
	 * null.
	 */
	private String unreadTotal;
	private String lastTime;
	private String vip;
	private String age;
	private String height;
	private String degree;
	private String province;
	/**
	 * time, lastTime and lastMessageTime are three separate fields, each holding text as it was
	 * set; nothing here parses or orders them.
	 */
	private String time;
	private String city;
	private String marry;
	private String vipLevel;
	private String hometown;
	private String company;
	private String uType;
	private String userId;
	private String type;
	private String uuid;
	private String nickname;
	private String birthday;
	private String job;
	private String signature;
	private String faceUrl;
	private String lastMessage;
	/**
	 * Distance is kept as text, in whatever unit it was set with.
	 */
	private String distance;
	private String lastMessageTime;
	/**
	 * The row id is kept as a string; nothing here converts it to a number.
	 */
	private String rowId;
	private String friendState;
	public String getUnreadTotal() {
		return unreadTotal;
	}
	public void setUnreadTotal(String unreadTotal) {
		this.unreadTotal = unreadTotal;
	}
	public String getLastTime() {
		return lastTime;
	}
	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	public String getVip() {
		return vip;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	public String getAge() {
		return age;
	}
	/**
	 * Returns age, the value setAge stores, not faceUrl.
	 */
	public String getAvatarUrl() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getHeight() {
		return height;
	}
	/**
	 * Returns height, the same value as getHeight.
	 */
	public String getVipFlag() {
		return height;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getCity() {
		return city;
	}
	/**
	 * Returns city, the same value as getCity.
	 */
	public String getName() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getMarry() {
		return marry;
	}
	/**
	 * Returns marry, the same value as getMarry.
	 */
	public String getArea() {
		return marry;
	}
	public void setMarry(String marry) {
		this.marry = marry;
	}
	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
	public String getHometown() {
		return hometown;
	}
	/**
	 * Returns hometown, the same value as getHometown.
	 */
	public String getAvatar() {
		return hometown;
	}
	public void setHometown(String hometown) {
		this.hometown = hometown;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getUType() {
		return uType;
	}
	public void setUType(String uType) {
		this.uType = uType;
	}
	/**
	 * Writes the same uType field as setUType, so whichever of the two is called last wins.
	 */
	public void setU_type(String uType) {
		this.uType = uType;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getNickname() {
		return nickname;
	}
	/**
	 * Returns nickname, the same value as getNickname; uType is read only by getUType.
	 */
	public String getUserType() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}
	public String getLastMessage() {
		return lastMessage;
	}
	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getLastMessageTime() {
		return lastMessageTime;
	}
	public void setLastMessageTime(String lastMessageTime) {
		this.lastMessageTime = lastMessageTime;
	}
	public String getRowId() {
		return rowId;
	}
	public void setRowId(String rowId) {
		this.rowId = rowId;
	}
	public String getFriendState() {
		return friendState;
	}
	/**
	 * Returns friendState, the same value as getFriendState.
	 */
	public String getLabelFlag() {
		return friendState;
	}
	public void setFriendState(String friendState) {
		this.friendState = friendState;
	}
}
