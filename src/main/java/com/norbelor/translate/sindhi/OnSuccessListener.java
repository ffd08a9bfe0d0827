/*
 * Callback given the result of a task that completed successfully.
 */
package com.norbelor.translate.sindhi;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
