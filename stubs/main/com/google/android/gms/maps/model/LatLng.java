/*
 * Stand-in for the Play services point: b is the latitude, c the longitude, in degrees.
 */
package com.google.android.gms.maps.model;

public class LatLng {
    public final double b;
    public final double c;

    public LatLng(double latitude, double longitude) {
        b = latitude;
        c = longitude;
    }
}
