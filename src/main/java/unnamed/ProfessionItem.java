package unnamed;

/**
 * An option of the profile pickers.
 */
public class ProfessionItem extends CityItem {
}
