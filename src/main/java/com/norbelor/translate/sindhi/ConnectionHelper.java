/*
 * Receives connection callbacks, plus failures tagged with the API and an integer id of the client
 * that failed.
 */
package com.norbelor.translate.sindhi;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public interface ConnectionHelper extends GoogleApiClient.ConnectionCallbacks {
    void handleConnectionFailed(ConnectionResult connectionResult, Api<?> client, int clientId);
}
