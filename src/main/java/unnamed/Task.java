/*
 * Describes the outcome of asynchronous work. isSuccessful, isCanceled, getResult and getException
 * read the final state. The three add methods attach success, failure and cancel listeners, each
 * with its executor, and return a Task so that registrations can be chained.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * An asynchronous operation's outcome: a result, a failure or a cancellation.
 */
public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnResultListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);
}
