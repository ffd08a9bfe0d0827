/*
 * Checks that ClientCallbacks forwards connection events to the helper set on it. A failure also
 * carries the client and the id the callbacks were built with. While no helper is set, every event
 * throws NullPointerException.
 */
package com.norbelor.translate.sindhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClientCallbacksTest {
    private final Api<Object> client = new Api<Object>();
    /**
     * Built with id 7, which the failure event must carry through to the helper.
     */
    private final ClientCallbacks callbacks = new ClientCallbacks(client, 7);

    @Test
    public void eachEventReachesTheHelperAndAFailureCarriesTheClientAndItsId() {
        final List<Object> events = new ArrayList<Object>();
        callbacks.setHelper(new ConnectionHelper() {
            @Override
            public void onConnected(Bundle connectionHint) {
                events.add("connected");
            }

            @Override
            public void onConnectionSuspended(int cause) {
                events.add("suspended " + cause);
            }

            @Override
            public void handleConnectionFailed(ConnectionResult status, Api<?> failedClient, int clientId) {
                // Adds the status, the client and the id as three separate entries, so one list
                // comparison checks all of them in order.
                events.addAll(Arrays.asList(status, failedClient, clientId));
            }
        });
        ConnectionResult status = new ConnectionResult();

        callbacks.onConnected(null);
        callbacks.onConnectionSuspended(2);
        callbacks.onConnectionFailed(status);

        // Expected order: connected, then suspended 2, then the status, the client and 7 from the
        // failure.
        assertEquals(Arrays.<Object>asList("connected", "suspended 2", status, client, 7), events);
    }

    @Test
    public void withoutAHelperEveryEventIsRefused() {
        assertThrows(NullPointerException.class, () -> callbacks.onConnected(null));
        assertThrows(NullPointerException.class, () -> callbacks.onConnectionSuspended(1));
        NullPointerException failed = assertThrows(NullPointerException.class,
                () -> callbacks.onConnectionFailed(new ConnectionResult()));
        // Only the failure's message is pinned; for the other two events the exception type is
        // enough.
        assertEquals("Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.",
                failed.getMessage());
    }
}
