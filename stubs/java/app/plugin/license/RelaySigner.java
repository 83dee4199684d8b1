// Stand-in for the licence relay signer (app.plugin.license.RelaySigner), which asks the vendor's
// licence server to sign a device's relay session. That server is not here, and a licence check
// must not pass: every request is refused.
package app.plugin.license;

public final class RelaySigner {
    public interface RelayCallback<T> {
        void onSuccess(T data);

        void onFailed(int errCode, String errMsg);
    }

    /** A signed relay grant: the service name and the signature. */
    public static class RelaySignData {
        private final String sname;
        private final String sign;

        public RelaySignData(String sname, String sign) {
            this.sname = sname;
            this.sign = sign;
        }

        public String getSname() {
            return sname;
        }

        public String getSign() {
            return sign;
        }

        @Override
        public String toString() {
            return "RelaySignData{sname=" + sname + "}";
        }
    }

    private static final RelaySigner INSTANCE = new RelaySigner();

    private RelaySigner() {
    }

    public static RelaySigner getInstance() {
        return INSTANCE;
    }

    public void fetchRelaySign(String productId, String machineId, String productSign, int randomNum, long authTime,
            String serialNumber, RelayCallback<RelaySignData> callback) {
        if (callback != null) {
            callback.onFailed(-1, "licence refused");
        }
    }
}
