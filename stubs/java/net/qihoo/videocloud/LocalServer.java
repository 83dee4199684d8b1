// Stand-in for the remote-camera SDK's native core (net.qihoo.videocloud.LocalServer). No native
// core is here: it never reports initialised (D) or authorised (y), and its log level (s) is 0.
package net.qihoo.videocloud;

public final class LocalServer {
    private LocalServer() {
    }

    public static boolean D() {
        return false;
    }

    public static boolean y() {
        return false;
    }

    public static int s() {
        return 0;
    }
}
