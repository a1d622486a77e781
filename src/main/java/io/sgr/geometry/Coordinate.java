/*
 * Holds an immutable latitude and longitude in degrees; the constructor checks no range, so any
 * double is stored as given.
 */
package io.sgr.geometry;

/**
 * A point on the earth in degrees, with micro-degree (E6) integer views.
 */
public class Coordinate {

    private final double lat;
    private final double lng;

    public Coordinate(final double lat, final double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /** The latitude in micro-degrees, the fraction dropped. */
    public int getLatE6() {
        // The cast truncates toward zero, so -1.2345678 gives -1234567, not -1234568.
        return (int) (lat * 1e6);
    }

    /** The longitude in micro-degrees, the fraction dropped. */
    public int getLngE6() {
        return (int) (lng * 1e6);
    }
}
