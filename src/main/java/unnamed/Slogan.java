/*
 * Holds four strings of a notice. click is read by both getClickable and getJumpFlag, tuid by both
 * getTuid and getTargetId, and type by getJumpType.
 */
package unnamed;

/**
 * A notice line: its text, whether a tap opens something, what it opens and for which user.
 */
public class Slogan {
	private String click;
	private String content;
	private String tuid;
	private String type;
	public String getClickable() {
		return click;
	}
	public String getJumpFlag() {
		return click;
	}
	public void setClick(String click) {
		this.click = click;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTuid() {
		return tuid;
	}
	public String getTargetId() {
		return tuid;
	}
	public void setTuid(String tuid) {
		this.tuid = tuid;
	}
	/**
	 * Returns type; this class has no getType.
	 */
	public String getJumpType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
