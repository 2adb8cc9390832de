package unnamed;

/**
 * An option of the profile pickers.
 */
public class CityItem3 extends CityItem {
}
