package com.selnovio.marta.ui.fragment;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selnovio.marta.R;
import com.selnovio.marta.adapter.InfoWindowAdapter;
import com.selnovio.marta.model.Line;
import com.selnovio.marta.model.Station;
import com.selnovio.marta.ui.activity.MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoogleMapFragment extends Fragment {
    private boolean mapLoaded = false;
    private static View mapView;
    private static GoogleMap googleMap;
    public static MainActivity activity;
    
    public GoogleMapFragment() {
    }
    
    /**
     * Returns the first of up to five matches for the address, or null. Any failure is caught and
     * yields null, including an empty match list, where get(0) throws.
     */
    public static LatLng geocode(String address, Context context)
    {
        LatLng ltln = null;
        
        try {
            Geocoder geocoder = new Geocoder(context);
            List<Address> addresses = null;
            addresses = geocoder.getFromLocationName(address, 5);

            if(addresses == null) {
                ltln = null;
            } else {
                Address location = addresses.get(0);
                ltln = new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch(Exception e) {
        }
        return ltln;
    }
    
    /**
     * The map fragment with id R.id.map must already be in the given manager; if findFragmentById
     * returns null, the getMap call throws. A map kept from an earlier call gets markers added
     * again.
     */
    public static void setupMap(android.support.v4.app.FragmentManager mapFragmentManager) {
        if(googleMap != null) {
            addStationMarkers(activity);
        }

        /**
         * Check if we were successful in obtaining the map.
         */
        if (googleMap == null) {
            googleMap = ((SupportMapFragment) mapFragmentManager.findFragmentById(R.id.map)).getMap();

            if(googleMap != null) {
            	addStationMarkers(activity);
            }
        }
    }
    
    /**
     * Builds the stations and turns each one's line set into a snippet of comma-terminated codes:
     * red 0, gold 1, green 2, blue 3. A station on red and green, in that iteration order, gets
     * "0,2,".
     */
    private static void addStationMarkers(Context context) {
        Station[] stations = Station.buildStations();
    	googleMap.setMyLocationEnabled(true);
       
        try {
        	for(int i=0; i < stations.length; i++) {
        		Iterator<Map.Entry<Line, Integer>> it = stations[i].getLineOrders().entrySet().iterator();
        		String lineorders = "";
        		while(it.hasNext()) {
    				Map.Entry<Line, Integer> pair = it.next();
    				switch(pair.getKey()) {
                    	case RED_LINE:
                    		lineorders += "0,";
                    		break;
                    		
                    	case GOLD_LINE:
                    		lineorders += "1,";
                    		break;
                    		
                    	case GREEN_LINE:
                    		lineorders += "2,";
                    		break;
                    		
                    	case BLUE_LINE:
                    	lineorders += "3,";
                    		break;
                    		
                    	default:
                    		break;
                    }
                   // Each visited entry is removed from the map that getLineOrders returned.
                   it.remove();
        		}
        		
            	googleMap.addMarker(new MarkerOptions()
            		.position(stations[i].location)
                  	.title(stations[i].getName())
                  	.snippet(lineorders));
            	
                googleMap.setOnInfoWindowClickListener(new MarkerClickListener());
        	}
        	} catch(Exception ex) {
        	}
        
        // Centres on the station at index 19 at zoom 10.5; any exception here, such as an array
        // shorter than 20, leaves the camera where it is.
        try {
        	googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stations[19].location, 10.5f));
        } catch(Exception ex) {
        }
    }
    
    /**
     * Negative indexes are ignored; otherwise a StationMenuDialog for that index is shown over the
     * static activity, which onCreateView must have set.
     */
    public static void showStationDetails(int index) {
    	if(index >= 0) {
    		android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
            StationMenuDialog sMenu = new StationMenuDialog(index, activity);
            sMenu.show(fm, "popup");
    	}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container the fragment has no view, and nothing is stored or set up.
        if(container == null)
        {
        	return null;
        }
    	activity = (MainActivity) getActivity();
        mapView = inflater.inflate(R.layout.frag_google_map, container, false);
        setupMap(getChildFragmentManager());
        // Without a map from setupMap there is no info window to set.
        if(googleMap != null) {
            googleMap.setInfoWindowAdapter(new InfoWindowAdapter(getLayoutInflater(null)));
        }
        return mapView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
    
    @Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the static map makes the next setupMap fetch it again from the new view's map
		// fragment instead of adding markers to the old one.
		if (googleMap != null) {
			googleMap = null;
		}
	}
}
