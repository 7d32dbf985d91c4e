/*
 * Computes timetable-based train trips between two stations for a given hour, minute and day of
 * week, and shows them in an expandable list inside a dialog. onViewCreated looks up the two
 * stations in MartaMapFragment.stations, shifts the day back for very early hours, and hands the
 * time array to findRoutes. findRoutes first tries every line the two stations share. If that
 * yields nothing, it falls back to a single transfer at one of three fixed stations, and it may
 * then add trips that detour through a fixed station by calling itself again. Each search reads a
 * timetable chosen by lookupSchedule, where each station's short name maps to a list of times and
 * entries at equal indexes are paired as one trip; collectRoutes or collectTransferRoutes turn
 * those pairs into RouteLeg objects, and appendRoutes and mergeRoutes weave the lists together,
 * using the arrived flag to tell next-day trips from same-day ones.
 */
package com.selnovio.marta.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selnovio.marta.R;
import com.selnovio.marta.adapter.RouteAdapter;
import com.selnovio.marta.model.DayType;
import com.selnovio.marta.model.Direction;
import com.selnovio.marta.model.Line;
import com.selnovio.marta.model.Point;
import com.selnovio.marta.model.RouteLeg;
import com.selnovio.marta.model.ScheduleTable;
import com.selnovio.marta.model.Station;
import com.selnovio.marta.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RouteFragment extends DialogFragment {
	/**
	 * Result shown in the list, replaced in onViewCreated; findRoutes builds into a local of the
	 * same name, not into this field.
	 */
	private ArrayList routes = new ArrayList();
	/**
	 * Cap on trips per list, used by findRoutes when topping up from the next day and by
	 * collectTransferRoutes; collectRoutes takes its own cap as a parameter.
	 */
	private int maxRoutes = 20;
	/**
	 * Indexes into MartaMapFragment.stations, read once in onViewCreated.
	 */
	int[] stationIndexes;//0: from, 1:to
	/**
	 * The day follows lookupSchedule's numbering: 1 and 7 pick weekend timetables, 8 wraps to 1,
	 * and any other value is a weekday.
	 */
	int[] timeParams;//0: bushour, 1:busminute, 2: busdayofweek
	MainActivity activity;

	/**
	 * Keeps both arrays by reference, so the day adjustment in onViewCreated changes the caller's
	 * time array as well.
	 */
	public RouteFragment(int[] stationIndecies, int[] t) {
		stationIndexes = stationIndecies;
		timeParams = t;
	}

	/**
	 * Maps the sign of from-order minus to-order to a direction: Blue and Green give EAST when
	 * negative and WEST otherwise, and any other line gives SOUTH or NORTH the same way. For
	 * example, going from order 2 to order 5 gives -3, so EAST on Blue, matching lookupSchedule's
	 * EAST table because 2 < 5. A difference of zero falls to WEST or NORTH, like lookupSchedule's
	 * else branch.
	 */
	private Direction resolveDirection(int station_order_diff, Line line) {
		Direction d;
		if (line == Line.BLUE_LINE || line == Line.GREEN_LINE) {
			if (station_order_diff < 0) {
				d = Direction.EAST;
			} else {
				d = Direction.WEST;
			}

		} else {
			if (station_order_diff < 0) {
				d = Direction.SOUTH;
			} else {
				d = Direction.NORTH;
			}
		}
		return d;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept for onViewCreated, which runs after this and passes it to RouteAdapter; the cast
		// requires the host to be a MainActivity.
		activity = (MainActivity) getActivity();
		View rootView = inflater
				.inflate(R.layout.frag_show_route, container, false);

		return rootView;
	}
	/**
	 * Returns RouteLeg chains from origin to dest; t holds hour, minute and day in the same layout
	 * as timeParams. The transfer search runs only when the direct search produced nothing, while
	 * the detour blocks after it always run and may mix extra trips into the list.
	 */
	public ArrayList findRoutes(Station origin, Station dest, int [] t){
		// Local list, separate from the field of the same name; direct results from each shared
		// line are woven into it by appendRoutes.
		ArrayList routes = new ArrayList();
		
		// direct routes on lines shared by both stations
		for (Map.Entry<Line, Integer> entry : (Set<Map.Entry<Line, Integer>>) origin.getLineOrders().entrySet()) {
			
			// Only lines that both stations lie on give a direct trip; the map value is the
			// station's order on that line.
			if(dest.getLineOrders().containsKey(entry.getKey())){
				int station_order_from = entry.getValue();
				int station_order_to = (Integer) dest.getLineOrders().get(entry.getKey());
				
				// The order comparison picks the timetable direction, and t[2] picks weekday or
				// weekend.
				HashMap schedule = lookupSchedule(station_order_from, station_order_to,t[2],entry.getKey());
				Point pivotP = new Point(t[0], t[1]);
				// forward true searches from the requested time; from minus to yields the
				// direction label for every leg.
				ArrayList currRoutes = collectRoutes(schedule, origin, dest, true,
						maxRoutes, pivotP, entry.getKey(), station_order_from - station_order_to);
				
				// When today's schedule yields fewer than maxRoutes trips, the list is topped up
				// from the next day's schedule. Those legs are marked arrived, which
				// mergeRoutes later uses to find where next-day trips begin.
				if (currRoutes.size() < maxRoutes) {
					// t[2] + 1 can reach 8, which lookupSchedule wraps to 1, so a search on day 7
					// tops up from day 1's timetable.
					HashMap tmpschedule = lookupSchedule(station_order_from, station_order_to,t[2] + 1,entry.getKey());
					// forward false makes collectRoutes start at 4:00 and flag every leg arrived.
					ArrayList tmpRoutes = collectRoutes(tmpschedule, origin, dest, false,
							maxRoutes, pivotP, entry.getKey(),  station_order_from - station_order_to);

					// Copies next-day legs only until the combined list holds maxRoutes; for
					// example, 14 same-day trips leave room for 6.
					for (int i = 0; i < tmpRoutes.size(); i++) {
						currRoutes.add(tmpRoutes.get(i));
						if (currRoutes.size() == maxRoutes)
							break;
					}
				}

				appendRoutes(routes,currRoutes);

			} 

		}
		// Exactly one of the branches below runs, tested in order, so a pair that matches an
		// earlier branch never reaches the general one.
		if (routes.size() == 0) {
			// search tran routes
			if (origin.getLineOrders().containsKey(Line.BLUE_LINE)
					&& dest.getLineOrders()
							.containsKey(Line.GREEN_LINE)) {
				int station_order_from = (Integer) origin.getLineOrders().get(
						Line.BLUE_LINE);
				// The first leg ends at order 3 on Blue and the second starts at order 2 on Green;
				// these fixed orders are paired with stations[3], which is passed below as the
				// transfer station.
				HashMap schedule1 = lookupSchedule(station_order_from, 3, t[2], Line.BLUE_LINE);
				
				int station_order_to = (Integer) dest.getLineOrders().get(
						Line.GREEN_LINE);

				HashMap schedule2 = lookupSchedule(2, station_order_to, t[2], Line.GREEN_LINE);
						

				// Next-day timetables for both legs, used when today's trips run out.
				HashMap tmp_schedule1 = lookupSchedule(station_order_from, 3, t[2]+1, Line.BLUE_LINE);

				HashMap tmp_schedule2 = lookupSchedule(2, station_order_to, t[2]+1, Line.GREEN_LINE);

				// The direction differences use the same orders as the timetables: from minus 3
				// for the first leg, 2 minus to for the second.
				routes = collectTransferRoutes(schedule1, schedule2, tmp_schedule1, tmp_schedule2, origin, 
						MartaMapFragment.stations[3], dest, true, t, Line.BLUE_LINE, station_order_from - 3, Line.GREEN_LINE,  2-station_order_to);

			} else if (origin.getLineOrders().containsKey(
					Line.GREEN_LINE)
					&& dest.getLineOrders().containsKey(Line.BLUE_LINE)) {
				int station_order_from = (Integer) origin.getLineOrders().get(
						Line.GREEN_LINE);
				// Mirror of the Blue-to-Green branch: Green up to order 2, then Blue from order 3,
				// with the same transfer station.
				HashMap schedule1 = lookupSchedule(station_order_from, 2, t[2], Line.GREEN_LINE);
				
				int station_order_to = (Integer) dest.getLineOrders().get(
						Line.BLUE_LINE);

				HashMap schedule2 = lookupSchedule(3, station_order_to, t[2], Line.BLUE_LINE);
						

				HashMap tmp_schedule1 = lookupSchedule(station_order_from, 2, t[2]+1, Line.GREEN_LINE);

				HashMap tmp_schedule2 = lookupSchedule(3, station_order_to, t[2]+1, Line.BLUE_LINE);
				routes = collectTransferRoutes(schedule1, schedule2, tmp_schedule1, tmp_schedule2, origin, 
						MartaMapFragment.stations[3], dest,  true, t, Line.GREEN_LINE, station_order_from - 2, Line.BLUE_LINE,  3-station_order_to);

			
			} else if (origin.getLineOrders().containsKey(
					Line.RED_LINE)
					&& dest.getLineOrders().containsKey(Line.GOLD_LINE)) {
				Line l1 = Line.RED_LINE, l2 = Line.GOLD_LINE;
				int station_order_from = (Integer) origin.getLineOrders().get( l1);
				// Same pattern with stations[19] as the transfer station, at order 6 on Red and
				// order 5 on Gold.
				HashMap schedule1 = lookupSchedule(station_order_from, 6, t[2], l1);
				
				int station_order_to = (Integer) dest.getLineOrders().get(
						l2);

				HashMap schedule2 = lookupSchedule(5, station_order_to, t[2], l2);
						

				HashMap tmp_schedule1 = lookupSchedule(station_order_from, 6, t[2]+1, l1);

				HashMap tmp_schedule2 = lookupSchedule(5, station_order_to, t[2]+1, l2);

				routes = collectTransferRoutes(schedule1, schedule2, tmp_schedule1, tmp_schedule2, origin, 
						MartaMapFragment.stations[19], dest, true, t, Line.RED_LINE, station_order_from - 6, Line.GOLD_LINE, 5-station_order_to);

			} else if (origin.getLineOrders().containsKey(
					Line.GOLD_LINE)
					&& dest.getLineOrders().containsKey(Line.RED_LINE)) {
				Line l1 = Line.GOLD_LINE, l2 = Line.RED_LINE;
				int station_order_from = (Integer) origin.getLineOrders().get( l1);
				// Reverse of the previous branch: Gold up to order 5, then Red from order 6.
				HashMap schedule1 = lookupSchedule(station_order_from, 5, t[2], l1);
				
				int station_order_to = (Integer) dest.getLineOrders().get(
						l2);

				HashMap schedule2 = lookupSchedule(6, station_order_to, t[2], l2);
						

				HashMap tmp_schedule1 = lookupSchedule(station_order_from, 5, t[2]+1, l1);

				HashMap tmp_schedule2 = lookupSchedule(6, station_order_to, t[2]+1, l2);

				routes = collectTransferRoutes(schedule1, schedule2,tmp_schedule1, tmp_schedule2, origin, 
						MartaMapFragment.stations[19], dest, true, t, Line.GOLD_LINE, station_order_from - 5, Line.RED_LINE, 6-station_order_to);
			} else {
				// General case: every line of the origin is paired with every line of the
				// destination, each pair is routed through stations[13], and appendRoutes merges
				// the results into one list.
				for (Map.Entry<Line, Integer> entry : (Set<Map.Entry<Line, Integer>>) origin.getLineOrders()
						.entrySet()) {
					for (Map.Entry<Line, Integer> entry_to : (Set<Map.Entry<Line, Integer>>) dest
							.getLineOrders().entrySet()) {

						// transfer through stations[13]
						Line l1 = entry.getKey(), l2 = entry_to.getKey();
						int station_order_from = entry.getValue();
						// Reads stations[13]'s own order on each line of the pair, so each leg's
						// timetable direction comes from comparing real orders on that line.
						int station_order_union = (Integer) MartaMapFragment.stations[13]
								.getLineOrders().get(l1);

						int station_order_union2 = (Integer) MartaMapFragment.stations[13]
								.getLineOrders().get(l2);
						int station_order_to = entry_to.getValue();

						HashMap schedule1 = lookupSchedule(station_order_from,
								station_order_union, t[2], l1);
						
						HashMap schedule2 = lookupSchedule(station_order_union2,
								station_order_to, t[2], l2);

						HashMap tmp_schedule1 = lookupSchedule(station_order_from,
								station_order_union, t[2] + 1, l1);
						
						HashMap tmp_schedule2 = lookupSchedule(station_order_union2,
								station_order_to, t[2] + 1, l2);

						ArrayList routes2 = collectTransferRoutes(schedule1, schedule2, tmp_schedule1, tmp_schedule2, origin, 
								MartaMapFragment.stations[13], dest, true, t, l1, 
								station_order_from - station_order_union,  l2, station_order_union2 - station_order_to);
						appendRoutes(routes,routes2);
					}
				}
			}
		}
		
		// detour through stations[3] when the origin is "BaSt"
		if(origin.getShortName().equals("BaSt") && ( !dest.getShortName().equals("AsSt") && !dest.getShortName().equals("VCSt"))){
			// Trips to stations[3] are searched from the original time, then each one is extended
			// by a search from stations[3] to dest.
			ArrayList routes2 = findRoutes(origin, MartaMapFragment.stations[3], t);
			for (int i = 0; i < routes2.size(); i++) {
				// The onward search starts one minute after the waitingTime of the node at
				// nodeAt(size()), on the same day t[2]; for example, 8:15 there gives a start of
				// 8:16.
				int connectTime[] = new int[]{((RouteLeg) routes2.get(i)).nodeAt(((RouteLeg) routes2.get(i)).size()).waitingTime.hour, 
						((RouteLeg) routes2.get(i)).nodeAt(((RouteLeg) routes2.get(i)).size()).waitingTime.minute+1,
						t[2]};
				ArrayList routes3 = findRoutes(MartaMapFragment.stations[3], dest, connectTime);
				// Linking stops at the first leg with no onward trip, so later legs in routes2
				// stay unlinked.
				if(routes3.size() == 0)
					break;
				((RouteLeg) routes2.get(i)).setNext((RouteLeg) routes3.get(0));
			}
			// Merged only when the first detour leg is a same-day trip, meaning its arrived flag
			// is false.
			if(routes2.size() > 0 && !((RouteLeg) routes2.get(0)).arrived )
				mergeRoutes(routes, routes2);
		}
		// same detour when the destination is "BaSt"
		if(dest.getShortName().equals("BaSt") && ( !origin.getShortName().equals("AsSt") && !origin.getShortName().equals("VCSt"))){
			// Same two-step search as above, still from origin to stations[3] and then on to dest.
			ArrayList routes2 = findRoutes(origin, MartaMapFragment.stations[3], t);
			for (int i = 0; i < routes2.size(); i++) {
				int connectTime[] = new int[]{((RouteLeg) routes2.get(i)).nodeAt(((RouteLeg) routes2.get(i)).size()).waitingTime.hour, 
						((RouteLeg) routes2.get(i)).nodeAt(((RouteLeg) routes2.get(i)).size()).waitingTime.minute+1,
						t[2]};
				ArrayList routes3 = findRoutes(MartaMapFragment.stations[3], dest, connectTime);
				if(routes3.size() == 0)
					break;
				((RouteLeg) routes2.get(i)).setNext((RouteLeg) routes3.get(0));
			}
			if(routes2.size() > 0 && !((RouteLeg) routes2.get(0)).arrived )
				mergeRoutes(routes, routes2);
		}
		
		// Set when one station is on Red below order 6 and the other is either off Red or on Red
		// at order 7 or above. For example, Red orders 3 and 9 set it, while orders 2 and 4, or 3
		// and 6, do not.
		boolean lindberghDetour=false;
		if(origin.getLineOrders().containsKey(Line.RED_LINE)&& 
				((Integer) origin.getLineOrders().get(Line.RED_LINE)) < 6 ){
			if( dest.getLineOrders().containsKey(Line.RED_LINE) ){
				if(((Integer) dest.getLineOrders().get(Line.RED_LINE)) >= 7 ){
					lindberghDetour = true;
				}
			} else
				lindberghDetour = true;
		}
		if(dest.getLineOrders().containsKey(Line.RED_LINE)&& 
				((Integer) dest.getLineOrders().get(Line.RED_LINE)) < 6 ){
			if( origin.getLineOrders().containsKey(Line.RED_LINE) ){
				if(((Integer) origin.getLineOrders().get(Line.RED_LINE)) >= 7 ){
					lindberghDetour = true;
				}
			} else
				lindberghDetour = true;
		}
		// Detours through stations[19] using the same linking and merging steps as the stations[3]
		// detours; both returns hand back the same list.
		if(lindberghDetour){
			// detour through stations[19]
			ArrayList routes2 = findRoutes(origin, MartaMapFragment.stations[19], t);
			for (int i = 0; i < routes2.size(); i++) {
				int connectTime[] = new int[]{((RouteLeg) routes2.get(i)).nodeAt(((RouteLeg) routes2.get(i)).size()).waitingTime.hour, 
						((RouteLeg) routes2.get(i)).nodeAt(((RouteLeg) routes2.get(i)).size()).waitingTime.minute+1,
						t[2]};
				ArrayList routes3 = findRoutes(MartaMapFragment.stations[19], dest, connectTime);
				if(routes3.size() == 0)
					break;
				((RouteLeg) routes2.get(i)).setNext((RouteLeg) routes3.get(0));
			}
			if(routes2.size() > 0 && !((RouteLeg) routes2.get(0)).arrived )
				mergeRoutes(routes, routes2);
			return routes;
		}
		
		return routes;
	
	}
	/**
	 * Builds up to maxNumRoutes legs from one timetable by pairing from's and to's time lists
	 * index by index. It first finds a start index against startPoint, then takes each later index
	 * where both times are present, in timetable order. If no start index qualifies, it returns an
	 * empty list.
	 */
	public ArrayList collectRoutes(HashMap schedule, Station from,
			Station to, boolean forward, int maxNumRoutes,
			Point startPoint, Line line, int station_order_diff) {
		ArrayList routes = new ArrayList();
		// Both lists come from the same timetable, so index i in each describes one trip.
		ArrayList f_station_routes = (ArrayList) schedule.get(from
				.getShortName());
		ArrayList t_station_routes = (ArrayList) schedule.get(to
				.getShortName());
		boolean found = false;
		int target_starting = 0;
		Point pp = new Point(startPoint.hour, startPoint.minute);
		// Next-day searches ignore the requested time and start at 4:00, which takes the forward
		// scan below.
		if (!forward) {
			pp.hour = 4;
			pp.minute = 0;
		}
		// From hour 3 on, the scan goes forward and stops at the first paired index where
		// Point.compare(pp, time) >= 0, or where the time lies inside the 0:00 and 3:00 bounds as
		// tested by Point.compare.
		if (pp.hour >= 3) {
			for (int i = 0; i < f_station_routes.size(); i++) {
				if (f_station_routes.get(i) == null
						|| t_station_routes.get(i) == null)
					continue;
				if (Point.compare(pp, (Point) f_station_routes.get(i)) >= 0
						|| (Point.compare(new Point(0, 0),
								(Point) f_station_routes.get(i)) >= 0 && Point
								.compare(new Point(3, 0),
										(Point) f_station_routes.get(i))
								 <= 0)) {
					target_starting = i;
					found = true;
					break;
				}
			}

		} else {
			// Below hour 3 the scan runs backward, passing entries where Point.compare(pp, time)
			// >= 0 and the hour is at most 3. The start index is one past the first entry that
			// fails this, and the passed entries are the trips returned.
			for (int i = f_station_routes.size() - 1; i >= 0; i--) {
				if (f_station_routes.get(i) == null
						|| t_station_routes.get(i) == null)
					continue;
				// The last paired entry must itself pass that test, or no trip is found and the
				// scan ends; a null last entry is skipped, so this check is skipped with it.
				if (i == f_station_routes.size() - 1) {
					if (Point.compare(pp, (Point) f_station_routes
							.get(i)) < 0) {
						found = false;
						break;
					} else if (((Point) f_station_routes.get(i)).hour > 3) {
						
						found = false;
						break;
					}
				}

				if (Point.compare(pp, (Point) f_station_routes.get(i)) >= 0) {
					if (((Point) f_station_routes.get(i)).hour > 3) {

						target_starting = i + 1;
						found = true;
						break;
					}

				} else if (Point.compare(pp, (Point) f_station_routes.get(i)) < 0) {
					target_starting = i + 1;
					found = true;
					break;
				}
			}
		}

		// One direction serves every leg of this call, since it depends only on the line and the
		// order difference.
		Direction d_origin = resolveDirection(station_order_diff, line);
		if (found) {
			for (int i = target_starting; i < f_station_routes.size(); i++) {

				RouteLeg r = new RouteLeg();
				// skip missing entries
				if (f_station_routes.get(i) == null
						|| t_station_routes.get(i) == null)
					continue;
				r.stationName = from.getName();
				r.destination = to.getName();
				// arrivalTime takes the time at the start station and waitingTime the time at the
				// end station; later steps read waitingTime as the time at the end of the leg.
				r.arrivalTime = (Point) f_station_routes.get(i);
				r.waitingTime = (Point) t_station_routes.get(i);
				// Legs from a next-day search (forward false) are flagged arrived, which
				// findRoutes and mergeRoutes use to spot next-day trips.
				r.arrived = !forward;
				r.direction = d_origin;
				r.line = line;
				routes.add(r);
				if (routes.size() == maxNumRoutes)
					break;
			}
		}
		return routes;
	}
	/**
	 * Builds two-leg trips. Each first leg runs from 'from' to pivot_tran on schedule1 and is
	 * linked through next to the earliest second leg that collectRoutes finds on schedule2 from
	 * the first leg's pivot time. First legs with no connection are dropped. If fewer than
	 * maxRoutes trips result, it adds trips from the next-day timetables, with every leg flagged
	 * arrived.
	 */
	public ArrayList collectTransferRoutes(HashMap schedule1,
			HashMap schedule2, HashMap tmp_schedule1, HashMap tmp_schedule2, Station from, Station pivot_tran,
			Station to, boolean forward, int[] t, Line l1, int station_order_diff, Line l2, int station_order_diff2) {
		boolean found = false;
		int target_starting = 0;

		String pivot_name = pivot_tran.getName();

		ArrayList routes = new ArrayList();
		ArrayList routes_from = (ArrayList) schedule1.get(from
				.getShortName());
		ArrayList transfer_stop_routes_from = (ArrayList) schedule1.get(pivot_tran
				.getShortName());

		Point pp = new Point(t[0], t[1]);
		if (!forward) {
			pp.hour = 4;
			pp.minute = 0;
		}
		// Same start-index search as collectRoutes, with the branches written in the other order:
		// backward below hour 3, forward otherwise.
		if (pp.hour < 3) {
			for (int i = routes_from.size() - 1; i >= 0; i--) {
				if (routes_from.get(i) == null
						|| transfer_stop_routes_from.get(i) == null)
					continue;
				if (i == routes_from.size() - 1) {
					if (Point.compare(pp, (Point) routes_from.get(i)) < 0) {
						found = false;
						break;
					} else if (((Point) routes_from.get(i)).hour > 3) {
						
						found = false;
						break;
					}
				}

				if (Point.compare(pp, (Point) routes_from.get(i)) >= 0) {
					if (((Point) routes_from.get(i)).hour > 3) {

						target_starting = i + 1;
						found = true;
						break;
					}

				} else if (Point.compare(pp, (Point) routes_from.get(i)) < 0) {
					target_starting = i + 1;
					found = true;
					break;
				}
			}

		} else {
			for (int i = 0; i < routes_from.size(); i++) {
				if (routes_from.get(i) == null
						|| transfer_stop_routes_from.get(i) == null)
					continue;
				if (Point.compare(pp, (Point) routes_from.get(i)) >= 0
						|| (
										Point.compare(new Point(0, 0),
										(Point) routes_from.get(i)) >= 0 
										&& Point.compare(new Point(3, 0),
										(Point) routes_from.get(i)) 
										<= 0
										)) {
					target_starting = i;
					found = true;
					break;
				}

			}
		}

		Direction d_origin = resolveDirection(station_order_diff, l1);
		Direction d_trans = resolveDirection(station_order_diff2, l2);
		if (found) {
			for (int i = target_starting; i < routes_from.size(); i++) {
				if (routes_from.get(i) == null || transfer_stop_routes_from.get(i) == null)
					continue;
				RouteLeg r = new RouteLeg();

				r.stationName = from.getName();

				r.destination = pivot_name;
				r.arrivalTime = (Point) routes_from.get(i);
				r.waitingTime = (Point) transfer_stop_routes_from.get(i);
				r.line = l1;
				r.direction = d_origin;
				r.arrived = !forward;

				Point pivotP2 = new Point(r.waitingTime.hour, r.waitingTime.minute);

				// Searches the second leg from the pivot time with a cap of 1, so only the first
				// match is linked.
				ArrayList routes2 = collectRoutes(schedule2, pivot_tran, to,
						forward, 1, pivotP2,l2,  station_order_diff2);
				// With no connection today, this takes the first next-day second leg from 4:00,
				// which comes back flagged arrived while the first leg keeps its own flag.
				if (routes2.size() == 0) {
					routes2 = collectRoutes(tmp_schedule2, pivot_tran, to,
							false, 1, pivotP2,l2,  station_order_diff2);
				}

				// Only first legs with a connection are kept, so the list can be shorter than the
				// timetable.
				if (routes2.size() != 0) {
					r.next = (RouteLeg) routes2.get(0);
					routes.add(r);
				}
				// The count grows only when a linked pair is added, so the cap counts full two-leg
				// trips.
				if (routes.size() == maxRoutes)
					break;

			}
		}
		if(routes.size() < maxRoutes){
			// fill up from the next day's schedule
			int target_starting2=0;
			boolean found2=false;
			ArrayList transfer_stop_routes_from2 = (ArrayList) tmp_schedule1.get(from.getShortName());
			ArrayList ttmp_r_to = (ArrayList) tmp_schedule1.get(pivot_tran.getShortName());
			Point pptmp = new Point(t[0], t[1]);
			// Overwrites the requested time, so the next-day scan always starts at 4:00 and takes
			// the forward branch.
			pptmp.hour = 4;
			pptmp.minute = 0;
			for (int i = 0; i < transfer_stop_routes_from2.size(); i++) {
				if (transfer_stop_routes_from2.get(i) == null
						|| ttmp_r_to.get(i) == null)
					continue;
				if (Point.compare(pptmp, (Point) transfer_stop_routes_from2.get(i)) >= 0
						|| (Point.compare(new Point(0, 0),
								(Point) transfer_stop_routes_from2.get(i)) >= 0 && Point
								.compare(new Point(3, 0),
										(Point) transfer_stop_routes_from2.get(i))
								 <= 0)) {
					target_starting2 = i;
					found2 = true;
					break;
				}
			}
			ArrayList tmp_routes=new ArrayList();
			if (found2) {
				for (int i = target_starting2; i < transfer_stop_routes_from2.size(); i++) {
					if (transfer_stop_routes_from2.get(i) == null || ttmp_r_to.get(i) == null)
						continue;
					RouteLeg r = new RouteLeg();
					r.stationName = from.getName();
					r.destination = pivot_name;
					r.arrivalTime = (Point) transfer_stop_routes_from2.get(i);
					r.waitingTime = (Point) ttmp_r_to.get(i);
					r.arrived= true;
					r.line = l1;
					r.direction = d_origin;

					Point pivotP2 = new Point(r.waitingTime.hour, r.waitingTime.minute);
					// forward true here means the search runs from the pivot time of the next-day
					// first leg, not from 4:00.
					ArrayList routes2 = collectRoutes(tmp_schedule2, pivot_tran, to,
							true, 1, pivotP2, l2,  station_order_diff2);
					if(routes2.size() != 0){
						RouteLeg connection = (RouteLeg) routes2.get(0);
						// Both legs are flagged arrived, so mergeRoutes treats the whole chain as
						// next-day.
						connection.arrived = true;
						r.next = connection;
						
						tmp_routes.add(r);
					}
					// Counts today's and next-day trips together; for example, 17 today leave room
					// for 3 more.
					if (routes.size() + tmp_routes.size() == maxRoutes)
						break;
				}
			}
			// Next-day trips go after all of today's.
			routes.addAll(tmp_routes);
		}
		return routes;

	}
	/**
	 * Chooses one of sixteen timetables by line, by whether the from order is below the to order,
	 * and by day. From below to selects EAST on Blue and Green and SOUTH on Red and Gold, while
	 * equal or higher selects WEST or NORTH. After 8 is wrapped to 1, days 1 and 7 read weekend
	 * tables and all others read weekday tables. A line other than these four leaves the result
	 * null.
	 */
	public HashMap lookupSchedule(int station_order_from, int station_order_to, int testDay, Line line) {
		HashMap schedule = null;
		
		// findRoutes passes the day plus 1 for next-day lookups, so 7 + 1 arrives here as 8.
		if(testDay== 8)
			testDay=1; //sunday
			if(station_order_from < station_order_to){
				if (line == Line.BLUE_LINE) {
					if (testDay ==1 || testDay == 7) {
						schedule = ScheduleTable.getTimetable(Direction.EAST,
								Line.BLUE_LINE, DayType.WEEKEND);
					} else {
						schedule = ScheduleTable.getTimetable(Direction.EAST,
								Line.BLUE_LINE, DayType.WEEKDAY);
					}
				} else if (line == Line.GREEN_LINE) {
					if (testDay ==1 || testDay == 7) {
						schedule = ScheduleTable.getTimetable(Direction.EAST,
								Line.GREEN_LINE, DayType.WEEKEND);
					} else {
						schedule = ScheduleTable.getTimetable(Direction.EAST,
								Line.GREEN_LINE, DayType.WEEKDAY);
					}
				} else if (line == Line.RED_LINE) {
					if (testDay ==1 || testDay == 7) {
						schedule = ScheduleTable.getTimetable(Direction.SOUTH,
								Line.RED_LINE, DayType.WEEKEND);
					} else {
						schedule = ScheduleTable.getTimetable(Direction.SOUTH,
								Line.RED_LINE, DayType.WEEKDAY);
					}
				} else if (line == Line.GOLD_LINE) {
					if (testDay ==1 || testDay == 7) {
						schedule = ScheduleTable.getTimetable(Direction.SOUTH,
								Line.GOLD_LINE, DayType.WEEKEND);
					} else {
						schedule = ScheduleTable.getTimetable(Direction.SOUTH,
								Line.GOLD_LINE, DayType.WEEKDAY);
					}
				}
			
			}else {
				if (line == Line.BLUE_LINE) {
					if (testDay ==1 || testDay == 7) {
						schedule = ScheduleTable.getTimetable(Direction.WEST,
								Line.BLUE_LINE, DayType.WEEKEND);
					} else {
						schedule = ScheduleTable.getTimetable(Direction.WEST,
								Line.BLUE_LINE, DayType.WEEKDAY);
					}
				} else if (line == Line.GREEN_LINE) {
					if (testDay ==1 || testDay == 7) {
						schedule = ScheduleTable.getTimetable(Direction.WEST,
								Line.GREEN_LINE, DayType.WEEKEND);
					} else {
						schedule = ScheduleTable.getTimetable(Direction.WEST,
								Line.GREEN_LINE, DayType.WEEKDAY);
					}
				} else if (line == Line.RED_LINE) {
					if (testDay ==1 || testDay == 7) {
						schedule = ScheduleTable.getTimetable(Direction.NORTH,
								Line.RED_LINE, DayType.WEEKEND);
					} else {
						schedule = ScheduleTable.getTimetable(Direction.NORTH,
								Line.RED_LINE, DayType.WEEKDAY);
					}
				} else if (line == Line.GOLD_LINE) {
					if (testDay ==1 || testDay == 7) {
						schedule = ScheduleTable.getTimetable(Direction.NORTH,
								Line.GOLD_LINE, DayType.WEEKEND);
					} else {
						schedule = ScheduleTable.getTimetable(Direction.NORTH,
								Line.GOLD_LINE, DayType.WEEKDAY);
					}
				}
			
			}
		return schedule;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Adds one item titled "list view" with the ID_ACTION_GOOGLEMAP id, in group 0 at order 1.
		menu.add(0, R.id.ID_ACTION_GOOGLEMAP, 1, "list view").setIcon(R.drawable.icon_googlemap);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ExpandableListView listView = (ExpandableListView) view
				.findViewById(R.id.routelistview);
		
		// Hours 0 through 2 use the previous day's number, wrapping 1 to 7; for example, hour 1 on
		// day 1 searches day 7. The edit is made in place on timeParams.
		if(timeParams[0] <= 2){
			timeParams[2] -= 1;
			if(timeParams[2] == 0)
				timeParams[2] = 7;
		}
		Station stationFrom = MartaMapFragment.stations[stationIndexes[0]], stationTo = MartaMapFragment.stations[stationIndexes[1]];
		// Replaces the field with the search result, which the adapter then shows.
		routes = findRoutes(stationFrom, stationTo, timeParams);
		RouteAdapter adapter = new RouteAdapter(activity, routes);
		TextView titlev = (TextView)  view.findViewById(R.id.txtScheduleTitle);
		titlev.setText(stationFrom.getName()+ "->" + stationTo.getName());
		listView.setAdapter(adapter);

	}
	/**
	 * Inserts detour trips from tmpRoutes where currRoutes switches to next-day trips, which is
	 * the first route whose node at nodeAt(size()) is flagged arrived. If there is no such route,
	 * nothing is added. Items leave tmpRoutes as they are moved or dropped, and insertion stops at
	 * the first detour trip that is itself flagged arrived.
	 */
	public void mergeRoutes(ArrayList currRoutes, ArrayList tmpRoutes){
		//merge backward routes
		boolean backwardFound=false;
		int backwardStartPos = 0;
		for (int i = 0; i < currRoutes.size(); i++) {
			if (((RouteLeg) currRoutes.get(i)).nodeAt(((RouteLeg) currRoutes.get(i)).size()).arrived){
				backwardFound = true;
				backwardStartPos = i;
				break;
			}
		}
		if(backwardFound){
			//find out the pos to add into
			int candidatePos = backwardStartPos;
			// When currRoutes holds only next-day trips, same-day detour trips go in front, in
			// their own order.
			if (candidatePos == 0) {
				while( !tmpRoutes.isEmpty()){
					if(candidatePos == currRoutes.size()){
						currRoutes.addAll(tmpRoutes);
						break;
					}
					if (((RouteLeg) tmpRoutes.get(0)).nodeAt(((RouteLeg) tmpRoutes.get(0)).size()).arrived)
						break;
					currRoutes.add(candidatePos, tmpRoutes.remove(0));
					candidatePos += 1;
				}

			} else {
				//find insertion pos
				while( !tmpRoutes.isEmpty()){
					if(candidatePos == currRoutes.size()){
						currRoutes.addAll(tmpRoutes);
						break;
					}
					if (((RouteLeg) tmpRoutes.get(0)).nodeAt(((RouteLeg) tmpRoutes.get(0)).size()).arrived)
						break;
					// A detour trip for which compareByWaitingTime(previous route, trip) <= 0 is
					// removed without being inserted; otherwise it goes at the insert point, which
					// then moves past it.
					if (RouteLeg.compareByWaitingTime((RouteLeg) currRoutes.get(candidatePos-1),
							(RouteLeg) tmpRoutes
							.get(0)) <= 0){
						tmpRoutes.remove(0);
						continue;
					}
					
					currRoutes.add(candidatePos, tmpRoutes.remove(0));
					candidatePos += 1;
				}
				
			}

		
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Theme 0 lets DialogFragment pick its default theme.
		setStyle(STYLE_NO_TITLE, 0); // no title
	}
	/**
	 * Weaves currRoutes into routes by arrival time. While candidatePos walks routes, each head of
	 * currRoutes for which compareByArrivalTime(routes[pos], head) <= 0 is inserted at pos without
	 * advancing, so the next head is compared against the one just inserted. Once pos reaches the
	 * end, the rest is appended. Items are removed from currRoutes as they move, except when
	 * routes starts empty and everything is copied at once.
	 */
	public void appendRoutes(ArrayList routes,ArrayList currRoutes){
		if(routes.size() == 0){
			routes.addAll(currRoutes);
			return;
		}
		int candidatePos=0;
		
		while( !currRoutes.isEmpty()){
			if(candidatePos == routes.size()){
				routes.addAll(currRoutes);
				break;
			}
			if (RouteLeg.compareByArrivalTime( (RouteLeg) routes.get(candidatePos),
					(RouteLeg) currRoutes.get(0)) <= 0){
				routes.add(candidatePos, currRoutes.remove(0));
				continue;
			}
			candidatePos += 1;
		}
	}
}
