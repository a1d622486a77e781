/*
 * Unit tests for the coordinate conversions in GeometryUtils, each pinning exact expected output
 * to within 1e-6 degrees. wgs2gcj is expected to move the first point, and both inverse methods
 * are expected to map its shifted form back. The second point, named as outside China, must come
 * back unchanged from all three methods.
 */
package io.sgr.geometry.utils;

import io.sgr.geometry.Coordinate;

import org.junit.Assert;
import org.junit.Test;

public class GeometryUtilsTest {

    @Test
    public void testEarthToMars() {
        // In the expected values, latitude grows by about 0.00135 degrees and longitude by about
        // 0.00619.
        Coordinate mars = GeometryUtils.wgs2gcj(new Coordinate(39.980945, 116.34812));
        Assert.assertEquals(39.982296901199675, mars.getLat(), 1e-06);
        Assert.assertEquals(116.35430834755688, mars.getLng(), 1e-06);
        // 39.982296901 times 1e6 is 39982296.9, so the E6 getter is expected to drop the fraction
        // rather than round to 39982297.
        Assert.assertEquals(39982296, mars.getLatE6());
        Assert.assertEquals(116354308, mars.getLngE6());
        Coordinate outOfChina = GeometryUtils.wgs2gcj(new Coordinate(41.558182, -73.915166));
        Assert.assertEquals(41.558182, outOfChina.getLat(), 1e-06);
        Assert.assertEquals(-73.915166, outOfChina.getLng(), 1e-06);
        Assert.assertEquals(41558182, outOfChina.getLatE6());
        Assert.assertEquals(-73915166, outOfChina.getLngE6());
    }

    @Test
    public void testMarsToEarth() {
        // This input lies within 1e-6 of the wgs2gcj result above, so the accurate inverse is
        // expected to recover the original point.
        Coordinate earth = GeometryUtils.gcj2wgsAccurate(new Coordinate(39.98229687830853, 116.35430824277233));
        Assert.assertEquals(39.980945, earth.getLat(), 1e-06);
        Assert.assertEquals(116.34812, earth.getLng(), 1e-06);
        Assert.assertEquals(39980945, earth.getLatE6());
        Assert.assertEquals(116348120, earth.getLngE6());
        Coordinate outOfChina = GeometryUtils.gcj2wgsAccurate(new Coordinate(41.558182, -73.915166));
        Assert.assertEquals(41.558182, outOfChina.getLat(), 1e-06);
        Assert.assertEquals(-73.915166, outOfChina.getLng(), 1e-06);
        Assert.assertEquals(41558182, outOfChina.getLatE6());
        Assert.assertEquals(-73915166, outOfChina.getLngE6());

        // The plain inverse is held to its own looser result, about 1.1e-5 degrees of latitude and
        // 1.4e-5 of longitude away from the original point.
        earth = GeometryUtils.gcj2wgs(new Coordinate(39.98229687830853, 116.35430824277233));
        Assert.assertEquals(39.980934, earth.getLat(), 1e-06);
        Assert.assertEquals(116.348106, earth.getLng(), 1e-06);
        Assert.assertEquals(39980934, earth.getLatE6());
        Assert.assertEquals(116348106, earth.getLngE6());
        outOfChina = GeometryUtils.gcj2wgs(new Coordinate(41.558182, -73.915166));
        Assert.assertEquals(41.558182, outOfChina.getLat(), 1e-06);
        Assert.assertEquals(-73.915166, outOfChina.getLng(), 1e-06);
        Assert.assertEquals(41558182, outOfChina.getLatE6());
        Assert.assertEquals(-73915166, outOfChina.getLngE6());
    }
}
