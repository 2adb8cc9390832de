/*
 * Holds four strings whose getters use other names than their fields: getDescription reads
 * describe, getFinishState reads finishFlag, getName reads template and getReward reads value.
 */
package unnamed;

/**
 * A task that earns phone credit.
 */
public class TaskInfo2 {
	private String describe;
	private String finishFlag;
	private String template;
	/**
	 * The reward stays as text; nothing here parses it.
	 */
	private String value;
	public String getDescription() {
		return describe;
	}
	public void setDescribe(String describe) {
		this.describe = describe;
	}
	public String getFinishState() {
		return finishFlag;
	}
	public void setFinishFlag(String finishFlag) {
		this.finishFlag = finishFlag;
	}
	public String getName() {
		return template;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	public String getReward() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
