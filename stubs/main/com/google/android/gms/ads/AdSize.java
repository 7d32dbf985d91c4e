/*
 * Stand-in for the Play services ad sizes; f is the smart banner.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize f = new AdSize();
}
