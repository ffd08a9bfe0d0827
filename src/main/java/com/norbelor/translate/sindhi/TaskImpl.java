/*
 * Task that completes once, with either a result or an exception, and then drains its listener
 * queue. Listeners added before completion wait in the queue. Listeners added later run at once,
 * because each add dispatches when the task is complete. The lock guards the flag and the outcome,
 * and dispatch runs outside it.
 */
package com.norbelor.translate.sindhi;

import java.util.concurrent.Executor;

final class TaskImpl<T>  extends Task<T>{
    /**
     * Stays null on success, so success means completed with no exception.
     */
    private Exception exception;
    private boolean completed;
    private final CompletionQueue<T> listenerQueue = new CompletionQueue<>();
    private final Object lock = new Object();
    private T result;


    private void checkComplete(){
        Checks.checkState(completed, "Task is not yet complete");
    }

    private void checkNotComplete(){
        Checks.checkState(!completed, "Task is already complete");
    }

    private void notifyListenersIfComplete(){
        synchronized(lock){
            // Before completion, a new listener only waits in the queue; the dispatch in setResult
            // or setException delivers it later.
            if (!completed) {
                return;
            }
        }
        // Called after releasing the lock, so executor threads reading the task are not held up
        // while the queue drains.
        listenerQueue.dispatch(this);
    }

    @Override
    public Task<T> addOnFailureListener(Executor ex, OnFailureListener listener){
        listenerQueue.enqueue(new OnFailureCompletionListener<T>(ex,listener));
        notifyListenersIfComplete();
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(Executor ex, OnSuccessListener<? super T> listener){
        listenerQueue.enqueue(new OnSuccessCompletionListener<T>(ex,listener));
        notifyListenersIfComplete();
        return this;
    }

    public void setException(Exception exception){
        // Null is refused because a null exception would make the failed task look successful.
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized (lock) {
            // A second completion fails this check, so a result and an exception are never both
            // set.
            checkNotComplete();
            completed = true;
            this.exception = exception;
        }
        listenerQueue.dispatch(this);
    }

    public void setResult(T result){
        synchronized(lock){
            checkNotComplete();
            completed = true;
            // A null result is stored and still counts as success.
            this.result = result;
        }
        listenerQueue.dispatch(this);
    }

    public boolean isSuccessful(){
        synchronized(lock){
            return completed && exception == null;
        }
    }

    @Override
    public T getResult(){
        synchronized(lock){
            // Reading before completion fails the state check instead of returning null.
            checkComplete();
            if(exception!=null){
                // A failed task throws here, wrapping the cause, rather than returning a result.
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    public boolean trySetException(Exception exception){
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized(lock){
            // Unlike setException, a completed task is left as it is and false is returned. A
            // later failure report, or one that comes after a result, is dropped without error.
            if(completed){
                return false;
            }
            completed = true;
            this.exception = exception;
        }
        listenerQueue.dispatch(this);
        return true;
    }

    public Exception getException(){
        synchronized(lock){
            // Null both before completion and on success.
            return exception;
        }
    }

}
