// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so no carrier answer is dispatched; it keeps the listener.
package quicklogin.prelogin.dispatch;

import quicklogin.prelogin.listener.TokenListener;

public final class TokenDispatcher {
    private static final TokenDispatcher INSTANCE = new TokenDispatcher();
    private volatile TokenListener listener;

    public static TokenDispatcher getInstance() {
        return INSTANCE;
    }

    public void setListener(TokenListener listener) {
        this.listener = listener;
    }
}
