/*
 * Holds an id and a name; both can be set but neither has a getter.
 */
package unnamed;

/**
 * A card product of the card payment.
 */
public class ProductItem {
	private String id;
	private String name;
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
}
