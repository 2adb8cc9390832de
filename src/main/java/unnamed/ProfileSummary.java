/*
 * Holds six strings, each with a getter and a setter. name, avatar and remark are read under their
 * own names, but level is read as getIconUrl, score as getStarLevel and rank as getDescription.
 */
package unnamed;

/**
 * An app of the recommended app list: id, name, download url, icon, stars and type.
 */
public class ProfileSummary {
	private String name;
	private String avatar;
	private String remark;
	private String level;
	private String score;
	private String rank;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Returns whatever setLevel stored.
	 */
	public String getIconUrl() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getStarLevel() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getDescription() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
}
