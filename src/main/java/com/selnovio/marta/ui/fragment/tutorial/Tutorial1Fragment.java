/*
 * Builds one tutorial page. onCreateView inflates the page layout and loads a typeface from the
 * app's assets. It applies that typeface to a title view and a description view, then fills them
 * with the app name and the first tutorial description.
 */
package com.selnovio.marta.ui.fragment.tutorial;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnovio.marta.R;

public class Tutorial1Fragment extends Fragment {

    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must stay even though it is empty.
     */
    public Tutorial1Fragment () {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.frag_tutorial_1, container, false);

        Typeface tf = Typeface.createFromAsset (getActivity().getAssets(), "american_typewriter.ttf");

        TextView txtTitle1 = (TextView) view.findViewById(R.id.txt_tutorial_title1);
        TextView txtDescription1 = (TextView) view.findViewById(R.id.txt_tutorial_description1);
        txtTitle1.setTypeface(tf);
        txtDescription1.setTypeface(tf);
        txtTitle1.setText(getString(R.string.app_name));
        txtDescription1.setText(getString(R.string.tutorial_description1));

        return view;
    }
}
