/*
 * Unit tests checking that WeightedLocation keeps the coordinate and weight it is built with, and
 * that a null coordinate or a negative weight makes the constructor throw
 * IllegalArgumentException.
 */
package io.sgr.geometry;

import org.junit.Assert;
import org.junit.Test;

public class WeightedLocationTest {

    @Test
    public void testConstruct() {
        final WeightedLocation loc = new WeightedLocation(new Coordinate(0D, 0D), 99);
        Assert.assertNotNull(loc.getLocation());
        Assert.assertEquals(99, loc.getWeight(), 0F);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testMissingCoordinate() {
        new WeightedLocation(null, 1F);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testInvalidWeight() {
        new WeightedLocation(new Coordinate(0D, 0D), -1F);
    }
}
