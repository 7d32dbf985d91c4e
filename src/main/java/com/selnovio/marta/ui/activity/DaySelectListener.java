/*
 * Rebuilds both timetable columns whenever a different day is picked. It ignores the picked
 * position and has TimeTableActivity.loadSchedules re-read both spinners, so it follows the same
 * refresh path as DirectionSelectListener.
 */
package com.selnovio.marta.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selnovio.marta.adapter.TimetableAdapter;

import java.util.ArrayList;

class DaySelectListener implements AdapterView.OnItemSelectedListener
{
    final TimeTableActivity timeTableActivity;
    final TimetableAdapter column1Adapter;
    final TimetableAdapter column2Adapter;

    DaySelectListener(TimeTableActivity activity, TimetableAdapter column1Adapter, TimetableAdapter column2Adapter)
    {
        this.timeTableActivity = activity;
        this.column1Adapter = column1Adapter;
        this.column2Adapter = column2Adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id)
    {
        // loadSchedules always returns two lists, either possibly empty. Index 0 feeds column 1
        // and index 1 feeds column 2.
        ArrayList<ArrayList<String>> schedules = this.timeTableActivity.loadSchedules();
        this.column1Adapter.replaceItems(schedules.get(0));
        this.column1Adapter.notifyDataSetChanged();
        this.column2Adapter.replaceItems(schedules.get(1));
        this.column2Adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
