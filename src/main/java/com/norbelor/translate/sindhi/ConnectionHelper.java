package com.norbelor.translate.sindhi;

/**
 * Receives connection events; failures also carry the failing client and its id.
 */
public interface ConnectionHelper extends ApiClient.ConnectionCallbacks {
    void handleConnectionFailed(ConnectionStatus connectionResult, ClientApi<?> client, int clientId);
}
