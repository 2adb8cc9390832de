package unnamed;

/**
 * An option of the profile pickers.
 */
public class ProvinceItem extends CityItem {
}
