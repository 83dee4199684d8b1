// Stand-in for the licence manager (app.plugin.license.LicenseManager): the cache of relay grants
// by device serial number. Grants only come from the licence server, which always refuses here,
// so the cache stays empty unless a grant is put in it.
package app.plugin.license;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LicenseManager {
    private static final LicenseManager INSTANCE = new LicenseManager();
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getCache() {
        return cache;
    }

    public void clearCache() {
        cache.clear();
    }

    public void putCache(String serialNumber, RelaySigner.RelaySignData data) {
        if (serialNumber != null && data != null) {
            cache.put(serialNumber, data);
        }
    }

    /** The cached grant of the device, or null. */
    public RelaySigner.RelaySignData getCachedSign(long nonce, int randomNum, String productSign, String serialNumber) {
        Object data = serialNumber == null ? null : cache.get(serialNumber);
        return data instanceof RelaySigner.RelaySignData ? (RelaySigner.RelaySignData) data : null;
    }
}
