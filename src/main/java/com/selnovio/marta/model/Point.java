/*
 * Holds a clock time as hour (0 to 23) and minute. Helpers parse and print a compact "h:mm" form
 * with an a or p suffix, order two times so that hours 0 to 2 sort after later hours, and render
 * the gap between two times as text.
 */
package com.selnovio.marta.model;

public class Point
{
	public int hour, minute;
	
	public Point(int h, int m)
	{
		hour = h;
		minute = m;
	}
	
	// returns 1 if other is later than ref, -1 if earlier, 0 if equal;
	// hours below 3 count as past midnight, i.e. later than hours above 3
	public static int compare(Point ref, Point other)
	{
		int val = -1;
		
		if(ref.hour < 3 && other.hour > 3)
		{
			return val;
		}
		else if(other.hour < 3 && ref.hour > 3)
		{
			return 1;
		}
		else if(ref.hour > other.hour)
		{
			return val;
		}
		else if(other.hour > ref.hour)
		{
			return 1;
		}
		else if(ref.minute > other.minute)
		{
			return val;
		}
		else if(other.minute > ref.minute)
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}
	
	/**
	 * Expects text such as "5:30p": the character after the two minute digits is 'a' for morning,
	 * and anything else means afternoon. "5:30p" gives 17:30, "12:15a" gives hour 0 and "12:15p"
	 * gives hour 12.
	 */
	public static Point parse(String timePostFix)
	{
		String[] hhMM = timePostFix.split(":");
		
		boolean isAm = (hhMM[1].charAt(2) == 'a')?true:false;
		
		int hour = (isAm)?Integer.parseInt(hhMM[0]):12+Integer.parseInt(hhMM[0]);
		
		hour = (Integer.parseInt(hhMM[0]) == 12)? ((isAm)? 0 : 12) : hour;
		
		int minute = Integer.parseInt(hhMM[1].substring(0,2));
		
		return new Point(hour, minute);
	}

	/**
	 * Borrows an hour when the stop minute is smaller. For 9:50 to 10:05, hrs is 1; 5 becomes 65
	 * and hrs becomes 0, giving "15min". A stop after midnight counts as the next day.
	 */
	public static String durationBetween(Point start, Point stop)
	{
		String durationStr = "";
		
		if(start.hour == stop.hour)
		{
			durationStr = stop.minute - start.minute + "min.";
		}
		else
		{
			int hrs = stop.hour - start.hour;
			
			if(hrs < 0)
			{
				hrs += 24;
			}
			
			int min = stop.minute;
			
			if(min >= start.minute)
			{	
				durationStr = hrs + "h" + (min-start.minute) + "m";
			}
			else
			{
				min += 60;
				
				--hrs;
				
				durationStr = (hrs == 0)? (min-start.minute) + "min":
					hrs + "h" + (min-start.minute) + "m";		
			}
		}

		return durationStr;
	}

	/**
	 * Inverse of parse: 17:05 prints "5:05p", and 12:00 prints "12:00p".
	 */
	public String format()
	{
		boolean isNoon = false;
		
		String strHour = "";
		
		if(hour >= 12)
		{
			isNoon = true;
			
			strHour = (hour != 12)?(hour-12) + "":"" + hour;
		}
		else
		{
			strHour = "" + hour;
		}
			
		String strMin = (minute < 10)? "" + strHour + ":0" + minute : strHour + ":" + minute; 
			
		strMin = (isNoon)? strMin + "p": strMin + "a";

		return strMin;
	}
}
