// Stand-in for BDLocation of the Baidu location SDK: a fix made from the mylove.* settings.
package com.baidu.location;

public class BDLocation {

    private final double latitude;

    private final double longitude;

    private final String province;

    /**
     * Package-private, so only LocationClient makes fixes here; the SDK's BDLocation has a public
     * constructor and setters.
     */
    BDLocation(double latitude, double longitude, String province) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    /** The address text: the province the setting names, the only part of an address known here. */
    public String getAddrStr() {
        return province;
    }
}
