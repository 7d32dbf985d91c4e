/*
 * Stand-in for the Play services location request: only its priority is kept.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private int priority;

    /** Creates a request. */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Sets the priority. */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
