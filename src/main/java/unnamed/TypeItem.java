/*
 * Holds an id and a name; the id stored by setId is read back through getCode.
 */
package unnamed;

/**
 * A card type of the card payment.
 */
public class TypeItem {
	private String id;
	private String name;
	public void setId(String id) {
		this.id = id;
	}
	public String getCode() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
