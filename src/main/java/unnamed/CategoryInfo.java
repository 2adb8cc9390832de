/*
 * getCategoryName returns the inherited name field unchanged.
 */
package unnamed;

/**
 * An option of the profile pickers.
 */
public class CategoryInfo extends CityItem {
	public String getCategoryName() {
		return getName();
	}
}
