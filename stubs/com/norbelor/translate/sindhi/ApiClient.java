package com.norbelor.translate.sindhi;

import android.os.Bundle;

/**
 * Stand-in for the Play services API client's callback types.
 */
public interface ApiClient {
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionStatus result);
    }
}
