/*
 * Adapts an OnFailureListener to the completion queue. When the task did not succeed, it posts the
 * task's exception to the given executor. A successful task is ignored.
 */
package com.norbelor.translate.sindhi;

import java.util.concurrent.Executor;

class OnFailureCompletionListener<TResult> implements OnCompleteListener<TResult> {
    private OnFailureListener listener;
    private final Object lock = new Object();
    private final Executor executor;

    public OnFailureCompletionListener(Executor executor, OnFailureListener listener){
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        if(!task.isSuccessful()){
            synchronized (lock){
                // The null check is repeated inside the runnable because that code runs later, on
                // the executor.
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new Runnable(){
                public void run(){
                    synchronized (lock){
                        if(listener!=null){
                            // The exception is read when the runnable runs, but a completed
                            // TaskImpl cannot change, so it matches the outcome seen in
                            // onComplete.
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
