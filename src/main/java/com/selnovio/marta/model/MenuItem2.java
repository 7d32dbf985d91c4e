/*
 * Pairs a station name with an int index, both public and mutable.
 */
package com.selnovio.marta.model;

public class MenuItem2
{
	public String stationName;
	public int index;
	
	public MenuItem2(String stationName, int index)
	{
		this.stationName = stationName;
		this.index = index;
	}
}
