package com.selnovio.marta.ui.fragment;

import android.os.AsyncTask;

import com.selnovio.marta.model.StationLoader;
import com.selnovio.marta.model.StationRecord;

import java.util.ArrayList;

class LoadStationsTask extends AsyncTask {

    private Exception loadError; 
    final MartaMapFragment fragment;
    
    LoadStationsTask(MartaMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Always returns null. The list is cleared first, so if fetching or parsing throws, the error
     * is dropped and grouping sees no records.
     */
    protected String loadStations(String... urls) {
        StationLoader loader;
        try {
            MartaMapFragment.stationRecords.clear();
            loader = new StationLoader();
        } catch (Exception e1) {
            loadError = e1;
            return null;
        }
        try {
            org.json.JSONArray arrivals = loader.fetchArrivals();
            MartaMapFragment.stationRecords = loader.parseArrivals(arrivals);
        } catch (Exception e2) {
        }
        return null;             
    }
    
     protected void groupStations(String result) {
        System.out.println("post execute");
        fragment.recordsByKey.clear();
        // Iterates over a copy of the shared list. Records with the same station are appended in
        // list order to one ArrayList under that key.
        ArrayList<StationRecord> tmpRecords = new ArrayList<StationRecord>(MartaMapFragment.stationRecords);
        for(int i=0; i < tmpRecords.size(); i++) {
            if(fragment.recordsByKey.containsKey(tmpRecords.get(i).station))
            {
                ((ArrayList) fragment.recordsByKey.get(tmpRecords.get(i).station)).add(tmpRecords.get(i));
            }
            else
            {
                ArrayList newRecords = new ArrayList();
                newRecords.add(tmpRecords.get(i));
                fragment.recordsByKey.put(tmpRecords.get(i).station, newRecords);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadStations((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        groupStations((String) result);
    }
}
