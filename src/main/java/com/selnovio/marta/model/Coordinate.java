/*
 * Mutable pair of float map coordinates; StationFinder sorts stations by xCoord.
 */
package com.selnovio.marta.model;

public class Coordinate
{
	public float xCoord;
	public float yCoord;
	
	public Coordinate(float x, float y)
	{
		xCoord = x;
		yCoord = y;
	}
}
