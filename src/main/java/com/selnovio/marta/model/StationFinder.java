/*
 * Finds the station nearest a map point, using a square search window. nearestStation first
 * narrows the shared, x-sorted stations array to an index span with two binary searches
 * (indexRange). It then keeps the stations in that span whose y also lies in the window
 * (stationsInRange) and picks the one with the smallest squared distance (nearestIndex). Every
 * method reads the static stations array and searchRadius, so the array must stay in ascending
 * xCoord order, and changing searchRadius widens or narrows both axes at once. The result is an
 * index into stations, or -1 when nothing is close enough; stationNameMap separately builds an
 * upper-case name lookup.
 */
package com.selnovio.marta.model;

import java.util.ArrayList;
import java.util.HashMap;

public class StationFinder
{
	/**
	 * Half-width of the search square, in the same units as the coordinates; both the x and the y
	 * tests compare against it.
	 */
	public static float searchRadius = .05f;
	
	/**
	 * These same Coordinate objects are referenced by stations and by every map stationNameMap
	 * returns, so changing a field here changes what both see.
	 */
	public static Coordinate 
	hamiltonStation = new Coordinate(.18f , .6f), 
	bankheadStation = new Coordinate(.267f , .541f),
	westLakeStation = new Coordinate(.2877f , .6f),
	ashbyStation = new Coordinate(.334f, .59f),
	vineCityStation = new Coordinate(.375f, .59f),
	westEndStation = new Coordinate(.413f, .68f),
	oaklandCityStation = new Coordinate(.414f,.712f),
	lakewoodStation = new Coordinate(.414f, .743f),
	collegeParkStation = new Coordinate(.414f, .822f),
	eastPointStation = new Coordinate(.415f, .774f),
	omniDomeStation = new Coordinate(.417f, .59f),
	garnettStation = new Coordinate(.455f, .627f),
	airportStation = new Coordinate(.465f, .899f),
	fivePointsStation = new Coordinate(.477f,.592f),
	artsCenterStation = new Coordinate(.478f,.425f),
	midtownStation = new Coordinate(.478f, .4560f),
	northAveStation = new Coordinate(.478f, .4837f),
	peachtreeCenterStation = new Coordinate(.478f, .547f),
	civicCenterStation = new Coordinate(.478f, .510f),
	lindberghStation = new Coordinate(.52f, .358f),
    georgiaStateStation  = new Coordinate(.523f, .5936f),
	northSpringsStation = new Coordinate(.550f, .034f),
	buckheadStation = new Coordinate(.550f, .2830f),
	kingMemorialStation = new Coordinate(.566f, .590f),
	sandySpringsStation = new Coordinate(.572f, .08470f),
	medicalCenterStation = new Coordinate(.577f, .184f),
	lenoxStation = new Coordinate(.589f, .300f),
	dunwoodyStation = new Coordinate(.597f, .132f),
	inmanParkStation = new Coordinate(.600f, .590f),
	brookhavenStation = new Coordinate(.626f, .268f),
	edgewoodCandlerParkStation = new Coordinate(.648f, .590f),
	chambleeStation = new Coordinate(.660f, .238f),
    eastLakeStation = new Coordinate(.690f, .600f),
	doravilleStation = new Coordinate(.700f, .206f),
	decaturStation = new Coordinate(.740f, .600f),
	avondaleStation = new Coordinate(.785f, .600f),
    kensingtonStation = new Coordinate(.830f, .600f),
    indianCreekStation = new Coordinate(.880f, .600f)
    ;
    
    // sorted by x coordinate for the binary searches below
    public static Coordinate [] stations =
    {
		hamiltonStation,
		bankheadStation,
		westLakeStation,
		ashbyStation,
		vineCityStation,
		westEndStation,
    	oaklandCityStation,
    	lakewoodStation,
    	collegeParkStation,
    	eastPointStation,
    	omniDomeStation,
    	garnettStation,
    	airportStation, 
    	fivePointsStation,
    	artsCenterStation,
    	midtownStation,
    	northAveStation,
    	peachtreeCenterStation,
    	civicCenterStation,
    	lindberghStation,
    	georgiaStateStation,
    	northSpringsStation,
    	buckheadStation,
        kingMemorialStation,
    	sandySpringsStation, 
    	medicalCenterStation,
    	lenoxStation,
    	dunwoodyStation,
    	inmanParkStation,
    	brookhavenStation,
    	edgewoodCandlerParkStation,
    	chambleeStation,
    	eastLakeStation,
    	doravilleStation,
    	decaturStation,
    	avondaleStation,
    	kensingtonStation,
    	indianCreekStation
    };
    
    
    /**
     * Groups the stations of Station.buildStations() by each line that serves them, every list in
     * station index order.
     */
    public static HashMap<Line, ArrayList<Station>> getStationsByLine()
    {
    	HashMap<Line, ArrayList<Station>> stationsByLine = new HashMap<Line, ArrayList<Station>>();
    	
    	for(Station station : Station.buildStations())
    	{
    		for(Object line : station.getLineOrders().keySet())
    		{
    			if(!stationsByLine.containsKey(line))
    			{
    				stationsByLine.put((Line) line, new ArrayList<Station>());
    			}
    			stationsByLine.get(line).add(station);
    		}
    	}
    	return stationsByLine;
    }
    
    /**
     * Squared distance is enough because it is only compared, never reported, and it orders
     * candidates the same way the true distance would.
     */
    private static float distanceSquared(int i, float x1, float y1)
    {
    	return (float)(Math.pow(stations[i].xCoord-x1, 2) + Math.pow(stations[i].yCoord-y1,2));
    }
    
    /**
     * Trace for (0.48, 0.59): indexRange gives {11, 20}. The y filter over (0.54, 0.64) keeps
     * indices 11, 13, 17 and 20. The smallest squared distance is about 0.000013 at index 13, Five
     * Points, so 13 is returned.
     */
    public static int nearestStation(float xCoord, float yCoord)
    {
    	int stationIndex = -1;
    	
    	int[] stationRange = indexRange(xCoord);
    	    	
		// A -1 from either search means the whole x window lies beyond one end of the array, so
		// there is nothing to scan.
		if(stationRange[0] != -1 && stationRange[1] != -1)
		{
			ArrayList<Integer> validStations = stationsInRange(yCoord, stationRange);
			
			// nearestIndex reads element 0 without checking, so the empty case has to be caught
			// here.
			if(validStations.size() != 0)
			{
				stationIndex = nearestIndex(validStations,xCoord,yCoord);
			}
		}

    	 return stationIndex;
    }
    
    /**
     * Precondition: the list is non-empty, or get(0) throws IndexOutOfBoundsException. Ties keep
     * the earlier entry because the test is a strict greater-than, and entries arrive in ascending
     * index order.
     */
    public static int nearestIndex(ArrayList<Integer> station_indices, float xCoord, float yCoord)
    {
    	int stationIndex; 
    	
    	if(station_indices.size() == 1)
		{
    		stationIndex = station_indices.get(0);
		}
		else 
		{
			float lastDistance = distanceSquared(station_indices.get(0), xCoord,yCoord);
			stationIndex = station_indices.get(0);
    		
			for(int i = 1; i < station_indices.size(); i++)
			{
				if(lastDistance > distanceSquared(station_indices.get(i), xCoord,yCoord))
				{
					lastDistance = distanceSquared(station_indices.get(i), xCoord,yCoord);
					stationIndex = station_indices.get(i);
				}
			}    		
		}
    	 return stationIndex;
    }
    
	/**
	 * Scans indices from indexRange[0] to indexRange[1], both inclusive. If the start exceeds the
	 * end, nothing is added. The strict comparisons exclude a station exactly searchRadius away in
	 * y.
	 */
	public static ArrayList<Integer>  stationsInRange(float yCoord, int[] indexRange)
	{
		ArrayList<Integer> rangeStationIndices = new ArrayList<Integer>();
		
		for(int i = indexRange[0]; i < indexRange[1]+1; i++)
		{
			if(yCoord-searchRadius < stations[i].yCoord
					&& yCoord+searchRadius > stations[i].yCoord)
			{
				rangeStationIndices.add(i);
			}

		}
		 
	    return rangeStationIndices;
	}
	
	/**
	 * Builds a fresh 38-entry map on every call. Keys are upper case and end in " STATION", so a
	 * lookup must match that exact text.
	 */
	public static HashMap<String, Coordinate> stationNameMap()
	{
		HashMap<String,Coordinate> stationCoordinateMap = new HashMap<String,Coordinate>();
		
		stationCoordinateMap.put("NORTH SPRINGS STATION", northSpringsStation);
		stationCoordinateMap.put("SANDY SPRINGS STATION", sandySpringsStation);
		stationCoordinateMap.put("DUNWOODY STATION", dunwoodyStation);
		stationCoordinateMap.put("MEDICAL CENTER STATION", medicalCenterStation);
		stationCoordinateMap.put("BUCKHEAD STATION", buckheadStation);
		stationCoordinateMap.put("LINDBERGH STATION", lindberghStation);
		stationCoordinateMap.put("ARTS CENTER STATION", artsCenterStation);
		stationCoordinateMap.put("MIDTOWN STATION", midtownStation);
		stationCoordinateMap.put("NORTH AVE STATION", northAveStation);
		stationCoordinateMap.put("CIVIC CENTER STATION", civicCenterStation);
		stationCoordinateMap.put("PEACHTREE CENTER STATION", peachtreeCenterStation);
		stationCoordinateMap.put("FIVE POINTS STATION", fivePointsStation);
		stationCoordinateMap.put("GARNETT STATION", garnettStation);
		stationCoordinateMap.put("WEST END STATION", westEndStation);
		stationCoordinateMap.put("OAKLAND CITY STATION", oaklandCityStation);
		stationCoordinateMap.put("LAKEWOOD STATION", lakewoodStation);
		stationCoordinateMap.put("EAST POINT STATION", eastPointStation);
		stationCoordinateMap.put("COLLEGE PARK STATION", collegeParkStation);
		stationCoordinateMap.put("AIRPORT STATION", airportStation);
		stationCoordinateMap.put("DORAVILLE STATION", doravilleStation);
		stationCoordinateMap.put("CHAMBLEE STATION", chambleeStation);
		stationCoordinateMap.put("BROOKHAVEN STATION", brookhavenStation);
		stationCoordinateMap.put("LENOX STATION", lenoxStation);
		stationCoordinateMap.put("HAMILTON STATION", hamiltonStation);
		stationCoordinateMap.put("WEST LAKE STATION", westLakeStation);
		stationCoordinateMap.put("ASHBY STATION", ashbyStation);
		stationCoordinateMap.put("BANKHEAD STATION", bankheadStation);
		stationCoordinateMap.put("VINE CITY STATION", vineCityStation);
		stationCoordinateMap.put("OMNI DOME STATION",omniDomeStation);
		stationCoordinateMap.put("GEORGIA STATE STATION", georgiaStateStation);
		stationCoordinateMap.put("KING MEMORIAL STATION", kingMemorialStation);
		stationCoordinateMap.put("INMAN PARK STATION", inmanParkStation);
		stationCoordinateMap.put("EDGEWOOD CANDLER PARK STATION", edgewoodCandlerParkStation);
        stationCoordinateMap.put("EAST LAKE STATION", eastLakeStation);
		stationCoordinateMap.put("DECATUR STATION", decaturStation);
		stationCoordinateMap.put("AVONDALE STATION", avondaleStation);
	    stationCoordinateMap.put("KENSINGTON STATION", kensingtonStation);
		stationCoordinateMap.put("INDIAN CREEK STATION", indianCreekStation);
		
		return stationCoordinateMap;
	}
	
	
	/**
	 * Returns {first index with x >= xCoord - searchRadius, last index with x <= xCoord +
	 * searchRadius}; either may be -1. For example, 0.48 gives {11, 20}.
	 */
	public static int[] indexRange(float xCoord)
	{
		float floorXCoord = xCoord-searchRadius;
		float maxXCoord = xCoord+searchRadius;

		int indexStart = binarySearchFloor(floorXCoord);

		int indexEnd = binarySearchMax(maxXCoord, indexStart);
				
		return new int[] {indexStart, indexEnd};
	}
	
	/**
	 * After the loop, middle holds the last probe, which is either the first station at or right
	 * of the floor or its left neighbour. Trace for 0.43: probes 18, 8, 13, 10 and 11 leave middle
	 * at 11 (x 0.455), which is kept.
	 */
	private static int binarySearchFloor(float floorXCoord)
	{
		int start = 0, end = stations.length-1, middle = start+(end - start)/2;
		
		while(start <= end)
		{
			middle = start + (end - start)/2;
			
			if(floorXCoord > stations[middle].xCoord)
			{
				start = middle + 1;
			}
			else if (floorXCoord < stations[middle].xCoord)
			{
				end = middle - 1;
			}
			else
			{
				break;
			}
		}
		
		// The last probe lies left of the floor, so the answer is one step right; if there is no
		// such step, every station is left of the window and -1 is returned.
		if(floorXCoord > stations[middle].xCoord)
		{
			if(middle < stations.length-1)
			{
				middle += 1;
			}
			else 
			{
				middle = -1;
			}
		}
		
		return middle;
	}
	
	/**
	 * Mirror of binarySearchFloor, seeking the last station at or left of maxXCoord. Trace for
	 * 0.53: probes 18, 28, 23, 20 and 21 stop at 21 (x 0.550), which is too far right, so 20 is
	 * returned.
	 */
	private static int binarySearchMax(float maxXCoord, int indexStart)
	{
		
		int start = 0, end = stations.length-1, middle = indexStart;
		
		while(start <= end)
		{
			middle = start + (end - start)/2;
			
			if(maxXCoord > stations[middle].xCoord)
			{
				start = middle + 1;
			}
			else if (maxXCoord < stations[middle].xCoord)
			{
				end = middle - 1;
			}
			else
			{
				break;
			}
		}
		
		if(maxXCoord < stations[middle].xCoord)
		{
			// At index 0 with the station still right of the window, every station lies beyond
			// maxXCoord, so -1 is returned.
			if(middle > 0)
			{
				middle = middle -1;
			}
			else 
			{
				middle = -1;
			}
		}
		
		return middle;
	}
}
