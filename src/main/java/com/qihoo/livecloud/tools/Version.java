package com.qihoo.livecloud.tools;

/**
 * Versions of the video SDK's Java layer, compared by their dotted numbers.
 */
public final class Version {
    private static final String PUB_LIB_VERSION = "2.0.3.0";

    private Version() {
    }

    public static String getPubLibVersion() {
        return PUB_LIB_VERSION;
    }

    /** Whether this library is at least the version a module needs; logs a warning if not. */
    public static boolean check(String required) {
        boolean ok = compare(PUB_LIB_VERSION, required) >= 0;
        if (!ok) {
            Logger.w("Version", "library " + PUB_LIB_VERSION + " is older than the required " + required);
        }
        return ok;
    }

    /** Negative, zero or positive as a is older than, equal to or newer than b. */
    public static int compare(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length ? parse(pa[i]) : 0;
            int vb = i < pb.length ? parse(pb[i]) : 0;
            if (va != vb) {
                return Integer.compare(va, vb);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
