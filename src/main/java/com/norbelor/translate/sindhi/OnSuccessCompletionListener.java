/*
 * Adapts an OnSuccessListener to the completion queue. When the task succeeded, it posts the
 * result to the given executor. A failed task is ignored, because getResult would throw
 * TaskExecutionException for it.
 */
package com.norbelor.translate.sindhi;

import java.util.concurrent.Executor;

class OnSuccessCompletionListener<TResult> implements OnCompleteListener<TResult> {
    private final Executor executor;
    private OnSuccessListener<? super TResult> listener;
    private final Object lock = new Object();

    public OnSuccessCompletionListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task<TResult> task) {

        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            // The listener runs on the executor, so onComplete returns without waiting for it.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // The result may be null, because setResult accepts null.
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
