package unnamed;

/**
 * An option of the profile pickers.
 */
public class CredentialInfo extends CityItem {
}
