/*
 * Exposes CityItem's id as key and its name as value, with no state of its own.
 */
package unnamed;

/**
 * An option of the profile and search pickers.
 */
public class KeyValuePair extends CityItem {
	public String getKey() {
		return getId();
	}
	public String getValue() {
		return getName();
	}
}
