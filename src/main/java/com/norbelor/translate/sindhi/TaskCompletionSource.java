/*
 * Producer side of a task: it owns one TaskImpl, hands it out typed as Task, and completes it.
 * setResult and setException fail on an already completed task, while trySetException returns
 * false instead.
 */
package com.norbelor.translate.sindhi;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public boolean trySetException(Exception exception) {
        return task.trySetException(exception);
    }
}
