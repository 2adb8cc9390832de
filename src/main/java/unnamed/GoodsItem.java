/*
 * Mutable product holder whose fields are all strings, null until set; several getters use names
 * other than their fields.
 */
package unnamed;

/**
 * A product of the points mall.
 */
public class GoodsItem {
	private String id;
	private String name;
	private String pic;
	private String score;
	private String desc;
	private String left;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Reads pic.
	 */
	public String getImageUrl() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	/**
	 * getCost and getPrice both return score, the value setScore stores.
	 */
	public String getCost() {
		return score;
	}
	public String getPrice() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getDescription() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	/**
	 * Returns left as a raw string.
	 */
	public String getLeftText() {
		return left;
	}
	public void setLeft(String left) {
		this.left = left;
	}
}
