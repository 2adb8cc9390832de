package unnamed;

/**
 * A province of the region list.
 */
public class CityItem2 extends CityItem {
}
