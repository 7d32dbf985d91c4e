package com.selnovio.marta.ui.fragment;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selnovio.marta.R;
import com.selnovio.marta.model.Station;
import com.selnovio.marta.model.StationFinder;
import com.selnovio.marta.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MartaMapFragment extends Fragment {
    static MainActivity activity;
    
    public static Station[] stations;
    HashMap stationsByLine;
    /**
     * Station indexes for a route; -1 means none chosen.
     */
    public static int selectedFrom = -1;
    public static int selectedTo = -1;
    static boolean sortAscending = true;
    /**
     * Set when a station popup opens; it blocks further popups until it is set back to false.
     */
    public static volatile boolean popupShown = false;
    /**
     * Filled on a background thread by LoadStationsTask and regrouped into recordsByKey on the UI
     * thread.
     */
    public static ArrayList stationRecords = new ArrayList();
    /**
     * Maps a station key to the list of records for it, rebuilt after each load.
     */
    HashMap recordsByKey = new HashMap();
    
    final Handler handler = new Handler();
    Runnable refreshRunnable;
    
    public MartaMapFragment() {}
    
    /**
     * Both selectedFrom and selectedTo must be valid indexes before this is called, or the route
     * dialog's lookups throw.
     */
    public static void showDepartDialog() {
        // The pair is copied before both indexes are reset to -1, so the dialog keeps the chosen
        // stations while the next selection starts empty.
        int[] stations = {selectedFrom, selectedTo};
        selectedFrom = -1;
        selectedTo = -1;
        
        android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
        ShowRouteDialog routeDialog = new ShowRouteDialog(stations, activity);
        routeDialog.show(fm, "popup");
    }
    
    public static void showStationPopup(int id) {
        // Negative ids and an already shown popup are ignored, so rapid taps open at most one
        // dialog.
        if(id >= 0 && !popupShown) {
            android.support.v4.app.FragmentManager fm = activity.getSupportFragmentManager();
            StationMenuDialog sMenu = new StationMenuDialog(id, activity);
            sMenu.show(fm, "popup");
            popupShown = true;
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();
        stations = Station.buildStations();
        ((android.support.v7.app.ActionBarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        refreshRunnable = new RefreshRunnable(this);
        stationsByLine = StationFinder.getStationsByLine();
        return inflater.inflate(R.layout.main, container, false);
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { 
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.add(0, R.id.ID_ACTION_GOOGLEMAP, 1, "list view");
        item.setIcon(R.drawable.icon_googlemap);
    }
    
    static TouchImageView imageView;
    static int imageWidth;
    static int imageHeight;
    static float touchX;
    static float touchY;
    static float prevTouchX;
    static float prevTouchY;
    
    /**
     * ImageView that draws through imageMatrix, fits the drawable into the view at zoom 1, and
     * keeps the scaled content from being panned out of range. Scale gestures go to
     * ImageScaleListener, touches to ImageTouchListener, and clicks to MapClickListener.
     */
    public static class TouchImageView extends ImageView {
        int touchMode = 0;
        PointF lastTouch = new PointF();
        PointF startTouch = new PointF();
        float minZoom = 1f;
        /**
         * Zoom bounds relative to the fitted size; setMaxZoom changes the upper one.
         */
        float maxZoom = 3.5f;
        float currentZoom = 1f;
        Context context;
        ScaleGestureDetector scaleDetector;
        Matrix imageMatrix;

        int lastWidth;
        int lastHeight;
        int viewWidth;
        int viewHeight;
        float[] matrixValues;
        
        float baseScaleX;
        float baseScaleY;
        Matrix baseMatrix;
        
        protected float contentWidth;
        /**
         * Size of the fitted drawable at zoom 1, set in onMeasure; fixTrans scales it by
         * currentZoom.
         */
        protected float contentHeight;
        
        public TouchImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }
        
        public TouchImageView(Context context) {
            super(context);
            init(context);
        }
        
        public void setMaxZoom(float max) {
            maxZoom = max;
        }
    
        private void init(Context context) {
            super.setClickable(true);
            // A new Matrix is the identity, so baseScaleX and baseScaleY read as 1.
            baseMatrix = new Matrix();
            float[] ms = new float[9];
            baseMatrix.getValues(ms);
            baseScaleX = ms[Matrix.MSCALE_X];
            baseScaleY = ms[Matrix.MSCALE_Y];
            this.context = context;
            scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
            imageMatrix = new Matrix();
            matrixValues = new float[9];
            setImageMatrix(imageMatrix);
            // The MATRIX scale type makes the view draw with imageMatrix instead of its own
            // scaling.
            setScaleType(ScaleType.MATRIX);
            setOnClickListener(new MapClickListener(this));
            setOnTouchListener(new ImageTouchListener(this));
        }
        
        /**
         * Returns the shift that brings a translation back into range. If the content fits, the
         * allowed range is 0 to viewSize minus contentSize; if it is larger, the range is viewSize
         * minus contentSize to 0, so no empty margin shows. Example: view 100 and content 150 give
         * the range -50 to 0, so 10 yields -10 and -70 yields 20; a value inside the range yields
         * 0.
         */
        float computeFixDelta(float val, float viewSize, float contentSize) {
            float minFixVal;
            float maxFixVal;
            if(contentSize <= viewSize) {
                minFixVal = 0;
                maxFixVal = viewSize - contentSize;
            } else {
                minFixVal = viewSize - contentSize;
                maxFixVal = 0;
            }

            float delta = 0;

            if(val < minFixVal) {
                delta = -val + minFixVal;
            } else if(val > maxFixVal) {
                delta = -val + maxFixVal;
            }

            return delta;
        }

        /**
         * Reads the current translation and shifts the matrix back into range on each axis, using
         * the content size at the current zoom.
         */
        void fixTrans() {
            imageMatrix.getValues(matrixValues);
            float transX = matrixValues[Matrix.MTRANS_X];
            float transY = matrixValues[Matrix.MTRANS_Y];

            float deltaX = computeFixDelta(transX, viewWidth, contentWidth * currentZoom);
            float deltaY = computeFixDelta(transY, viewHeight, contentHeight * currentZoom);

            if(deltaX != 0 || deltaY != 0) {
                imageMatrix.postTranslate(deltaX, deltaY);
            }
        }
        
        /**
         * Returns 0 when the content fits the view on that axis, otherwise the value unchanged.
         */
        float clampAxis(float val, float viewSize, float contentSize) {
            float retval = val;

            if(contentSize <= viewSize) {
                retval = 0;
            }

            return retval;
        }
        
        @Override
        protected void onMeasure(int wSpec, int hSpec) {
            super.onMeasure(wSpec, hSpec);

            viewWidth = MeasureSpec.getSize(wSpec);
            viewHeight = MeasureSpec.getSize(hSpec);

            if(lastWidth == viewWidth && lastHeight == viewHeight || viewWidth == 0 || viewHeight == 0) {
                return;
            }

            lastHeight = viewHeight;
            lastWidth = viewWidth;

            // The drawable is refitted only at zoom 1; when zoomed in, only the translation is
            // corrected.
            if(currentZoom == 1) {
                Drawable d = getDrawable();

                // No drawable or a zero intrinsic size leaves the matrix as it is; returning here
                // also skips fixTrans.
                if(d == null || d.getIntrinsicWidth() == 0 || d.getIntrinsicHeight() == 0) {
                    return;
                }
                int drawableWidth = d.getIntrinsicWidth();
                int drawableHeight = d.getIntrinsicHeight();
                imageWidth = drawableWidth;
                imageHeight = drawableHeight;
                
                // Fit-centre: the smaller ratio keeps the whole image visible. Example: a 200x100
                // drawable in a 100x100 view gives ratios 0.5 and 1, so scale 0.5, scaled size
                // 100x50, a Y margin of 25 on each side, translate (0, 25), and content 100x50.
                float minScaleX = (float) viewWidth / drawableWidth;
                float minScaleY = (float) viewHeight / drawableHeight;
                float minScale = Math.min(minScaleX, minScaleY);
                imageMatrix.setScale(minScale, minScale);

                float redundantYSpace = (float) viewHeight - (minScale * drawableHeight);
                float redundantXSpace = (float) viewWidth - (minScale * drawableWidth);
                redundantYSpace /= 2;
                redundantXSpace /= 2;

                imageMatrix.postTranslate(redundantXSpace, redundantYSpace);

                contentWidth = viewWidth - (2 * redundantXSpace);
                contentHeight = viewHeight - (2 * redundantYSpace);

                setImageMatrix(imageMatrix);
            }

            fixTrans();
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        imageView = (TouchImageView) view.findViewById(R.id.imageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // One load now; RefreshRunnable then reloads every ten seconds until onPause.
        new LoadStationsTask(this).execute(new String[0]);
        handler.postDelayed(refreshRunnable, 10000);
    }
    
    @Override
    public void onPause(){
        super.onPause();
        // Cancels any pending refresh so no new load starts while paused; a LoadStationsTask
        // already running still finishes.
        handler.removeCallbacks(refreshRunnable);
    }
}
