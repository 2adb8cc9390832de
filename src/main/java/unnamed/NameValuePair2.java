package unnamed;

/**
 * An option of the profile pickers.
 */
public class NameValuePair2 extends CityItem {
}
