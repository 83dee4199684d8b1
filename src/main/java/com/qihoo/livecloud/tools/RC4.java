package com.qihoo.livecloud.tools;

import java.nio.charset.StandardCharsets;

/**
 * The RC4 stream cipher the remote-camera protocol encrypts its data payloads with; the key is
 * the UTF-8 bytes of the given string.
 */
public final class RC4 {
    private RC4() {
    }

    private static byte[] crypt(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    public static String decry_RC4(byte[] data, String key) {
        return new String(crypt(data, key), StandardCharsets.UTF_8);
    }

    public static byte[] encry_RC4_byte(String data, String key) {
        return crypt(data.getBytes(StandardCharsets.UTF_8), key);
    }
}
