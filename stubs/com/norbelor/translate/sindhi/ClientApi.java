package com.norbelor.translate.sindhi;

/**
 * Stand-in for a Play services API client with options of type O.
 */
public class ClientApi<O> {
}
