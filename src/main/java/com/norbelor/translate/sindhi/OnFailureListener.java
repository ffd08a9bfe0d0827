/*
 * Callback given the exception of a task that completed without success.
 */
package com.norbelor.translate.sindhi;

public interface OnFailureListener {
    void onFailure(Exception e);
}
