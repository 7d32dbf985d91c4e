/*
 * The two day categories that choose between weekday and weekend timetables.
 */
package com.selnovio.marta.model;

public enum DayType {
    WEEKDAY, WEEKEND
}
