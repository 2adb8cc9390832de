/*
 * Holds five strings of one item. Only type, complete and desc can be read back: complete through
 * getStatus and desc through getDescription, while current and starNum have setters only.
 */
package unnamed;

/**
 * An item of the sincerity certification.
 */
public class IntegrityItem {
	private String type;
	private String complete;
	private String desc;
	private String current;
	private String starNum;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Returns the complete field.
	 */
	public String getStatus() {
		return complete;
	}
	public void setComplete(String complete) {
		this.complete = complete;
	}
	public String getDescription() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setCurrent(String current) {
		this.current = current;
	}
	public void setStarNum(String starNum) {
		this.starNum = starNum;
	}
}
