package com.qihoo.livecloud.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * URL-safe Base64 without line breaks, of a string's UTF-8 bytes.
 */
public final class URLSafeBase64 {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    private URLSafeBase64() {
    }

    public static String encodeToString(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, FLAGS);
    }
}
