package com.qihoo.livecloud.tools;

import android.content.Context;

import device.cellinfo.DeviceIdUtils;

/**
 * The device id the video SDK reports: the MD5 of the device's IMEI and Android id, so that
 * neither leaves the device as it is.
 */
public final class DeviceIDUtils {
    private DeviceIDUtils() {
    }

    public static String getIMEI2(Context context) {
        if (context == null) {
            return "";
        }
        return MD5.encryptMD5(DeviceIdUtils.getImei(context) + DeviceIdUtils.getAndroidId(context));
    }
}
