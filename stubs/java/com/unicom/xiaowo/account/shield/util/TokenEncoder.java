// Stand-in for China Unicom's number-authentication ("shield") SDK: this machine has no SIM and no
// carrier network, so no message id is sent; an id is its plain value here, not encoded.
package com.unicom.xiaowo.account.shield.util;

public final class TokenEncoder {
    private TokenEncoder() {
    }

    public static String encode(String value) {
        return value;
    }
}
