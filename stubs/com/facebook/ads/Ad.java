package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's Ad (no ad network is reached): any ad handed to a listener.
 */
public interface Ad {
}
