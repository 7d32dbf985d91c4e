/*
 * Stand-in for the platform geocoding service, which Robolectric doesn't answer: a Robolectric
 * shadow of android.location.Geocoder that looks an address up among the addresses and coordinates
 * a run supplies with setAddress. An unknown address gives an empty list, as the service does.
 * robolectric.properties enables it for every run.
 */
package com.selnovio.marta.stubs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Implements(Geocoder.class)
public class ShadowGeocoder {
    private static final Map<String, Address> addresses = new HashMap<String, Address>();

    public static void setAddress(String name, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, name);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        addresses.put(key(name), address);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<Address>();
        Address address = addresses.get(key(locationName));
        if (address != null && maxResults > 0) {
            found.add(address);
        }
        return found;
    }

    @Resetter
    public static void reset() {
        addresses.clear();
    }

    private static String key(String name) {
        return name.trim().toLowerCase(Locale.US);
    }
}
