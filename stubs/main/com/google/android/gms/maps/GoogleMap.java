/*
 * Stand-in for the Play services map (not rebuilt here: it draws no tiles and renders nothing).
 * It holds what the app gives it, markers with id, title and snippet, the camera, the info-window
 * adapter and the info-window click listener, and lets a run tap a marker's info window and ask
 * for that window.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    /** Builds a marker's info window: the whole window, or null to ask for its contents. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Told of a tap on a marker's info window. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private boolean myLocationEnabled;
    private CameraUpdate camera;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;

    /** Shows or hides the device's own location. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Adds a marker; ids are "m" followed by the marker's number in adding order. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options.title, options.snippet);
        markers.add(marker);
        return marker;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    /** What a tap on the marker's info window does: hands the marker to the click listener. */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** The info window of a marker: the adapter's whole window, else its contents. */
    public View infoWindow(Marker marker) {
        View window = infoWindowAdapter.getInfoWindow(marker);
        return window != null ? window : infoWindowAdapter.getInfoContents(marker);
    }
}
