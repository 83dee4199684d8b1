/*
 * Hashes text to a lowercase hex MD5 string; null hashes like an empty string, and any failure
 * yields an empty result.
 */
package com.qihoo.sdk.report.storage;

import java.security.MessageDigest;

/**
 * MD5 of a string's UTF-8 bytes, as lowercase hex.
 */
public final class Md5Util {
    private Md5Util() {
    }

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return CommonUtil.bytesToHex(digest.digest(CommonUtil.toUtf8Bytes(text == null ? "" : text)));
        } catch (Exception e) {
            return "";
        }
    }
}
