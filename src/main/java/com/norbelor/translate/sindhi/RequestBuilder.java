/*
 * Builds a two-field JSON object by hand. JSONObject.quote escapes and wraps each value, so type x
 * and package a.b give {"type":"x","package":"a.b"}.
 */
package com.norbelor.translate.sindhi;

import org.json.JSONObject;

/**
 * The body of the promoted-apps request.
 */
final class RequestBuilder {
    private RequestBuilder() {
    }

    static String buildRequestBody(String type, String packageName) {
        return "{\"type\":" + JSONObject.quote(type) + ",\"package\":" + JSONObject.quote(packageName) + "}";
    }
}
