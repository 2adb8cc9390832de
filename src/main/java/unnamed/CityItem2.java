package unnamed;

/**
 * A province of the region list.
 */
public class CityItem2 {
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
	public void setName(String name) {
		this.name = name;
	}
}
