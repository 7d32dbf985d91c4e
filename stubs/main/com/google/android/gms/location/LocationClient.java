/*
 * Stand-in for the Play services location client. It hands on to the framework LocationManager:
 * the last location is the newest last-known fix of its providers.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.GooglePlayServicesClient;

public class LocationClient {
    private final LocationManager locationManager;
    private final GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks;
    private boolean connected;

    public LocationClient(Context context, GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks,
            GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.connectionCallbacks = connectionCallbacks;
    }

    /** Connects, then tells the callbacks. */
    public void connect() {
        connected = true;
        connectionCallbacks.onConnected(null);
    }

    /** Whether the client is connected. */
    public boolean isConnected() {
        return connected;
    }

    /** The last known location, or null when no provider has a fix. */
    public Location getLastLocation() {
        Location best = null;
        for (String provider : locationManager.getProviders(false)) {
            Location fix = locationManager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        return best;
    }

    /** Removes the listener's location updates; none are ever requested. */
    public void removeLocationUpdates(LocationListener listener) {
    }

    /** Disconnects. */
    public void disconnect() {
        connected = false;
    }
}
