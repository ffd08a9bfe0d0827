/*
 * Forwards Google API client connection events to a ConnectionHelper that is attached after
 * construction. On a failed connection it adds the API and an integer id, so the helper can tell
 * which client failed. Each callback checks for a helper first, so setHelper must be called before
 * the client connects.
 */
package com.norbelor.translate.sindhi;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class ClientCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final int clientId;
    private ConnectionHelper helper;
    public final Api<?> client;


    public ClientCallbacks(Api<?> client, int clientId) {
        this.client = client;
        this.clientId = clientId;
    }


    /**
     * Throws through Checks.checkNotNull when no helper has been set yet.
     */
    private void checkHelperAttached() {
        Checks.checkNotNull(helper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        checkHelperAttached();
        helper.onConnectionSuspended(cause);
    }

    @Override
    public void onConnected(Bundle bundle) {
        checkHelperAttached();
        helper.onConnected(bundle);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        checkHelperAttached();
        // Only the failure path passes client and clientId along; suspension and connection reach
        // the helper unchanged.
        helper.handleConnectionFailed(connectionResult, client, clientId);
    }

    public void setHelper(ConnectionHelper helper) {
        this.helper = helper;
    }
}
