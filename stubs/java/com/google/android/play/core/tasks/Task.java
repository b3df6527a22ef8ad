// Stand-in for Play Core's com.google.android.play.core.tasks.Task (Play Core is not served): a
// result that is already known, handed to listeners on the main thread.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/** The result of an asynchronous operation. */
public abstract class Task<ResultT> {

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    /** The listener hears the result on the main thread once the task has succeeded. */
    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(getResult()));
        }
        return this;
    }
}
