/*
 * Stand-in for the Play services info-window adapter: a gives the whole window, b its contents;
 * a null from a asks for b.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.i;

public interface f {
    View a(i marker);

    View b(i marker);
}
