/*
 * Produces the hex form of a 20-byte SHA-1 digest; the same text always gives the same result.
 */
package com.qihoo.sdk.report.storage;

import java.security.MessageDigest;

/**
 * The one-way hash that turns the device ids into the SDK's device identifier: SHA-1 of the UTF-8
 * bytes, as lowercase hex.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String text) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        return CommonUtil.bytesToHex(digest.digest(CommonUtil.toUtf8Bytes(text)));
    }
}
