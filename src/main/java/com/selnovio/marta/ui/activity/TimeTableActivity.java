/*
 * Shows one station's departure times in up to two side-by-side columns, one per rail line serving
 * the chosen direction. onCreate picks the station by the intent's index, fills the direction and
 * day spinners, then calls loadSchedules once to build the two column adapters. The spinner
 * listeners later call loadSchedules again and push the new lists into those same adapters.
 * loadSchedules reads both spinners and recolours the column headers and lists, so initSpinners
 * must run first.
 */
package com.selnovio.marta.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selnovio.marta.R;
import com.selnovio.marta.adapter.TimetableAdapter;
import com.selnovio.marta.model.DayType;
import com.selnovio.marta.model.Direction;
import com.selnovio.marta.model.Line;
import com.selnovio.marta.model.Point;
import com.selnovio.marta.model.ScheduleTable;
import com.selnovio.marta.model.Station;
import com.selnovio.marta.ui.fragment.MartaMapFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TimeTableActivity extends Activity
{
	Spinner dateSpinner;
	Spinner directionSpinner;
    TextView column1ColorText;
    TextView column2ColorText;
    Station station;
	
    String adUnitId = "ca-app-pub-0000000000000000/0000000000";
	int stationIndex = 0;
    ListView column1ListView;
    ListView column2ListView;

	/**
	 * Offers only directions the station's lines run in: SOUTH and NORTH when it has the red or
	 * gold line, EAST and WEST when it has blue or green. A station with both groups gets all
	 * four, in that order. The day list is fixed.
	 */
	private void initSpinners()
	{
		this.directionSpinner = (Spinner) findViewById(R.id.spinnerDirection);
		this.dateSpinner = (Spinner) findViewById(R.id.spinnerDays);

		List<String> directionList = new ArrayList<String>();
		List<String> dateList = new ArrayList<String>();

		if(this.station.getLineOrders().containsKey(Line.RED_LINE) || this.station.getLineOrders().containsKey(Line.GOLD_LINE))
		{
			directionList.add("SOUTH");
			directionList.add("NORTH");
		}
		if(this.station.getLineOrders().containsKey(Line.BLUE_LINE) || this.station.getLineOrders().containsKey(Line.GREEN_LINE))
		{
			directionList.add("EAST");
			directionList.add("WEST");
		}

		dateList.add("WEEKDAY");
		dateList.add("SATURDAY");
		dateList.add("SUNDAY");
		dateList.add("HOLIDAY");

		ArrayAdapter<String> directionAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,directionList);
		directionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.directionSpinner.setAdapter(directionAdapter);

		ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,dateList);
		dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.dateSpinner.setAdapter(dateAdapter);
	}

	/**
	 * Builds exactly two lists of formatted times, column 1 then column 2. The direction text is
	 * mapped back to a Direction, and anything other than SOUTH, NORTH or EAST is treated as WEST.
	 */
	final ArrayList<ArrayList<String>> loadSchedules()
	{
		ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();
		String direction = this.directionSpinner.getSelectedItem().toString();
		String day = this.dateSpinner.getSelectedItem().toString();
		Direction currentDir;

		if(direction.equals("SOUTH")) currentDir = Direction.SOUTH;
		else if(direction.equals("NORTH")) currentDir = Direction.NORTH;
		else if(direction.equals("EAST")) currentDir = Direction.EAST;
		else currentDir = Direction.WEST;

        // The line labels come from the station's line-order keys, and their iteration order
        // decides which line lands in column 1.
        List<String> lineStrings = new ArrayList<String>();

        for(Map.Entry lineOrder : (Set<Map.Entry>) this.station.getLineOrders().entrySet())
        {
            lineStrings.add(((Line) lineOrder.getKey()).label);
        }

		Line firstLine = null;
		Line secondLine = null;
        int numLinesFound = 0;
        // The header texts are cleared first, so a column with no line in this direction shows no
        // name left over from the previous selection.
        column1ColorText.setText("");
        column2ColorText.setText("");
        column1ColorText.setTextColor(getResources().getColor(android.R.color.white));
        column2ColorText.setTextColor(getResources().getColor(android.R.color.white));

		// North and south consider only RED and GOLD labels; any other direction considers only
		// BLUE and GREEN. Lines of the other group never fill a column.
		if(currentDir == Direction.SOUTH || currentDir == Direction.NORTH)
		{
			for(String lineString : lineStrings)
			{
				if(lineString.equals("RED"))
                {
                    if(numLinesFound == 0)
                    {
                        firstLine = Line.RED_LINE;
                        column1ColorText.setText("RED");
                        column1ColorText.setBackgroundColor(getResources().getColor(R.color.RedLine));
                        // numLinesFound never passes 1, so the first match fills column 1 and
                        // every later match writes column 2. For example, with NORTH and labels
                        // arriving as GOLD then RED, GOLD goes to column 1 and RED to column 2.
                        numLinesFound++;
                        column1ListView.setBackgroundColor(getResources().getColor(R.color.RedLine));
                    }
                    else
                    {
                        column2ColorText.setText("RED");
                        column2ColorText.setBackgroundColor(getResources().getColor(R.color.RedLine));
                        column2ListView.setBackgroundColor(getResources().getColor(R.color.RedLine));
                        secondLine = Line.RED_LINE;
                    }
                }
				else if(lineString.equals("GOLD"))
                {
                    if(numLinesFound == 0)
                    {
                        firstLine = Line.GOLD_LINE;
                        column1ColorText.setText("GOLD");
                        column1ColorText.setBackgroundColor(getResources().getColor(R.color.GoldLine));
                        column1ListView.setBackgroundColor(getResources().getColor(R.color.GoldLine));
                        numLinesFound++;
                    }
                    else
                    {
                        column2ColorText.setText("GOLD");
                        column2ColorText.setBackgroundColor(getResources().getColor(R.color.GoldLine));
                        column2ListView.setBackgroundColor(getResources().getColor(R.color.GoldLine));
                        secondLine = Line.GOLD_LINE;
                    }
                }
			}
		}
		else
		{
			for(String lineString : lineStrings)
			{
				if(lineString.equals("BLUE"))
                {
                    if(numLinesFound == 0)
                    {
                        firstLine = Line.BLUE_LINE;
                        column1ColorText.setText("BLUE");
                        column1ColorText.setBackgroundColor(getResources().getColor(R.color.BlueLine));
                        column1ListView.setBackgroundColor(getResources().getColor(R.color.BlueLine));
                        numLinesFound++;
                    }
                    else
                    {
                        column2ColorText.setText("BLUE");
                        column2ColorText.setBackgroundColor(getResources().getColor(R.color.BlueLine));
                        column2ListView.setBackgroundColor(getResources().getColor(R.color.BlueLine));
                        secondLine = Line.BLUE_LINE;
                    }
                }
				else if(lineString.equals("GREEN"))
                {
                    if(numLinesFound == 0)
                    {
                        column1ColorText.setText("GREEN");
                        firstLine = Line.GREEN_LINE;
                        column1ColorText.setBackgroundColor(getResources().getColor(R.color.GreenLine));
                        column1ListView.setBackgroundColor(getResources().getColor(R.color.GreenLine));
                        numLinesFound++;
                    }
                    else
                    {
                        column2ColorText.setText("GREEN");
                        column2ColorText.setBackgroundColor(getResources().getColor(R.color.GreenLine));
                        column2ListView.setBackgroundColor(getResources().getColor(R.color.GreenLine));
                        secondLine = Line.GREEN_LINE;
                    }
                }
			}
		}

		// Only WEEKDAY has its own day type. SATURDAY, SUNDAY and HOLIDAY all read the WEEKEND
		// timetable and so show identical times.
		DayType dayType = DayType.WEEKEND;
		if(day.equals("WEEKDAY"))
			dayType = DayType.WEEKDAY;

		final ArrayList<String> column1Times = new ArrayList<String>();
		final ArrayList<String> column2Times = new ArrayList<String>();

		// The returned map is looked up by the station's short name to get this station's time
		// points for the given direction, line and day type.
		final HashMap<String,ArrayList<Point>> map1 = ScheduleTable.getTimetable(currentDir, firstLine, dayType);
		HashMap<String,ArrayList<Point>> map2 = null;

		// the station may have no second line in this direction
		try
		{
			map2 = ScheduleTable.getTimetable(currentDir, secondLine, dayType);
		}
		catch(Exception e){}

		if(map1 != null)
		{
			// Null points are skipped, so a column holds only the existing times, in list order,
			// each formatted by Point.format.
			for(Point p : map1.get(station.getShortName()))
			{
				if(p != null)
					column1Times.add(p.format());
			}
		}

		if(map2 != null)
		{
			for(Point p : map2.get(station.getShortName()))
			{
				if(p != null)
					column2Times.add(p.format());
			}
		}

		result.add(column1Times);
		result.add(column2Times);

		return result;
	}

	/**
	 * Creates a smart-banner ad view at runtime, starts loading its request, and appends it as the
	 * last child of the timetable's linear layout, below what the layout already holds.
	 */
	private void setupAd()
	{
		AdView adView = new AdView(this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.timetable_linear_layout);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.loadAd(adRequest);
        layout.addView(adView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.frag_timetable);
        this.column1ColorText = (TextView) this.findViewById(R.id.txtColor1);
        this.column2ColorText = (TextView) this.findViewById(R.id.txtColor2);
		TextView txtStation = (TextView) this.findViewById(R.id.txtTimeTableStationName);
        // A missing extra falls back to index 0, the first entry of the static station array.
        this.stationIndex = this.getIntent().getIntExtra("stationIndex", 0);
		this.station = MartaMapFragment.stations[stationIndex];
		txtStation.setText(this.station.getName());
        this.column1ListView = (ListView) this.findViewById(R.id.listview_timetable);
        this.column2ListView = (ListView) this.findViewById(R.id.listview_timetable2);
		// initSpinners must come before loadSchedules below, because loadSchedules reads the
		// spinners' selected items.
		this.initSpinners();

        // Ads are only set up above Froyo, API level 8.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
            this.setupAd();

        // These adapters are the same instances the spinner listeners later refill, so the columns
        // are never given new adapters.
        ArrayList<ArrayList<String>> schedules = this.loadSchedules();

        TimetableAdapter column1Adapter = new TimetableAdapter(this, schedules.get(0));
        this.column1ListView.setAdapter(column1Adapter);
        TimetableAdapter column2Adapter = new TimetableAdapter(this, schedules.get(1));
        this.column2ListView.setAdapter(column2Adapter);
        // The listeners are attached only after both adapters exist, since each listener holds
        // references to them.
        this.directionSpinner.setOnItemSelectedListener(new DirectionSelectListener(this, column1Adapter, column2Adapter));
        this.dateSpinner.setOnItemSelectedListener(new DaySelectListener(this, column1Adapter, column2Adapter));
	}
}
