package com.selnovio.marta.ui.fragment;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.selnovio.marta.R;
import com.selnovio.marta.adapter.StationAdapter;
import com.selnovio.marta.model.Station;
import com.selnovio.marta.ui.activity.MainActivity;

import java.util.Arrays;

public class LocationListFragment extends Fragment implements GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener, LocationListener {

    ListView listView;
    /**
     * Static so openStationPopup can reach it; it is set in onViewCreated and shared with any
     * other instance.
     */
    public static MainActivity activity;
    StationAdapter adapter;
    Station[] stations;
    LocationClient locationClient;
    ImageView locationButton;
    ImageView sortButton;
    SearchView searchView;
    LocationRequest locationRequest;
    Location currentLocation;
    /**
     * Direction of the next name sort; AlphabeticSortListener flips it after each sort.
     */
    boolean sortAscending = true;

    public LocationListFragment() {
    }

    /**
     * Ignores negative ids, so a row whose view has no id (View.NO_ID is -1) opens nothing.
     */
    public static void openStationPopup(int id) {
        if (id >= 0) {
            android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
            StationMenuDialog sMenu = new StationMenuDialog(id, activity);
            sMenu.show(fm, "popup");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_list, container, false);
        return view;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Runs once the client connects after onStart. A null last location, such as when there is
        // no fix, leaves the order as it was and shows a toast.
        DistanceComparator comp = new DistanceComparator(this);
        currentLocation = locationClient.getLastLocation();
        if (currentLocation != null) {
            Arrays.sort(stations, comp);
        } else {
            Toast.makeText(getActivity(), "Cannot get current location. Is your GPS enabled?", Toast.LENGTH_SHORT).show();
        }
        // Called on both paths, so the list redraws even when no sort happened.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        locationClient = new LocationClient(getActivity(), this, this);
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        listView = (ListView) view.findViewById(R.id.listview_list);
        locationButton = (ImageView) view.findViewById(R.id.img_current_location);
        sortButton = (ImageView) view.findViewById(R.id.img_sort_alphabetically);
        searchView = (SearchView) view.findViewById(R.id.sv_search_location);
        searchView.setQueryHint("Search address");
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // The adapter is built over this same array, so sorting it in place reorders the list once
        // the adapter is notified.
        stations = Station.buildStations();
        adapter = new StationAdapter(getActivity(), stations);
        listView.setAdapter(adapter);
        activity = (MainActivity) getActivity();
        listView.setOnItemClickListener(new StationClickListener(this));
        locationButton.setOnClickListener(new NearestSortListener(this));
        sortButton.setOnClickListener(new AlphabeticSortListener(this));
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onStart() {
        super.onStart();
        locationClient.connect();
    }

    @Override
    public void onStop() {
        // The connected check guards the removal; disconnect runs in both cases, pairing with
        // connect in onStart.
        if (locationClient.isConnected()) {
            locationClient.removeLocationUpdates(this);
        }
        locationClient.disconnect();
        super.onStop();
    }
}
