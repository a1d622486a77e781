/*
 * Binds a coordinate to a weight, rejecting a null coordinate or a negative weight at
 * construction; neither field changes afterwards.
 */
package io.sgr.geometry;

/**
 * A coordinate paired with a non-negative weight.
 */
public class WeightedLocation {

    private final Coordinate location;
    private final float weight;

    public WeightedLocation(final Coordinate location, final float weight) {
        if (location == null) {
            throw new IllegalArgumentException("Missing location");
        }
        // Zero passes; only a weight below zero, such as -0.5f, throws.
        if (weight < 0) {
            throw new IllegalArgumentException("Weight must not be negative: " + weight);
        }
        this.location = location;
        this.weight = weight;
    }

    public Coordinate getLocation() {
        return location;
    }

    public float getWeight() {
        return weight;
    }
}
