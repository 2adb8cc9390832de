package unnamed;

/**
 * An option of the profile and search pickers.
 */
public class DegreeItem extends KeyValuePair {
}
