/*
 * Shows the fourth tutorial page by inflating its layout. The title and description views get the
 * asset typeface and the fourth title and description strings.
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

public class Tutorial4Fragment extends Fragment {

    /**
     * Kept public and without arguments so that the framework can re-instantiate the fragment.
     */
    public Tutorial4Fragment () {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.frag_tutorial_4, container, false);

        Typeface tf = Typeface.createFromAsset (getActivity().getAssets(), "american_typewriter.ttf");

        // findViewById returns null when the layout lacks an id, and the setTypeface calls below
        // would then throw, so frag_tutorial_4 must contain both views.
        TextView txtTitle1 = (TextView) view.findViewById(R.id.txt_tutorial_title1);
        TextView txtDescription1 = (TextView) view.findViewById(R.id.txt_tutorial_description1);
        txtTitle1.setTypeface(tf);
        txtDescription1.setTypeface(tf);
        txtTitle1.setText(getString(R.string.tutorial_title4));
        txtDescription1.setText(getString(R.string.tutorial_description4));

        return view;
    }
}
