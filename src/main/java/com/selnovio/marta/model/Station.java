/*
 * Builds the rail network's station catalogue and holds one record per station. buildStations
 * creates each Station by hand with a map from Line to the station's stop number on that line, a
 * map coordinate, a web page, a street address and an uppercase label. It returns them in an array
 * whose positions equal each station's index field. Every call constructs new objects, so code
 * that needs one shared list must keep the returned array. The distance field is never written
 * here and stays at its float default of 0 until some caller assigns it.
 */
package com.selnovio.marta.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class Station {
    /**
     * A shared zero-length array, usable as an empty result instead of null; having no elements,
     * it holds nothing a caller could change through it.
     */
    public static Station[] NO_STATIONS = new Station[]{};
	String name;
	String shortName;
	/**
	 * Raw map whose keys are Line constants and whose values are Integer stop numbers, counted
	 * from 1 at one end of that line. A station on several lines has one entry per line; for
	 * example Five Points has four.
	 */
	HashMap lineOrders;
	public String url;
	public String address;
	/**
	 * Uppercase station name kept apart from name; in several entries it differs from name, for
	 * example "LINDBERGH STATION" for "Lindbergh Center", so the two are not interchangeable.
	 */
	public String label;
	public LatLng location;
	/**
	 * Position of this station in the array from buildStations, from 0 to 37. Each value appears
	 * once, so station.index can be used to look the station up in that array again.
	 */
	public int index;
    /**
     * Not set by the constructor or buildStations, so it reads 0 until assigned by a caller.
     */
    public float distance;

	/**
	 * Stores every argument as given, with no checks. The lineOrders map is kept by reference, so
	 * later changes to that map show up in this station. distance is not a parameter and starts at
	 * 0.
	 */
	public Station(String name, String shortName, HashMap lineOrders, String url, String address, String label, LatLng location, int index) {
		this.name = name;
		this.shortName = shortName;
		this.lineOrders = lineOrders;
		this.url = url;
		this.address = address;
		this.label = label;
		this.location = location;
		this.index = index;
	}

	/**
	 * Builds 38 stations. Variables run s1 to s34 and then s36 to s39, with no s35. On each line
	 * the stop numbers run from 1 to that line's length with no gaps: red 1 to 19, gold 1 to 18,
	 * blue 1 to 15, green 1 to 9. Red and gold share a trunk, and so do blue and green. On each
	 * shared stretch the branch that joins later is numbered one lower.
	 */
	public static Station[] buildStations() {
		// Stations s1 to s5 are on red only and take red stops 1 to 5, from North Springs down to
		// Buckhead.
		HashMap<Line, Integer> s1Orders = new HashMap<Line, Integer>();
		s1Orders.put(Line.RED_LINE, 1);
		LatLng l1 = new LatLng(33.9439672, -84.3569328);
		Station s1 = new Station("North Springs", "NSSt", s1Orders, "http://www.itsmarta.com/ns-nort-overview.aspx", "7010 Peachtree Dunwoody Rd. Sandy Springs, GA 30328", "NORTH SPRINGS STATION", l1, 21);

		HashMap<Line, Integer> s2Orders = new HashMap<Line, Integer>();
		s2Orders.put(Line.RED_LINE, 2);
		LatLng l2 = new LatLng(33.9346497, -84.3504071);
		Station s2 = new Station("Sandy Springs", "SSSt", s2Orders, "http://www.itsmarta.com/ns-san-overview.aspx", "1101 Mount Vernon Highway. Atlanta, GA 30338", "SANDY SPRINGS STATION", l2, 24);

		HashMap<Line, Integer> s3Orders = new HashMap<Line, Integer>();
		s3Orders.put(Line.RED_LINE, 3);
		LatLng l3 = new LatLng(33.9207532, -84.3449747);
		Station s3 = new Station("Dunwoody", "DuSt", s3Orders, "http://www.itsmarta.com/ns-dun-overview.aspx", "Dunwoody MARTA Station, 1111 Hammond Drive, Sandy Springs, GA 30328", "DUNWOODY STATION", l3, 27);

		HashMap<Line, Integer> s4Orders = new HashMap<Line, Integer>();
		s4Orders.put(Line.RED_LINE, 4);
		LatLng l4 = new LatLng(33.910471, -84.351488);
		Station s4 = new Station("Medical Center", "MCSt", s4Orders, "http://www.itsmarta.com/ns-med-overview.aspx", "5711 Peachtree-Dunwoody Rd, NE. Atlanta, GA 30342", "MEDICAL CENTER STATION", l4, 25);

		HashMap<Line, Integer> s5Orders = new HashMap<Line, Integer>();
		s5Orders.put(Line.RED_LINE, 5);
		LatLng l5 = new LatLng(33.8479827, -84.3671774);
		Station s5 = new Station("Buckhead", "BuSt", s5Orders, "http://www.itsmarta.com/ns-buc-overview.aspx", "3360 Peachtree Road, NE. Atlanta, GA 30326", "BUCKHEAD STATION", l5, 22);

		// First station where red and gold share a stop. Red has five stops before it (s1 to s5),
		// so this is red 6. Gold has four (s20 to s23), so this is gold 5. From here to Airport
		// every station has gold = red − 1, ending at red 19 and gold 18.
		HashMap<Line, Integer> s6Orders = new HashMap<Line, Integer>();
		s6Orders.put(Line.RED_LINE, 6);
		s6Orders.put(Line.GOLD_LINE, 5);
		LatLng l6 = new LatLng(33.8236796, -84.3691579);
		Station s6 = new Station("Lindbergh Center", "LiSt", s6Orders, "http://www.itsmarta.com/ns-lin-overview.aspx", "2424 Piedmont Road, NE. Atlanta, GA 30324", "LINDBERGH STATION", l6, 19);

		HashMap<Line, Integer> s7Orders = new HashMap<Line, Integer>();
		s7Orders.put(Line.RED_LINE, 7);
		s7Orders.put(Line.GOLD_LINE, 6);
		LatLng l7 = new LatLng(33.789477, -84.387041);
		Station s7 = new Station("Arts Center", "ACSt", s7Orders, "http://www.itsmarta.com/ne-art-overview.aspx", "1255 West Peachtree St. Atlanta, GA 30309", "ARTS CENTER STATION", l7, 14);

		HashMap<Line, Integer> s8Orders = new HashMap<Line, Integer>();
		s8Orders.put(Line.RED_LINE, 8);
		s8Orders.put(Line.GOLD_LINE, 7);
		LatLng l8 = new LatLng(33.7808456, -84.3864791);
		Station s8 = new Station("Midtown", "MiSt", s8Orders, "http://www.itsmarta.com/ns-mid-overview.aspx", "41 Tenth Street, NE. Atlanta, GA 30309", "MIDTOWN STATION", l8, 15);

		HashMap<Line, Integer> s9Orders = new HashMap<Line, Integer>();
		s9Orders.put(Line.RED_LINE, 9);
		s9Orders.put(Line.GOLD_LINE, 8);
		LatLng l9 = new LatLng(33.7716312, -84.3871529);
		Station s9 = new Station("North Avenue", "NASt", s9Orders, "http://www.itsmarta.com/ns-nor-overview.aspx", "North Avenue Station, West Peachtree St NW, Atlanta, GA", "NORTH AVE STATION", l9, 16);

		HashMap<Line, Integer> s10Orders = new HashMap<Line, Integer>();
		s10Orders.put(Line.RED_LINE, 10);
		s10Orders.put(Line.GOLD_LINE, 9);
		LatLng l10 = new LatLng(33.7659724, -84.387364);
		Station s10 = new Station("Civic Center", "CCSt", s10Orders, "http://www.itsmarta.com/ns-civ-overview.aspx", "435 West Peachtree Street, NW. Atlanta, GA 30308", "CIVIC CENTER STATION", l10, 18);

		HashMap<Line, Integer> s11Orders = new HashMap<Line, Integer>();
		s11Orders.put(Line.RED_LINE, 11);
		s11Orders.put(Line.GOLD_LINE, 10);
		LatLng l11 = new LatLng(33.7585482, -84.3876217);
		Station s11 = new Station("Peachtree Center", "PTSt", s11Orders, "http://www.itsmarta.com/ns-pea-overview.aspx", "216 Peachtree Street, NE. Atlanta, GA 30303", "PEACHTREE CENTER STATION", l11, 17);

		// The only station in the catalogue that is on all four lines. Its blue and green numbers,
		// 6 and 5, fit between Dome (blue 5, green 4) and Georgia State (blue 7, green 6), so
		// numbering on those lines runs straight through it.
		HashMap<Line, Integer> s12Orders = new HashMap<Line, Integer>();
		s12Orders.put(Line.RED_LINE, 12);
		s12Orders.put(Line.GOLD_LINE, 11);
		s12Orders.put(Line.GREEN_LINE, 5);
		s12Orders.put(Line.BLUE_LINE, 6);
		LatLng l12 = new LatLng(33.753461, -84.391651);
		Station s12 = new Station("Five Points", "5PSt", s12Orders, "http://www.itsmarta.com/ns-fiv-overview.aspx", "30 Alabama Street SW. Atlanta, GA 30303", "FIVE POINTS STATION", l12, 13);

		HashMap<Line, Integer> s13Orders = new HashMap<Line, Integer>();
		s13Orders.put(Line.RED_LINE, 13);
		s13Orders.put(Line.GOLD_LINE, 12);
		LatLng l13 = new LatLng(33.748384, -84.3950616);
		Station s13 = new Station("Garnett", "GNSt", s13Orders, "http://www.itsmarta.com/ns-gar-overview.aspx", "225 Peachtree Street, SW. Atlanta, GA 30303", "GARNETT STATION", l13, 11);

		HashMap<Line, Integer> s14Orders = new HashMap<Line, Integer>();
		s14Orders.put(Line.RED_LINE, 14);
		s14Orders.put(Line.GOLD_LINE, 13);
		LatLng l14 = new LatLng(33.7358043, -84.4137364);
		Station s14 = new Station("West End", "WESt", s14Orders, "http://www.itsmarta.com/ns-wes-overview.aspx", "680 Lee Street, SW. Atlanta, GA 30310", "WEST END STATION", l14, 5);

		HashMap<Line, Integer> s15Orders = new HashMap<Line, Integer>();
		s15Orders.put(Line.RED_LINE, 15);
		s15Orders.put(Line.GOLD_LINE, 14);
		LatLng l15 = new LatLng(33.7175669, -84.4251902);
		Station s15 = new Station("Oakland City", "OCSt", s15Orders, "http://www.itsmarta.com/ns-oak-overview.aspx", "1400 Lee Street, SW. Atlanta, GA 30310", "OAKLAND CITY STATION", l15, 6);

		HashMap<Line, Integer> s16Orders = new HashMap<Line, Integer>();
		s16Orders.put(Line.RED_LINE, 16);
		s16Orders.put(Line.GOLD_LINE, 15);
		LatLng l16 = new LatLng(33.7000616, -84.4292757);
		Station s16 = new Station("Lakewood/Ft. McPherson", "LaSt", s16Orders, "http://www.itsmarta.com/ns-lak-overview.aspx", "2020 Lee Street, SW. Atlanta, GA 30310", "LAKEWOOD STATION", l16, 7);

		HashMap<Line, Integer> s17Orders = new HashMap<Line, Integer>();
		s17Orders.put(Line.RED_LINE, 17);
		s17Orders.put(Line.GOLD_LINE, 16);
		LatLng l17 = new LatLng(33.6777121, -84.4407501);
		Station s17 = new Station("East Point", "EPSt", s17Orders, "http://www.itsmarta.com/ns-eas-overview.aspx", "2848 East Main Street. East Point, GA 30344", "EAST POINT STATION", l17, 9);

		HashMap<Line, Integer> s18Orders = new HashMap<Line, Integer>();
		s18Orders.put(Line.RED_LINE, 18);
		s18Orders.put(Line.GOLD_LINE, 17);
		LatLng l18 = new LatLng(33.6514651, -84.4471859);
		Station s18 = new Station("College Park", "CPSt", s18Orders, "http://www.itsmarta.com/ns-col-overview.aspx", "3800 Main Street. Atlanta, GA 30337", "COLLEGE PARK STATION", l18, 8);

		HashMap<Line, Integer> s19Orders = new HashMap<Line, Integer>();
		s19Orders.put(Line.RED_LINE, 19);
		s19Orders.put(Line.GOLD_LINE, 18);
		LatLng l19 = new LatLng(33.639975, -84.444032);
		Station s19 = new Station("Airport", "AiSt", s19Orders, "http://www.itsmarta.com/ns-air-overview.aspx", "Hartsfield-Jackson Int. Airport. South Airport Terminal. Atlanta, GA 30320", "AIRPORT STATION", l19, 12);

		// The gold branch stations s20 to s23 are gold only and give gold stops 1 to 4. That is
		// why gold numbering on the shared trunk starts at 5, not 1.
		HashMap<Line, Integer> s20Orders = new HashMap<Line, Integer>();
		s20Orders.put(Line.GOLD_LINE, 1);
		LatLng l20 = new LatLng(33.9023867, -84.2806623);
		Station s20 = new Station("Doraville", "DoSt", s20Orders, "http://www.itsmarta.com/ne-dor-overview.aspx", "6000 New Peachtree Road. Doraville, GA 30340", "DORAVILLE STATION", l20, 33);

		HashMap<Line, Integer> s21Orders = new HashMap<Line, Integer>();
		s21Orders.put(Line.GOLD_LINE, 2);
		LatLng l21 = new LatLng(33.8876728, -84.3055305);
		Station s21 = new Station("Chamblee", "ChSt", s21Orders, "http://www.itsmarta.com/ne-cha-overview.aspx", "5200 New Peachtree Road. Chamblee, GA 30341", "CHAMBLEE STATION", l21, 31);

		HashMap<Line, Integer> s22Orders = new HashMap<Line, Integer>();
		s22Orders.put(Line.GOLD_LINE, 3);
		LatLng l22 = new LatLng(33.8606618, -84.3397575);
		Station s22 = new Station("Brookhaven/Oglethorpe", "BrSt", s22Orders, "http://www.itsmarta.com/ne-bro-overview.aspx", "4047 Peachtree Road, NE. Atlanta, GA 30319", "BROOKHAVEN STATION", l22, 29);

		HashMap<Line, Integer> s23Orders = new HashMap<Line, Integer>();
		s23Orders.put(Line.GOLD_LINE, 4);
		LatLng l23 = new LatLng(33.8467583, -84.3560284);
		Station s23 = new Station("Lenox", "LeSt", s23Orders, "http://www.itsmarta.com/ne-len-overview.aspx", "955 East Paces Ferry Rd, NE. Atlanta, GA 30326", "LENOX STATION", l23, 26);

		// Blue stop 1. Blue numbering starts at this west end and ends at Indian Creek, blue 15.
		HashMap<Line, Integer> s24Orders = new HashMap<Line, Integer>();
		s24Orders.put(Line.BLUE_LINE, 1);
		LatLng l24 = new LatLng(33.7546534, -84.4678058);
		Station s24 = new Station("Hamilton E. Holmes", "HoSt", s24Orders, "http://www.itsmarta.com/ew-ham-overview.aspx", "70 Hamilton E. Holmes Drive NW. Atlanta, GA 30311", "HAMILTON STATION", l24, 0);

		HashMap<Line, Integer> s25Orders = new HashMap<Line, Integer>();
		s25Orders.put(Line.BLUE_LINE, 2);
		LatLng l25 = new LatLng(33.752261, -84.445110);
		Station s25 = new Station("West Lake", "WLSt", s25Orders, "http://www.itsmarta.com/ew-wes-overview.aspx", "80 Anderson Avenue, SW. Atlanta, GA 30314", "WEST LAKE STATION", l25, 2);

		// Green joins blue here. Bankhead is green 1, so Ashby is green 2, while blue has two
		// stops before it and counts it as 3. Through Edgewood/Candler Park (blue 10, green 9),
		// each shared station has green = blue − 1.
		HashMap<Line, Integer> s26Orders = new HashMap<Line, Integer>();
		s26Orders.put(Line.BLUE_LINE, 3);
		s26Orders.put(Line.GREEN_LINE, 2);
		LatLng l26 = new LatLng(33.756289, -84.417556);
		Station s26 = new Station("Ashby", "AsSt", s26Orders, "http://www.itsmarta.com/ew-ash-overview.aspx", "Ashby Station, Atlanta, GA", "ASHBY STATION", l26, 3);

		// Green stop 1 and green only. Its only neighbour on that line is Ashby, green 2.
		HashMap<Line, Integer> s27Orders = new HashMap<Line, Integer>();
		s27Orders.put(Line.GREEN_LINE, 1);
		LatLng l27 = new LatLng(33.771944, -84.428623);
		Station s27 = new Station("Bankhead", "BaSt", s27Orders, "http://www.itsmarta.com/pc-ban-overview.aspx", "Bankhead Station Atlanta, GA 30318", "BANKHEAD STATION", l27, 1);

		HashMap<Line, Integer> s28Orders = new HashMap<Line, Integer>();
		s28Orders.put(Line.BLUE_LINE, 4);
		s28Orders.put(Line.GREEN_LINE, 3);
		LatLng l28 = new LatLng(33.7568483, -84.4039801);
		Station s28 = new Station("Vine City", "VCSt", s28Orders, "http://www.itsmarta.com/ew-vin-overview.aspx", "502 Rhodes Street, NW. Atlanta, GA 30314", "VINE CITY STATION", l28, 4);

		HashMap<Line, Integer> s29Orders = new HashMap<Line, Integer>();
		s29Orders.put(Line.BLUE_LINE, 5);
		s29Orders.put(Line.GREEN_LINE, 4);
		LatLng l29 = new LatLng(33.756330, -84.397759);
		Station s29 = new Station("Dome/GWCC/Philips Arena/CNN", "OmSt", s29Orders, "http://www.itsmarta.com/ew-omn-overview.aspx", "Dome-GWCC-Philips Arena-CNN Station, Atlanta, GA", "OMNI DOME STATION", l29, 10);

		// The numbers skip blue 6 and green 5 because Five Points (s12) holds them. Any reordering
		// here must also change that station's map.
		HashMap<Line, Integer> s30Orders = new HashMap<Line, Integer>();
		s30Orders.put(Line.BLUE_LINE, 7);
		s30Orders.put(Line.GREEN_LINE, 6);
		LatLng l30 = new LatLng(33.7503043, -84.3865821);
		Station s30 = new Station("Georgia State", "GSSt", s30Orders, "http://www.itsmarta.com/ew-geo-overview.aspx", "170 Piedmont Avenue, SE. Atlanta, GA 30303", "GEORGIA STATE STATION", l30, 20);

		HashMap<Line, Integer> s31Orders = new HashMap<Line, Integer>();
		s31Orders.put(Line.BLUE_LINE, 8);
		s31Orders.put(Line.GREEN_LINE, 7);
		LatLng l31 = new LatLng(33.749468, -84.376011);
		Station s31 = new Station("King Memorial", "KMSt", s31Orders, "http://www.itsmarta.com/ew-kin-overview.aspx", "King Memorial Station, Atlanta, GA", "KING MEMORIAL STATION", l31, 23);

		HashMap<Line, Integer> s32Orders = new HashMap<Line, Integer>();
		s32Orders.put(Line.BLUE_LINE, 9);
		s32Orders.put(Line.GREEN_LINE, 8);
		LatLng l32 = new LatLng(33.7574425, -84.3537819);
		Station s32 = new Station("Inman Park/Reynoldstown", "IPSt", s32Orders, "http://www.itsmarta.com/ew-inm-overview.aspx", "Inman Park-Reynoldstown Station @33.757317,-84.352620", "INMAN PARK STATION", l32, 28);

		HashMap<Line, Integer> s33Orders = new HashMap<Line, Integer>();
		s33Orders.put(Line.BLUE_LINE, 10);
		s33Orders.put(Line.GREEN_LINE, 9);
		LatLng l33 = new LatLng(33.762040, -84.3401546);
		Station s33 = new Station("Edgewood/Candler Park", "CaPS", s33Orders, "http://www.itsmarta.com/ew-edg-overview.aspx", "1475 DeKalb Avenue, NE. Atlanta, GA 30307", "EDGEWOOD CANDLER PARK STATION", l33, 30);

		// Green ends at Edgewood/Candler Park, green 9. From this station on, entries hold only
		// blue, blue 11 to 15.
		HashMap<Line, Integer> s34Orders = new HashMap<Line, Integer>();
		s34Orders.put(Line.BLUE_LINE, 11);
		LatLng l34 = new LatLng(33.7648888, -84.3128276);
		Station s34 = new Station("East Lake", "ELSt", s34Orders, "http://www.itsmarta.com/ew-eas-overview.aspx", "2260 College Avenue. Atlanta, GA 30307", "EAST LAKE STATION", l34, 32);

		// Numbered s36, not s35. The returned array still has 38 entries because there is no s35
		// to omit.
		HashMap<Line, Integer> s36Orders = new HashMap<Line, Integer>();
		s36Orders.put(Line.BLUE_LINE, 12);
		LatLng l36 = new LatLng(33.7747598, -84.2949167);
		Station s36 = new Station("Decatur", "DeSt", s36Orders, "http://www.itsmarta.com/ew-dec-overview.aspx", "400 Church Street. Decatur, GA 30030", "DECATUR STATION", l36, 34);

		HashMap<Line, Integer> s37Orders = new HashMap<Line, Integer>();
		s37Orders.put(Line.BLUE_LINE, 13);
		LatLng l37 = new LatLng(33.7761207, -84.2820075);
		Station s37 = new Station("Avondale", "AvSt", s37Orders, "http://www.itsmarta.com/ew-avo-overview.aspx", "915 East Ponce De Leon Ave. Decatur, GA 30030", "AVONDALE STATION", l37, 35);

		HashMap<Line, Integer> s38Orders = new HashMap<Line, Integer>();
		s38Orders.put(Line.BLUE_LINE, 14);
		LatLng l38 = new LatLng(33.7726123, -84.251889);
		Station s38 = new Station("Kensington", "KeSt", s38Orders, "http://www.itsmarta.com/ew-ken-overview.aspx", "3350 Kensington Road. Decatur, GA 30032", "KENSINGTON STATION", l38, 36);

		HashMap<Line, Integer> s39Orders = new HashMap<Line, Integer>();
		s39Orders.put(Line.BLUE_LINE, 15);
		LatLng l39 = new LatLng(33.770000, -84.230282);
		Station s39 = new Station("Indian Creek", "ICSt", s39Orders, "http://www.itsmarta.com/ew-ind-overview.aspx", "3901 Durham Park Road. Stone Mountain, GA 30083", "INDIAN CREEK STATION", l39, 37);

		// The array order is set by each station's index argument, not by variable number or by
		// line order. s24 (index 0) comes first and s39 (index 37) last. Adding or removing a
		// station means renumbering the later indexes so that array[i].index == i still holds.
		return new Station[]{ s24, s27, s25, s26, s28, s14, s15, s16, s18, s17, s29, s13, s19, s12, s7, s8, s9, s11, s10, s6, s30, s1, s5, s31, s2, s4, s23, s3, s32, s22, s33, s21, s34, s20, s36, s37, s38, s39 };
	}


	/**
	 * Returns the display name given to the constructor. The uppercase label is a separate field.
	 */
	public String getName() {
		return name;
	}


	/**
	 * Returns the stored map itself, not a copy, so a caller that changes it changes this
	 * station's line orders too. The map is raw, so callers must cast the keys to Line and the
	 * values to Integer.
	 */
	public HashMap getLineOrders() {
		return lineOrders;
	}


	/**
	 * Returns the short code given at construction, such as "5PSt" for Five Points. Codes are not
	 * all built the same way: Edgewood/Candler Park uses "CaPS".
	 */
	public String getShortName() {
		return shortName;
	}
}
