package com.google.android.gms.common;

/**
 * Stand-in for the Play services ConnectionResult.
 */
public class ConnectionResult {
}
