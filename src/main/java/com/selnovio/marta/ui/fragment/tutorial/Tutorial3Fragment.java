/*
 * Shows the third tutorial page. After the layout is inflated, the asset typeface is applied to
 * the title and description views, and then their text is set from the third title and description
 * strings.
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

public class Tutorial3Fragment extends Fragment {

    public Tutorial3Fragment () {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.frag_tutorial_3, container, false);

        // The font is read from the assets on every onCreateView call, so a recreated view loads a
        // new Typeface. The file name must match an asset shipped with the app.
        Typeface tf = Typeface.createFromAsset (getActivity().getAssets(), "american_typewriter.ttf");

        TextView txtTitle1 = (TextView) view.findViewById(R.id.txt_tutorial_title1);
        TextView txtDescription1 = (TextView) view.findViewById(R.id.txt_tutorial_description1);
        txtTitle1.setTypeface(tf);
        txtDescription1.setTypeface(tf);
        txtTitle1.setText(getString(R.string.tutorial_title3));
        txtDescription1.setText(getString(R.string.tutorial_description3));

        return view;
    }
}
