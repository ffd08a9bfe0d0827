package com.norbelor.translate.sindhi;

/**
 * Stands for the window a view is in.
 */
interface WindowIdentity {
}
