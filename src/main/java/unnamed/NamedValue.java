package unnamed;

/**
 * An option of the profile pickers.
 */
public class NamedValue extends CityItem {
}
