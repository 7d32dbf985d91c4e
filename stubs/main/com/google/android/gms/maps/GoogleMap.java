/*
 * Stand-in for the Play services map (not rebuilt here: it draws no tiles and renders nothing).
 * It holds what the app gives it, markers with id, title and snippet, the camera, the info-window
 * adapter and the marker listener, and lets a run pick a marker and ask for its info window.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.i;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<i> markers = new ArrayList<i>();
    private boolean myLocationEnabled;
    private CameraUpdate camera;
    private f infoWindowAdapter;
    private g markerListener;

    /** Shows or hides the device's own location. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Adds a marker; ids are "m" followed by the marker's number in adding order. */
    public i a(MarkerOptions options) {
        i marker = new i("m" + markers.size(), options.title, options.snippet);
        markers.add(marker);
        return marker;
    }

    public void a(g listener) {
        markerListener = listener;
    }

    public void a(CameraUpdate update) {
        camera = update;
    }

    public void a(f adapter) {
        infoWindowAdapter = adapter;
    }

    public List<i> getMarkers() {
        return markers;
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    /** What a tap on the marker does: hands it to the marker listener. */
    public void pick(i marker) {
        if (markerListener != null) {
            markerListener.a(marker);
        }
    }

    /** The info window of a marker: the adapter's whole window, else its contents. */
    public View infoWindow(i marker) {
        View window = infoWindowAdapter.a(marker);
        return window != null ? window : infoWindowAdapter.b(marker);
    }
}
