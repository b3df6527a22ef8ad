// Stand-in for Play Core's com.google.android.play.core.tasks.OnSuccessListener (Play Core is not
// served).
package com.google.android.play.core.tasks;

/** Hears the result of a task that succeeded. */
public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
