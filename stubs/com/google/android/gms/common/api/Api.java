package com.google.android.gms.common.api;

/**
 * Stand-in for the Play services Api, an API that a client connects to, with options of type O.
 */
public class Api<O> {
}
