/*
 * Downloads the realtime arrivals feed over HTTP and turns its JSON array into StationRecord
 * objects. fetchArrivals returns the raw JSONArray or throws whatever failed as an undeclared
 * checked exception. parseArrivals then maps each element's nine uppercase keys onto a
 * StationRecord in array order. The two methods share no state, so the caller passes the array
 * from one to the other.
 */
package com.selnovio.marta.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StationLoader {
    /**
     * These are the field names in each feed object, and parseArrivals requires all nine of them
     * on every element.
     */
    final String destinationKey = "DESTINATION";
    final String directionKey = "DIRECTION";
    final String eventTimeKey = "EVENT_TIME";
    final String lineKey = "LINE";
    final String nextArrKey = "NEXT_ARR";
    final String stationKey = "STATION";
    final String trainIdKey = "TRAIN_ID";
    final String waitingSecondsKey = "WAITING_SECONDS";
    final String waitingTimeKey = "WAITING_TIME";

    public StationLoader(){

    }

    /**
     * Returns one record per element in array order, and an empty array gives an empty list. An
     * element missing any key aborts the whole parse with JSONException, so no partial list is
     * returned.
     */
    public ArrayList parseArrivals(JSONArray ja) throws JSONException {
        ArrayList<StationRecord> arrivalsList = new ArrayList();


        for (int i=0; i<ja.length(); i++) {
            JSONObject jo = ja.getJSONObject(i);
            String destination = jo.getString(destinationKey);
            String direction = jo.getString(directionKey);
            String eventTime = jo.getString(eventTimeKey);
            String line = jo.getString(lineKey);
            String nextArrival = jo.getString(nextArrKey);
            String station = jo.getString(stationKey);
            String trainId = jo.getString(trainIdKey);
            String waitingSeconds = jo.getString(waitingSecondsKey);
            String waitingTime = jo.getString(waitingTimeKey);

            // Every value stays a string; no times or second counts are converted to numbers here.
            StationRecord sr = new StationRecord(destination, direction, eventTime,
                    line,nextArrival, station,trainId,waitingSeconds, waitingTime);
            arrivalsList.add(sr);
        }


        return arrivalsList;
    }

    /** Downloads the realtime arrivals feed and returns it as a JSONArray.
     * Checked exceptions are rethrown without being declared.
     * @return JSONArray
     */

    public JSONArray fetchArrivals() {
        BufferedReader br = null;
        HttpClient client = null;

        try {
            // Each call builds a fresh client, and the User-Agent is set to android on its
            // parameters.
            client = new DefaultHttpClient();
            client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "android");
            HttpGet request = new HttpGet();
            request.setHeader("Content-Type", "text/plain; charset=utf-8");
            // The address is the marta.feed.url setting, the operator's feed when it is unset.
            request.setURI(new URI(System.getProperty("marta.feed.url", "http://developer.itsmarta.com/RealtimeTrain/RestServiceNextTrain/GetRealtimeArrivals?apikey=YOUR_API_KEY")));
            // execute blocks until the response arrives; Android refuses network calls on the main
            // thread, so this belongs on a background thread.
            HttpResponse response = client.execute(request);
            // InputStreamReader without a charset decodes the body with the platform default.
            br = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent()));

            StringBuffer sbB = new StringBuffer("");
            String line = "";
            String LS = System.getProperty("line.separator");

            while ((line = br.readLine()) != null) {
                // Each line gets the platform separator appended, and since JSON ignores
                // whitespace between tokens this does not change what is parsed.
                sbB.append(line + LS);
            }

            // A second close in finally has no effect on an already closed BufferedReader.
            br.close();

            String json = sbB.toString();
            // The body must be a top-level JSON array; anything else throws JSONException, which
            // the catch rethrows.
            JSONArray ja = new JSONArray(json);

            return ja;

        } catch (Exception e) {
            // sneakyThrow never returns, and writing throw lets the compiler see that this branch
            // ends. The RuntimeException type argument keeps checked exceptions out of the throws
            // clause, so the caller receives the original exception unwrapped.
            throw StationLoader.<RuntimeException>sneakyThrow(e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // ignored, the reader is being discarded
                }
            }
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast performs no runtime check and the throwable is
        // thrown exactly as received.
        throw (T) thrown;
    }
}
