/*
 * Mutable holder of string group fields, all null until their setters run. Values are stored and
 * returned as given with no parsing, so memberCount and createdAt stay strings.
 */
package unnamed;

/**
 * A gift of my gift depot.
 */
public class GroupInfo {
	/**
	 * groupId, memberCount and createdAt can be written here but have no getter.
	 */
	private String groupId;
	private String memberCount;
	private String notice;
	private String createdAt;
	private String type;
	private String avatar;
	private String owner;
	private String groupName;
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setMemberCount(String memberCount) {
		this.memberCount = memberCount;
	}
	public String getNotice() {
		return notice;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	/**
	 * type is a free string; nothing restricts its values.
	 */
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	/**
	 * owner is kept as the string given, not resolved to a user.
	 */
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
