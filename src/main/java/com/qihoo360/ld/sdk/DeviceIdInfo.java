/*
 * A public-field holder for the three ids and a support flag. The ids start as empty strings
 * rather than null, and isSupported starts as false until it is set.
 */
package com.qihoo360.ld.sdk;

/**
 * The device's advertising ids as the vendor's id service gives them: OAID, VAID and AAID, and
 * whether the device supports that service.
 */
public class DeviceIdInfo {
    public String OAID = "";
    public String VAID = "";
    public String AAID = "";
    public boolean isSupported = false;

    public DeviceIdInfo() {
    }
}
