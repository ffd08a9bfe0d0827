/*
 * Callback given a task after it has completed, whatever the outcome.
 */
package com.norbelor.translate.sindhi;

interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
