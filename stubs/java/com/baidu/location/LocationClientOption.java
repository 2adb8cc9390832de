// Stand-in for LocationClientOption of the Baidu location SDK.
package com.baidu.location;

public class LocationClientOption {

    /**
     * Stored but read by nothing; this stub never uses GPS.
     */
    boolean openGps;

    String addrType;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }
}
