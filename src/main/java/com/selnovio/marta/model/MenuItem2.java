/*
 * Pairs a menu entry's name with an int index, both public and mutable.
 */
package com.selnovio.marta.model;

public class MenuItem2
{
	public String name;
	public int index;
	
	public MenuItem2(String name, int index)
	{
		this.name = name;
		this.index = index;
	}
}
