/*
 * Holds completion listeners in FIFO order and hands each one the task as it drains the queue
 * until it is empty. Each polled listener is removed, so it is called once.
 */
package com.norbelor.translate.sindhi;

import java.util.ArrayDeque;
import java.util.Queue;

//to manage completionlisteners that are added to tasks
class CompletionQueue<TResult> {
    private boolean dispatching;
    private Queue<OnCompleteListener<TResult>> listeners;
    private final Object lock = new Object();

    public void dispatch(Task<TResult> task){
        synchronized (lock){
            // A null queue means nothing was ever enqueued. The flag makes a nested or concurrent
            // call return at once, and the running loop delivers anything added meanwhile.
            if (listeners == null || dispatching) {
                return;
            }
            dispatching = true;
        }

        while(true){
            OnCompleteListener<TResult> listener;
            synchronized (lock){
                listener = listeners.poll();
                if (listener == null) {
                    // The flag is cleared under the same lock as the empty poll, so anything
                    // enqueued after this point is left for the next dispatch call.
                    dispatching = false;
                    return;
                }
            }
            // Runs outside the lock, so the listener may enqueue or dispatch again without
            // blocking.
            listener.onComplete(task);
        }
    }

    public void enqueue(OnCompleteListener<TResult> listener){
        synchronized (lock){
            if (listeners == null) {
                listeners = new ArrayDeque<>();
            }
            listeners.add(listener);
        }
    }
}
