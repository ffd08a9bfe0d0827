package com.norbelor.translate.sindhi;

/**
 * Stand-in for the Play services connection result.
 */
public class ConnectionStatus {
}
