/*
 * Public face of an asynchronous outcome. Success and failure listeners are attached together with
 * the executor they run on, and the outcome is read through getResult, getException and
 * isSuccessful. Both add methods return a Task.
 */
package com.norbelor.translate.sindhi;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnFailureListener(Executor ex, OnFailureListener listener);

    public abstract Task<TResult> addOnSuccessListener(Executor ex, OnSuccessListener<? super TResult> listener);

    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isSuccessful();
}
