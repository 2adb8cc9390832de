package unnamed;

/**
 * An option of the profile pickers.
 */
public class EducationItem extends CityItem {
}
