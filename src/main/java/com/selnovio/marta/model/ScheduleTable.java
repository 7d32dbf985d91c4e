/*
 * Loads timetable CSV assets into maps from column heading to a list of Points and keeps sixteen
 * of them in static fields, one per line, direction and day type. loadAllTimetables reads every
 * file through loadTimetable, which derives the asset name, and through loadCsv, which parses the
 * file via the shared static context. getTimetable then returns the matching preloaded map. The
 * context must be set before any load, and getTimetable returns null until loadAllTimetables has
 * run.
 */
package com.selnovio.marta.model;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class ScheduleTable {

    /**
     * This field must be assigned before loading, because a null value throws NullPointerException
     * out of loadCsv, which catches only IOException.
     */
    public static Activity context;

    /**
     * Each map goes from a heading in the first CSV row to that column's Points in row order, with
     * null where a cell reads --.
     */
    public static HashMap redNorthWeekday;
    public static HashMap redNorthWeekend;

    public static HashMap redSouthWeekday;
    public static HashMap redSouthWeekend;

    public static HashMap blueWestWeekday;
    public static HashMap blueWestWeekend;

    public static HashMap blueEastWeekday;
    public static HashMap blueEastWeekend;

    public static HashMap greenWestWeekday;
    public static HashMap greenWestWeekend;

    public static HashMap greenEastWeekday;
    public static HashMap greenEastWeekend;

    public static HashMap goldNorthWeekday;
    public static HashMap goldNorthWeekend;

    public static HashMap goldSouthWeekday;
    public static HashMap goldSouthWeekend;


    /**
     * Treats row 0 as headings and each later row as one cell per heading, then converts each
     * column into Points. For example, with header A,B and a row x,--, A maps to
     * [Point.parse("x")] and B maps to [null].
     */
    public static HashMap loadCsv(String fileName) {
        HashMap<String,ArrayList<Point>> timetable = new HashMap<>();
        BufferedReader br = null;
        String line = "";
        String cvsSplitBy = ",";
        int row = 0;
        // Cells are kept raw per column so that conversion happens only after the whole file has
        // been read.
        ArrayList<ArrayList<String>> columns = new ArrayList<>();
        ArrayList<String> headings = new ArrayList<>();
        try {
            br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName),"UTF-8"));
            while ((line = br.readLine()) != null) {
                // use comma as separator
                String[] aLine = line.split(cvsSplitBy);
                // The first line fixes the column count, and every heading gets its own empty cell
                // list.
                if(row == 0){
                    for (int i = 0; i < aLine.length; i++) {
                        String station = aLine[i];
                        headings.add(station);
                        columns.add(new ArrayList());
                    }
                }else{
                    // split has no quote handling and drops trailing empty strings. A row that
                    // ends in commas, or any row with fewer cells than headings, throws
                    // ArrayIndexOutOfBoundsException at aLine[i]; cells beyond the heading count
                    // are ignored.
                    for (int i = 0; i < columns.size(); i++) {
                        ArrayList<String> column = columns.get(i);
                        String point = aLine[i];
                        column.add(point);
                    }
                }
                row++;
            }

        } catch (FileNotFoundException e) {
            // On a read failure the trace is printed and whatever was gathered is still converted,
            // so a missing asset yields an empty map instead of an exception.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The same index pairs each heading with its cells, and a repeated heading overwrites the
        // earlier column in the map.
        for (int i = 0; i < headings.size(); i++) {
            ArrayList<String> column = columns.get(i);
            ArrayList<Point> points = new ArrayList<>();
            for (int k = 0; k < column.size(); k++) {
                // Storing null for -- instead of skipping it keeps index k aligned with the same
                // CSV row in every column.
                if(!column.get(k).equals("--")){
                    points.add(Point.parse(column.get(k)));
                }else{
                    points.add(null);
                }
            }
            timetable.put(headings.get(i),points);
        }

        return timetable;
    }


    /**
     * Fills all sixteen static maps with one asset read each, so it must run after context is set
     * and before getTimetable is used.
     */
    public static void loadAllTimetables(){
        blueEastWeekday = loadTimetable(Direction.EAST, Line.BLUE_LINE, DayType.WEEKDAY);
        blueEastWeekend= loadTimetable(Direction.EAST, Line.BLUE_LINE, DayType.WEEKEND);
        blueWestWeekday= loadTimetable(Direction.WEST, Line.BLUE_LINE, DayType.WEEKDAY);
        blueWestWeekend = loadTimetable(Direction.WEST, Line.BLUE_LINE, DayType.WEEKEND);

        greenEastWeekday = loadTimetable(Direction.EAST, Line.GREEN_LINE, DayType.WEEKDAY);
        greenEastWeekend = loadTimetable(Direction.EAST, Line.GREEN_LINE, DayType.WEEKEND);
        greenWestWeekday = loadTimetable(Direction.WEST, Line.GREEN_LINE, DayType.WEEKDAY);
        greenWestWeekend = loadTimetable(Direction.WEST, Line.GREEN_LINE, DayType.WEEKEND);

        redNorthWeekday = loadTimetable(Direction.NORTH, Line.RED_LINE, DayType.WEEKDAY);
        redNorthWeekend = loadTimetable(Direction.NORTH, Line.RED_LINE, DayType.WEEKEND);
        redSouthWeekday = loadTimetable(Direction.SOUTH, Line.RED_LINE, DayType.WEEKDAY);
        redSouthWeekend = loadTimetable(Direction.SOUTH, Line.RED_LINE, DayType.WEEKEND);

        goldNorthWeekday = loadTimetable(Direction.NORTH, Line.GOLD_LINE, DayType.WEEKDAY);
        goldNorthWeekend = loadTimetable(Direction.NORTH, Line.GOLD_LINE, DayType.WEEKEND);
        goldSouthWeekday = loadTimetable(Direction.SOUTH, Line.GOLD_LINE, DayType.WEEKDAY);
        goldSouthWeekend = loadTimetable(Direction.SOUTH, Line.GOLD_LINE, DayType.WEEKEND);

    }

    /**
     * Builds a key from the lowercase line, capitalised direction and day type, then returns the
     * static field of that name. For example, RED_LINE, NORTH, WEEKDAY gives redNorthWeekday. Red
     * and gold only pair with NORTH and SOUTH, and blue and green with EAST and WEST; a pairing
     * such as RED_LINE with EAST matches no key and returns null.
     */
    public static HashMap getTimetable(Direction direction, Line line, DayType dayType){
        String lineString = "";
        String directionString  = "";
        String dayString = "";
        // Switching on a null enum argument throws NullPointerException, here and in the two
        // switches below.
        switch(line){
            case RED_LINE:
                lineString = "red";
                break;
            case GOLD_LINE:
                lineString = "gold";
                break;
            case BLUE_LINE:
                lineString = "blue";
                break;
            case GREEN_LINE:
                lineString = "green";
                break;
        }
        switch(direction){
            case EAST:
                directionString = "East";
                break;
            case WEST:
                directionString = "West";
                break;
            case NORTH:
                directionString = "North";
                break;
            case SOUTH:
                directionString = "South";
                break;
        }
        switch(dayType){
            case WEEKDAY:
                dayString = "Weekday";
                break;
            case WEEKEND:
                dayString = "Weekend";
                break;
        }
        // Each key must spell a static field name exactly, so renaming a field requires the
        // matching string below to change too.
        String t = lineString+directionString+dayString;
        if(t.equals("blueEastWeekday")){
            return blueEastWeekday;
        }else if(t.equals("blueEastWeekend")) {
            return blueEastWeekend;
        }else if(t.equals("blueWestWeekday")){
            return blueWestWeekday;
        }else if(t.equals("blueWestWeekend")){
            return blueWestWeekend;
        }else if(t.equals("greenEastWeekday")){
            return greenEastWeekday;
        }else if(t.equals("greenEastWeekend")){
            return greenEastWeekend;
        }else if(t.equals("greenWestWeekday")){
            return greenWestWeekday;
        }else if(t.equals("greenWestWeekend")){
            return greenWestWeekend;
        }else if(t.equals("redNorthWeekday")) {
            return redNorthWeekday;
        }else if(t.equals("redNorthWeekend")) {
            return redNorthWeekend;
        }else if(t.equals("redSouthWeekday")){
            return redSouthWeekday;
        }else if(t.equals("redSouthWeekend")){
            return redSouthWeekend;
        }else if(t.equals("goldNorthWeekday")){
            return goldNorthWeekday;
        }else if(t.equals("goldNorthWeekend")){
            return goldNorthWeekend;
        }else if(t.equals("goldSouthWeekday")) {
            return goldSouthWeekday;
        }else if(t.equals("goldSouthWeekend")) {
            return goldSouthWeekend;
        }
        return null;
    }

    /**
     * Maps the enums to a capitalised asset name and parses that file. For example, BLUE_LINE,
     * WEST, WEEKEND reads BlueWestWeekend.csv.
     */
    public static HashMap loadTimetable(Direction direction, Line line, DayType dayType){
        String lineString = "";
        String directionString  = "";
        String dayString = "";
        switch(line){
            case RED_LINE:
                lineString = "Red";
                break;
            case GOLD_LINE:
               lineString = "Gold";
                break;
            case BLUE_LINE:
                lineString = "Blue";
                break;
            case GREEN_LINE:
                lineString = "Green";
                break;
        }
        switch(direction){
            case EAST:
                directionString = "East";
                break;
            case WEST:
                directionString = "West";
                break;
            case NORTH:
                directionString = "North";
                break;
            case SOUTH:
                directionString = "South";
                break;
        }
        switch(dayType){
            case WEEKDAY:
                dayString = "Weekday";
                break;
            case WEEKEND:
                dayString = "Weekend";
                break;
        }
        return loadCsv(lineString+directionString+dayString+".csv");
    }
}
