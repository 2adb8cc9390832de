/*
 * Exposes the id inherited from CityItem under the name getSessionId.
 */
package unnamed;

/**
 * An option of the profile pickers.
 */
public class SessionInfo extends CityItem {
	public String getSessionId() {
		return getId();
	}
}
