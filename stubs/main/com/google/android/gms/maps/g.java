/*
 * Stand-in for the Play services marker listener, told of a tapped marker.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.i;

public interface g {
    void a(i marker);
}
