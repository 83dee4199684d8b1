// Stand-in for China Unicom's number-authentication ("shield") SDK: this machine has no SIM and no
// carrier network, so no Unicom result is ever reported; this is where a result would go.
package com.unicom.xiaowo.account.shield.result;

public final class AuthManager {
    private AuthManager() {
    }

    /** Hears one result as JSON. */
    public interface ResultCallback {
        void onResult(String json);
    }
}
