/*
 * Pins StationFinder's lookup from map fractions. indexRange returns the first and last station
 * index for an x, with -1 marking an empty end. nearestStation returns the closest station for a
 * point, or -1 when none is close enough in both x and y. getStationsByLine groups stations per
 * line.
 */
package com.selnovio.marta.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StationFinderTest {
    @Test
    public void nearestStationPicksClosestWithinTheSquareOrNone() {
        assertEquals(13, StationFinder.nearestStation(0.48f, 0.59f));
        assertEquals(0, StationFinder.nearestStation(0.18f, 0.6f));
        assertEquals(37, StationFinder.nearestStation(0.88f, 0.6f));
        // inside the x window but too far in y
        assertEquals(-1, StationFinder.nearestStation(0.477f, 0.75f));
        assertEquals(-1, StationFinder.nearestStation(0.05f, 0.6f));
        assertEquals(-1, StationFinder.nearestStation(0.98f, 0.6f));
    }

    @Test
    public void indexRangeCoversTheWindowAndMarksEmptyEnds() {
        assertArrayEquals(new int[]{11, 20}, StationFinder.indexRange(0.48f));
        // Checks both ends at once: x 0.2 starts at index 0, and x 0.85 ends at 37, the last of
        // the 38 stations.
        assertArrayEquals(new int[]{0, 37}, new int[]{StationFinder.indexRange(0.2f)[0], StationFinder.indexRange(0.85f)[1]});
        assertEquals(-1, StationFinder.indexRange(0.05f)[1]);
        assertEquals(-1, StationFinder.indexRange(0.98f)[0]);
    }

    @Test
    public void stationsByLineFollowTheLineOrders() {
        assertEquals(19, StationFinder.getStationsByLine().get(Line.RED_LINE).size());
        assertEquals(9, StationFinder.getStationsByLine().get(Line.GREEN_LINE).size());
    }
}
