package unnamed;

/**
 * An option of the profile pickers.
 */
public class CategoryInfo {
	private String id;
	private String name;
	public String getId() {
		return id;
	}
	public String getCode() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public String getCategoryName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
