/*
 * Treats two doubles as equal when they differ by less than about 0.001.
 */
package app.media.save;

public class DoubleUtil {
    public static boolean isApproxEqual(double lhs, double rhs) {
        return Math.abs(lhs - rhs) < 0.0010000000474974513d;
    }
}
