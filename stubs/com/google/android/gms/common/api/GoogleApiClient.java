/*
 * Only the callback types, inside an interface, unlike Play services, where GoogleApiClient is an
 * abstract class.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the Play services GoogleApiClient's callback types.
 */
public interface GoogleApiClient {
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
