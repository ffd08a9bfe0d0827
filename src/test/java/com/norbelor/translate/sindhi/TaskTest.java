/*
 * Checks the completion rules of TaskCompletionSource and its Task with an executor that records
 * each hand-off. Listeners added while the task is pending wait and then run once. Listeners added
 * after completion run at once. Only the kind matching the outcome fires. A completed source
 * refuses a second outcome: the set methods throw and the try method returns false.
 */
package com.norbelor.translate.sindhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskTest {
    /**
     * An ordered log of executor hand-offs and listener calls; JUnit builds a new instance for
     * each test, so every test starts with an empty log.
     */
    private final List<String> calls = new ArrayList<String>();

    /** Runs each listener at once and notes that it went through this executor. */
    private final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            calls.add("executor");
            command.run();
        }
    };

    /**
     * Each listener logs "name:value", so the log shows which listener ran and what it received.
     */
    private OnSuccessListener<String> success(final String name) {
        return new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String result) {
                calls.add(name + ":" + result);
            }
        };
    }

    private OnFailureListener failure(final String name) {
        return new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                calls.add(name + ":" + e.getMessage());
            }
        };
    }

    @Test
    public void aResultReachesEachSuccessListenerOnceThroughItsExecutor() {
        TaskCompletionSource<String> source = new TaskCompletionSource<String>();
        Task<String> task = source.getTask();
        // The failure listener is attached too, so the log can prove that it stays silent on
        // success.
        task.addOnSuccessListener(executor, success("early")).addOnFailureListener(executor, failure("failure"));
        // Adding listeners to a pending task calls nothing yet.
        assertTrue(calls.isEmpty());

        source.setResult("done");
        // Added after completion, this listener runs immediately, still through the executor.
        task.addOnSuccessListener(executor, success("late"));

        // Every listener call is preceded by its "executor" entry, in the order the listeners were
        // added; no "failure:" entry appears.
        assertEquals(Arrays.asList("executor", "early:done", "executor", "late:done"), calls);
        assertTrue(task.isSuccessful());
        assertEquals("done", task.getResult());
        // Unlike setResult further down, the try form reports the already completed task by
        // returning false rather than throwing.
        assertFalse(source.trySetException(new Exception("too late")));
    }

    @Test
    public void aFailureReachesFailureListenersAndGetResultThrows() {
        TaskCompletionSource<String> source = new TaskCompletionSource<String>();
        Task<String> task = source.getTask();
        // getResult on a pending task throws instead of returning null.
        IllegalStateException early = assertThrows(IllegalStateException.class, task::getResult);
        assertEquals("Task is not yet complete", early.getMessage());
        task.addOnSuccessListener(executor, success("success")).addOnFailureListener(executor, failure("failure"));

        Exception cause = new Exception("offline");
        source.setException(cause);

        // Only the failure listener ran; the success listener added alongside it left no entry.
        assertEquals(Arrays.asList("executor", "failure:offline"), calls);
        assertFalse(task.isSuccessful());
        // getResult wraps the stored failure in TaskExecutionException, keeping the very same
        // instance as its cause.
        assertSame(cause, assertThrows(TaskExecutionException.class, task::getResult).getCause());
        assertEquals("Task is already complete",
                assertThrows(IllegalStateException.class, () -> source.setResult("late")).getMessage());
        // A null exception is refused with NullPointerException rather than the false that a
        // completed task gives for a real exception.
        assertThrows(NullPointerException.class, () -> source.trySetException(null));
    }
}
