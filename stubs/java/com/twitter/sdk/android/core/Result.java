// Stand-in for Twitter Kit's com.twitter.sdk.android.core.Result (twitter-core, not served).
package com.twitter.sdk.android.core;

import retrofit2.Response;

/** A successful answer: the parsed data and the HTTP response it came in. */
public class Result<T> {

    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
