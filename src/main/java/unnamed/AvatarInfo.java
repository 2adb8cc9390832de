/*
 * getUrl returns the inherited id field, the same value as getId.
 */
package unnamed;

/**
 * An option of the profile pickers.
 */
public class AvatarInfo extends CityItem {
	public String getUrl() {
		return getId();
	}
}
