/*
 * Unchecked wrapper that getResult throws around the exception a task failed with.
 */
package com.norbelor.translate.sindhi;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
