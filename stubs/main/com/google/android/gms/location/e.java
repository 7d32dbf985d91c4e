/*
 * Stand-in for the Play services location client. It hands on to the framework LocationManager:
 * the last location is the newest last-known fix of its providers.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.c;
import com.google.android.gms.common.d;

public class e {
    private final LocationManager locationManager;
    private final c connectionCallbacks;
    private boolean connected;

    public e(Context context, c connectionCallbacks, d failedListener) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.connectionCallbacks = connectionCallbacks;
    }

    /** Connects, then tells the callbacks. */
    public void b() {
        connected = true;
        connectionCallbacks.a(null);
    }

    /** Whether the client is connected. */
    public boolean d() {
        return connected;
    }

    /** The last known location, or null when no provider has a fix. */
    public Location a() {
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
    public void a(g listener) {
    }

    /** Disconnects. */
    public void c() {
        connected = false;
    }
}
