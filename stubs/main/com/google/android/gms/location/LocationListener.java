/*
 * Stand-in for the Play services location listener; the app never asks for updates, so nothing
 * is called on it.
 */
package com.google.android.gms.location;

public interface LocationListener {
}
