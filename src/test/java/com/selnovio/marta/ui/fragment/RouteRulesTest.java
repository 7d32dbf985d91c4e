/*
 * Tests the route search against the timetables loaded when the app starts, along with the rules
 * that order and merge RouteLeg chains. The searches name their start and end stations by their
 * index in MartaMapFragment.stations. Each found chain is turned into text and compared with an
 * exact string, and the whole list is checked for start order. The last two tests build chains by
 * hand from whole-hour legs to test the comparators and RouteFragment.mergeRoutes without any
 * timetable.
 */
package com.selnovio.marta.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnovio.marta.AppTestSupport;
import com.selnovio.marta.model.Direction;
import com.selnovio.marta.model.Line;
import com.selnovio.marta.model.Point;
import com.selnovio.marta.model.RouteLeg;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class RouteRulesTest extends AppTestSupport {
    /**
     * Day value passed as the third element of the {hour, minute, day} array in the searches.
     */
    private static final int THURSDAY = 5;

    @Before
    public void loadTimetables() {
        // Runs before each test, so every search starts from a freshly started main app.
        startMain();
    }

    /**
     * Builds a RouteFragment from the same indices and time, then calls findRoutes with the two
     * Station objects and the time. For example, routes(13, 12, 8, 0, THURSDAY) searches from Five
     * Points to Airport at 8:00.
     */
    private static ArrayList routes(int from, int to, int hour, int minute, int day) {
        return new RouteFragment(new int[]{from, to}, new int[]{hour, minute, day})
                .findRoutes(MartaMapFragment.stations[from], MartaMapFragment.stations[to], new int[]{hour, minute, day});
    }

    private static RouteLeg route(ArrayList routes, int i) {
        return (RouteLeg) routes.get(i);
    }

    /**
     * The loop runs up to size() inclusive because size() counts the legs after the head: a
     * two-leg chain has size 1. Each leg gives its station, its two times, the line, the
     * direction, the destination and " next" when arrived is set.
     */
    private static String legs(RouteLeg route) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= route.size(); i++) {
            RouteLeg leg = route.nodeAt(i);
            text.append(leg.stationName + " " + leg.arrivalTime.format() + " " + leg.line.label + " " + leg.direction
                    + " " + leg.destination + " " + leg.waitingTime.format() + (leg.arrived ? " next" : "") + "; ");
        }
        return text.toString();
    }

    /** Today's trips come first in start order, then the next day's, the list never going back. */
    private static void assertInStartOrder(ArrayList routes) {
        for (int i = 1; i < routes.size(); i++) {
            RouteLeg before = route(routes, i - 1), after = route(routes, i);
            // Both renderings go into the failure message. A next-day trip may only be followed by
            // another next-day trip. Otherwise the pair passes when the later trip ends the next
            // day, or when Point.compare on the two head times is not negative.
            assertTrue(legs(before) + legs(after), before.nodeAt(before.size()).arrived ? after.nodeAt(after.size()).arrived
                    : after.nodeAt(after.size()).arrived || Point.compare(before.arrivalTime, after.arrivalTime) >= 0);
        }
    }

    @Test
    public void directTripMergesBothLinesInStartOrder() {
        ArrayList routes = routes(13, 12, 8, 0, THURSDAY);
        // Forty trips are expected, and RED and GOLD trains share one list: RED leaves at 8:07,
        // then GOLD at 8:15.
        assertEquals(40, routes.size());
        assertEquals("Five Points 8:07a RED SOUTH Airport 8:21a; ", legs(route(routes, 0)));
        assertEquals("Five Points 8:15a GOLD SOUTH Airport 8:29a; ", legs(route(routes, 1)));
        assertInStartOrder(routes);
    }

    @Test
    public void transfersAtAshbyLindberghAndFivePoints() {
        // The second leg leaves Ashby at 8:09, the same minute the first leg gets there, so a
        // transfer can have no wait.
        assertEquals("Hamilton E. Holmes 8:05a BLUE EAST Ashby 8:09a; Ashby 8:09a GREEN WEST Bankhead 8:11a; ",
                legs(route(routes(0, 1, 8, 0, THURSDAY), 0)));
        assertEquals("Bankhead 8:15a GREEN EAST Ashby 8:17a; Ashby 8:29a BLUE EAST Indian Creek 8:53a; ",
                legs(route(routes(1, 37, 8, 0, THURSDAY), 0)));
        assertEquals("North Springs 8:05a RED SOUTH Lindbergh Center 8:15a; Lindbergh Center 8:21a GOLD NORTH Doraville 8:29a; ",
                legs(route(routes(21, 33, 8, 0, THURSDAY), 0)));
        assertEquals("Doraville 8:15a GOLD SOUTH Lindbergh Center 8:23a; Lindbergh Center 8:31a RED NORTH North Springs 8:41a; ",
                legs(route(routes(33, 21, 8, 0, THURSDAY), 0)));
        ArrayList viaFivePoints = routes(12, 37, 8, 0, THURSDAY);
        // Both routes catch the same 8:35 BLUE train at Five Points. The RED start at 8:05 still
        // comes before the GOLD start at 8:15.
        assertEquals("Airport 8:05a RED NORTH Five Points 8:19a; Five Points 8:35a BLUE EAST Indian Creek 8:53a; ",
                legs(route(viaFivePoints, 0)));
        assertEquals("Airport 8:15a GOLD NORTH Five Points 8:29a; Five Points 8:35a BLUE EAST Indian Creek 8:53a; ",
                legs(route(viaFivePoints, 1)));
        assertInStartOrder(viaFivePoints);
    }

    @Test
    public void lateStartsFillUpWithTheNextDaysTrains() {
        // From 23:30, indexes 0 to 8 are nine same-night trips, ending at 0:55a with no next flag.
        // Index 9, the 5:15a train, is the first marked next, and such trips fill the list up to
        // 40.
        ArrayList lateEvening = routes(13, 12, 23, 30, THURSDAY);
        assertEquals(40, lateEvening.size());
        assertEquals("Five Points 11:35p GOLD SOUTH Airport 11:49p; ", legs(route(lateEvening, 0)));
        assertEquals("Five Points 0:55a GOLD SOUTH Airport 1:09a; ", legs(route(lateEvening, 8)));
        assertEquals("Five Points 5:15a GOLD SOUTH Airport 5:29a next; ", legs(route(lateEvening, 9)));
        assertInStartOrder(lateEvening);

        // after midnight the service day is the previous one: Thursday's last trains, then Friday's
        ArrayList afterMidnight = routes(37, 1, 0, 20, THURSDAY);
        assertEquals("Indian Creek 0:25a BLUE WEST Ashby 0:49a; Ashby 0:49a GREEN WEST Bankhead 0:51a; ",
                legs(route(afterMidnight, 0)));
        // The second trip's second leg already carries the next-day flag.
        assertTrue(route(afterMidnight, 1).nodeAt(1).arrived);

        // At 2:30 no same-night train is left, so all forty trips belong to the next day, starting
        // with the 5:15a one.
        ArrayList afterLastTrain = routes(13, 12, 2, 30, THURSDAY);
        assertEquals(40, afterLastTrain.size());
        assertEquals("Five Points 5:15a GOLD SOUTH Airport 5:29a next; ", legs(route(afterLastTrain, 0)));
        assertInStartOrder(afterLastTrain);
    }

    @Test
    public void detoursFitInBeforeTheNextDaysTrains() {
        ArrayList routes = routes(1, 37, 23, 40, THURSDAY);
        assertInStartOrder(routes);
        // The transfer at Ashby goes past midnight (0:09a) but is still not marked next.
        assertEquals("Bankhead 11:55p GREEN EAST Ashby 11:57p; Ashby 0:09a BLUE EAST Indian Creek 0:33a; ",
                legs(route(routes, 0)));
        assertInStartOrder(routes(21, 37, 23, 40, THURSDAY));
        // Uses day value 7 instead of THURSDAY, and only the order is checked.
        assertInStartOrder(routes(0, 1, 23, 50, 7));
    }

    /**
     * Builds a single leg with whole-hour times on RED SOUTH. It has no station name, so it suits
     * only the comparator and merge tests.
     */
    private static RouteLeg leg(int startHour, int endHour, boolean nextDay) {
        RouteLeg leg = new RouteLeg();
        leg.arrivalTime = new Point(startHour, 0);
        leg.waitingTime = new Point(endHour, 0);
        leg.line = Line.RED_LINE;
        leg.direction = Direction.SOUTH;
        leg.arrived = nextDay;
        return leg;
    }

    /**
     * Calls setNext on the first leg once for each other leg, in order, and returns that first leg
     * as the chain's head.
     */
    private static RouteLeg chain(RouteLeg... legs) {
        for (int i = 1; i < legs.length; i++) {
            legs[0].setNext(legs[i]);
        }
        return legs[0];
    }

    @Test
    public void chainsCompareWhateverTheirLengths() {
        RouteLeg twoLegs = chain(leg(22, 23, false), leg(23, 1, false));
        assertEquals(1, twoLegs.size());
        // The single leg ends at hour 0 and the chain's last leg ends at hour 1. The result is 1
        // with the single leg first, and -1 when the two are swapped.
        assertEquals(1, RouteLeg.compareByWaitingTime(leg(22, 0, false), twoLegs));
        assertEquals(-1, RouteLeg.compareByWaitingTime(twoLegs, leg(22, 0, false)));
        // a chain whose last leg runs the next day goes after one that arrives today
        RouteLeg endsNextDay = chain(leg(23, 0, false), leg(5, 6, true));
        assertEquals(1, RouteLeg.compareByArrivalTime(leg(23, 0, false), endsNextDay));
        assertEquals(-1, RouteLeg.compareByArrivalTime(endsNextDay, leg(22, 23, false)));
        // trips that meet the same connection keep the order in which they start
        assertEquals(1, RouteLeg.compareByArrivalTime(chain(leg(8, 9, false), leg(10, 11, false)),
                chain(leg(9, 10, false), leg(10, 11, false))));
    }

    @Test
    public void mergeKeepsOnlyDetoursThatArriveLaterToday() {
        RouteLeg today = leg(23, 0, false), nextDay = leg(5, 6, true);
        RouteLeg earlier = chain(leg(22, 23, false), leg(23, 23, false));
        RouteLeg later = chain(leg(23, 23, false), leg(0, 1, false));
        RouteLeg detourNextDay = chain(leg(5, 5, true), leg(5, 6, true));
        ArrayList current = new ArrayList(Arrays.asList(today, nextDay));
        // RouteFragment is built from zeroed arrays only to reach mergeRoutes, which changes
        // current in place.
        new RouteFragment(new int[2], new int[3]).mergeRoutes(current, new ArrayList(Arrays.asList(earlier, later, detourNextDay)));
        // Only later, whose last leg ends at hour 1, is kept, and it goes between today and
        // nextDay. earlier, ending at hour 23, and detourNextDay are left out.
        assertEquals(Arrays.asList(today, later, nextDay), current);
        assertFalse(current.contains(detourNextDay));
    }
}
