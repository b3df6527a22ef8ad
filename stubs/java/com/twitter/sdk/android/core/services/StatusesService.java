// Stand-in for Twitter Kit's com.twitter.sdk.android.core.services.StatusesService (twitter-core,
// not served): the Retrofit interface of the statuses endpoint used here.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Statuses of the REST API v1.1. */
public interface StatusesService {

    /** GET 1.1/statuses/show.json?id=<id>: one tweet; a null flag is left out of the query. */
    @GET("1.1/statuses/show.json")
    Call<Tweet> show(@Query("id") Long id,
                     @Query("trim_user") Boolean trimUser,
                     @Query("include_my_retweet") Boolean includeMyRetweet,
                     @Query("include_entities") Boolean includeEntities);
}
