/*
 * Enumerates the four rail lines, each carrying its uppercase label string.
 */
package com.selnovio.marta.model;

public enum Line {
    RED_LINE("RED"), GOLD_LINE("GOLD"), BLUE_LINE("BLUE"), GREEN_LINE("GREEN");
    public String label;

    Line(String label) {
        this.label = label;
    }
}
