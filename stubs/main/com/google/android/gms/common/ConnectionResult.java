/*
 * Stand-in for the Play services connection result of a failed connection.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
