/*
 * Four travel directions, each with a bound label such as EASTBOUND.
 */
package com.selnovio.marta.model;

public enum Direction {
    EAST("EASTBOUND"), WEST("WESTBOUND"), NORTH("NORTHBOUND"), SOUTH("SOUTHBOUND");
    public String label;

    Direction(String label) {
        this.label = label;
    }
}
