/*
 * Builds the second tutorial page in the same way as the first. It inflates the layout, loads the
 * asset typeface, then styles the title and description views and fills them from string
 * resources.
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

public class Tutorial2Fragment extends Fragment {

    public Tutorial2Fragment () {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the container; the returned view becomes this
        // fragment's view.
        final View view = inflater.inflate(R.layout.frag_tutorial_2, container, false);

        Typeface tf = Typeface.createFromAsset (getActivity().getAssets(), "american_typewriter.ttf");

        // These ids are the same ones the other tutorial fragments look up, so frag_tutorial_2
        // must define both of them.
        TextView txtTitle1 = (TextView) view.findViewById(R.id.txt_tutorial_title1);
        TextView txtDescription1 = (TextView) view.findViewById(R.id.txt_tutorial_description1);
        txtTitle1.setTypeface(tf);
        txtDescription1.setTypeface(tf);
        txtTitle1.setText(getString(R.string.tutorial_title2));
        txtDescription1.setText(getString(R.string.tutorial_description2));

        return view;
    }
}
