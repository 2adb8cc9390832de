package unnamed;

/**
 * An option of the profile pickers.
 */
public class TagInfo extends CityItem {
}
