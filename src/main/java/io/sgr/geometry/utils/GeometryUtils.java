/*
 * Converts coordinates between WGS-84 and GCJ-02 by adding or subtracting the offset that delta
 * builds from two trigonometric series scaled to the ellipsoid. The quick inverse subtracts the
 * offset taken at the GCJ-02 point. The accurate inverse bisects instead, calling wgs2gcj on each
 * pass. All three share outOfChina and return their input object unchanged outside its box.
 */
package io.sgr.geometry.utils;

import io.sgr.geometry.Coordinate;

/**
 * Conversion between WGS-84 and GCJ-02, the datum of maps in China.
 */
public class GeometryUtils {

    /**
     * A serves as the equatorial radius in metres and EE as the squared eccentricity in delta's
     * curvature radii.
     */
    private static final double A = 6378137;
    private static final double EE = 0.00669342162296594323;
    /**
     * The bisection box starts 0.01 degrees either side of the input, so it only brackets an
     * offset smaller than that on each axis.
     */
    private static final double INIT_DELTA = 0.01;
    private static final double THRESHOLD = 0.000001;

    /** WGS-84 to GCJ-02; a point outside China is returned as it is, here and below. */
    public static Coordinate wgs2gcj(final Coordinate wgs) {
        if (outOfChina(wgs)) {
            return wgs;
        }
        final double[] delta = delta(wgs);
        return new Coordinate(wgs.getLat() + delta[0], wgs.getLng() + delta[1]);
    }

    /** Quick inverse: the offset taken at the GCJ-02 point itself, about 1e-5 degrees off. */
    public static Coordinate gcj2wgs(final Coordinate gcj) {
        if (outOfChina(gcj)) {
            return gcj;
        }
        final double[] delta = delta(gcj);
        return new Coordinate(gcj.getLat() - delta[0], gcj.getLng() - delta[1]);
    }

    /** Accurate inverse: bisects for the WGS-84 point whose GCJ-02 is within 1e-6 degrees of the input. */
    public static Coordinate gcj2wgsAccurate(final Coordinate gcj) {
        if (outOfChina(gcj)) {
            return gcj;
        }
        final double lat = gcj.getLat();
        final double lng = gcj.getLng();
        double minLat = lat - INIT_DELTA;
        double minLng = lng - INIT_DELTA;
        double maxLat = lat + INIT_DELTA;
        double maxLng = lng + INIT_DELTA;
        while (true) {
            final Coordinate wgs = new Coordinate((minLat + maxLat) / 2, (minLng + maxLng) / 2);
            final Coordinate tmp = wgs2gcj(wgs);
            final double dLat = tmp.getLat() - lat;
            final double dLng = tmp.getLng() - lng;
            if (Math.abs(dLat) < THRESHOLD && Math.abs(dLng) < THRESHOLD) {
                return wgs;
            }
            // Overshooting the input means the guess is too large on that axis, so the upper bound
            // drops; otherwise the lower bound rises, halving each axis independently.
            if (dLat > 0) {
                maxLat = wgs.getLat();
            } else {
                minLat = wgs.getLat();
            }
            if (dLng > 0) {
                maxLng = wgs.getLng();
            } else {
                minLng = wgs.getLng();
            }
        }
    }

    private static boolean outOfChina(final Coordinate coordinate) {
        final double lat = coordinate.getLat();
        final double lng = coordinate.getLng();
        // Strict comparisons keep the edges inside, so lng 72.004 exactly still gets an offset.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /** The GCJ-02 offset at the coordinate: {lat, lng} in degrees. */
    private static double[] delta(final Coordinate coordinate) {
        final double x = coordinate.getLng() - 105;
        // Both series take offsets from lng 105, lat 35; for example, lng 116.4, lat 39.9 gives x
        // 11.4, y 4.9.
        final double y = coordinate.getLat() - 35;
        final double radLat = coordinate.getLat() / 180 * Math.PI;
        final double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        final double sqrtMagic = Math.sqrt(magic);
        // Each series value is treated as metres and divided by a curvature radius, the meridian
        // one here and the parallel one A/sqrt(magic)·cos(lat) below, then converted from radians
        // by 180/pi.
        final double dLat = transformLat(x, y) * 180 / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        final double dLng = transformLng(x, y) * 180 / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[] {dLat, dLng};
    }

    private static double transformLat(final double x, final double y) {
        // Math.abs keeps the square root defined for points west of lng 105, where x is negative.
        double ret = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20 * Math.sin(6 * x * Math.PI) + 20 * Math.sin(2 * x * Math.PI)) * 2 / 3.0;
        ret += (20 * Math.sin(y * Math.PI) + 40 * Math.sin(y / 3 * Math.PI)) * 2 / 3.0;
        ret += (160 * Math.sin(y / 12 * Math.PI) + 320 * Math.sin(y / 30 * Math.PI)) * 2 / 3.0;
        return ret;
    }

    private static double transformLng(final double x, final double y) {
        double ret = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20 * Math.sin(6 * x * Math.PI) + 20 * Math.sin(2 * x * Math.PI)) * 2 / 3.0;
        ret += (20 * Math.sin(x * Math.PI) + 40 * Math.sin(x / 3 * Math.PI)) * 2 / 3.0;
        ret += (150 * Math.sin(x / 12 * Math.PI) + 300 * Math.sin(x / 30 * Math.PI)) * 2 / 3.0;
        return ret;
    }
}
