package com.norbelor.translate.sindhi;

/**
 * Stand-in for the popup ad request (no ad network is reached).
 */
public class PopupAdRequest {
    public static class Builder {
        public PopupAdRequest build() {
            return new PopupAdRequest();
        }
    }
}
