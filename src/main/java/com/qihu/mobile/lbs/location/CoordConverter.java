/*
 * Converts one point at a time in a set-then-read sequence: j, l and f store the source system,
 * the target system and the point in fields, and e reads all three. Because of this shared state,
 * one instance cannot serve several threads at once. e always returns a new a and never changes
 * the stored point. The offset comes from two polynomial-and-sine transforms of the point's
 * distance from 35°N 105°E, and these are then scaled from metres to degrees on the ellipsoid.
 */
package com.qihu.mobile.lbs.location;

/**
 * Converts a point between coordinate systems: set the source with j, the target with l, the point
 * with f, and read the result with e. WGS84 to GCJ02 applies the public offset formula inside
 * China; points outside it, and a conversion to the same system, stay as given.
 */
public class CoordConverter {
    public enum CoordType { WGS84, GCJ02 }

    /** A point: a is the latitude, b the longitude. */
    public static class a {
        public double a;
        public double b;

        public a(double lat, double lng) {
            this.a = lat;
            this.b = lng;
        }
    }

    /**
     * In offset these serve as the semi-major axis in metres and the squared eccentricity of the
     * ellipsoid the formula works on.
     */
    private static final double AXIS = 6378245.0d;
    private static final double EE = 0.00669342162296594323d;

    private CoordType from;
    private CoordType to;
    private a point;

    public void j(CoordType from) {
        this.from = from;
    }

    public void l(CoordType to) {
        this.to = to;
    }

    public void f(a point) {
        this.point = point;
    }

    public a e() {
        // All three values must be set before e is called; if any is missing, e throws instead of
        // returning a point.
        if (point == null || from == null || to == null) {
            throw new IllegalStateException("source, target and point must be set");
        }
        // A conversion to the same system, or a point outside the box, is returned as a copy, so
        // the caller can change the result without touching the stored point. The box check runs
        // on the input for every pair of systems.
        if (from == to || outOfChina(point.a, point.b)) {
            return new a(point.a, point.b);
        }
        if (from == CoordType.WGS84 && to == CoordType.GCJ02) {
            double[] d = offset(point.a, point.b);
            return new a(point.a + d[0], point.b + d[1]);
        }
        // Any other pair, such as GCJ02 to WGS84 for a point inside the box, is not converted and
        // throws.
        throw new UnsupportedOperationException(from + " to " + to);
    }

    private static boolean outOfChina(double lat, double lng) {
        // The box is latitude 0.8293 to 55.8271 and longitude 72.004 to 137.8347 in degrees, with
        // the edges counted as inside. For example, (39.9, 116.4) is inside, while (51.5, -0.1) is
        // outside because its longitude is below 72.004.
        return lng < 72.004d || lng > 137.8347d || lat < 0.8293d || lat > 55.8271d;
    }

    private static double[] offset(double lat, double lng) {
        // The transforms take x as the longitude offset from 105 and y as the latitude offset from
        // 35; both transforms get the arguments in that same order.
        double dLat = transformLat(lng - 105.0d, lat - 35.0d);
        double dLng = transformLng(lng - 105.0d, lat - 35.0d);
        double radLat = lat / 180.0d * Math.PI;
        double magic = Math.sin(radLat);
        // magic becomes 1 - EE·sin²φ. Dividing by AXIS(1-EE)/magic^1.5 (the meridian radius) and
        // by AXIS·cosφ/√magic (the parallel radius), each times π/180, turns the metre offsets
        // into degrees.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0d) / ((AXIS * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0d) / (AXIS / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0d + 2.0d * x + 3.0d * y + 0.2d * y * y + 0.1d * x * y + 0.2d * Math.sqrt(Math.abs(x));
        ret += (20.0d * Math.sin(6.0d * x * Math.PI) + 20.0d * Math.sin(2.0d * x * Math.PI)) * 2.0d / 3.0d;
        ret += (20.0d * Math.sin(y * Math.PI) + 40.0d * Math.sin(y / 3.0d * Math.PI)) * 2.0d / 3.0d;
        ret += (160.0d * Math.sin(y / 12.0d * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0d)) * 2.0d / 3.0d;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0d + x + 2.0d * y + 0.1d * x * x + 0.1d * x * y + 0.1d * Math.sqrt(Math.abs(x));
        ret += (20.0d * Math.sin(6.0d * x * Math.PI) + 20.0d * Math.sin(2.0d * x * Math.PI)) * 2.0d / 3.0d;
        ret += (20.0d * Math.sin(x * Math.PI) + 40.0d * Math.sin(x / 3.0d * Math.PI)) * 2.0d / 3.0d;
        ret += (150.0d * Math.sin(x / 12.0d * Math.PI) + 300.0d * Math.sin(x / 30.0d * Math.PI)) * 2.0d / 3.0d;
        return ret;
    }
}
