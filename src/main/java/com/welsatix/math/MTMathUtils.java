/*
 * Static helpers, with no state, for unit conversion, least common multiple, linear interpolation
 * and rotating a point about a centre.
 */
package com.welsatix.math;

import android.graphics.PointF;

/** Number and geometry helpers of the effects engine. */
public class MTMathUtils {
    private static final float MM_PER_INCH = 25.4f;

    public static float getInch2Mm(float inch) {
        return inch * MM_PER_INCH;
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    /** The least common multiple of two positive counts (a non-positive one counts as 1). */
    public static int minCommonMultiple(int a, int b) {
        // Clamping to 1 keeps the divisor below from being zero; (0, 5) gives 5.
        a = Math.max(1, a);
        b = Math.max(1, b);
        int x = a, y = b;
        // Euclid's algorithm leaves the greatest common divisor in x; for (4, 6) it steps (6, 4),
        // (4, 2), (2, 0), so x = 2.
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        // Dividing before multiplying keeps the intermediate value small: 4 / 2 * 6 = 12.
        return a / x * b;
    }

    /** The value a share t of the way from start to end. */
    public static double interpLinearValue(double start, double end, double t) {
        // t is not clamped, so values outside 0 to 1 extrapolate.
        return start + (end - start) * t;
    }

    /** The point a share t of the way from start to end. */
    public static PointF interpLinearValueP(PointF start, PointF end, float t) {
        return new PointF(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t);
    }

    /** The point turned about the centre by the angle (degrees, counter-clockwise in y-up axes). */
    public static PointF getRotatePoint(PointF center, PointF point, double degrees) {
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad), sin = Math.sin(rad);
        double dx = point.x - center.x, dy = point.y - center.y;
        // Applies the 2D rotation to the offset from the centre; (1, 0) about (0, 0) by 90 gives
        // about (0, 1).
        return new PointF((float) (center.x + dx * cos - dy * sin), (float) (center.y + dx * sin + dy * cos));
    }
}
