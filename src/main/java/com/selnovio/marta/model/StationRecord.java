/*
 * Holds one arrival from the realtime feed as nine raw strings, filled through the full
 * constructor or through the setters for direction and station.
 */
package com.selnovio.marta.model;

public class StationRecord {
    String destination;
    String direction;
    String eventTime;
    String line;
    String nextArrival;
    /**
     * Only station is public; the other fields are package-private, so classes in this package can
     * read and write them directly.
     */
    public String station;
    String trainId;
    String waitingSeconds;
    String waitingTime;

    /**
     * Leaves every field null until a setter assigns it.
     */
    public StationRecord(){}

    /**
     * All parameters are String, so a caller that swaps two arguments still compiles and silently
     * files values under the wrong field.
     */
    public StationRecord(String destination, String direction, String eventTime, String line, String nextArrival, String station, String trainId, String waitingSeconds, String waitingTime) {
        this.destination = destination;
        this.direction = direction;
        this.eventTime = eventTime;
        this.line = line;
        this.nextArrival = nextArrival;
        this.station = station;
        this.trainId = trainId;
        this.waitingSeconds = waitingSeconds;
        this.waitingTime = waitingTime;
    }

    public String getDestination() {
        return destination;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirection(){
        return direction;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getLine() {
        return line;
    }

    public String getStation() {
        return station;
    }


    public String getWaitingTime(){
        return waitingTime;
    }


}
