/*
 * Holds longitude and latitude as strings; only longitude has a getter.
 */
package unnamed;

/**
 * A greeting hint.
 */
public class LocationInfo {
	private String longitude;
	private String latitude;
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
}
