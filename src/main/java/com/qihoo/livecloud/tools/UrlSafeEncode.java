package com.qihoo.livecloud.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes a query value as UTF-8 ("" for null).
 */
public final class UrlSafeEncode {
    private UrlSafeEncode() {
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
