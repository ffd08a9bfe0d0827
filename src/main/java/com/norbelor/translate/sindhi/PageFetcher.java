/*
 * Downloads an address with HttpURLConnection and returns the whole body decoded as UTF-8. Any
 * status other than 200 fails with an IOException.
 */
package com.norbelor.translate.sindhi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET. Call it off the main thread.
 */
final class PageFetcher {
    private PageFetcher() {
    }

    /** The body as UTF-8 text; a bad address, a failed connection or a status other than 200 throws. */
    static String fetchPage(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Only 200 passes: a 204 or a 404 also throws, with a message such as HTTP 404 from
            // followed by the address.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, and each pass copies only the n bytes
                // just read.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs after the stream has closed, whether the body was read or an exception was
            // thrown.
            connection.disconnect();
        }
    }
}
