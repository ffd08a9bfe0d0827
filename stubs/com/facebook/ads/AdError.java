package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdError (no ad network is reached).
 */
public class AdError {
}
