// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.Tweet (twitter-core, not served).
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/** A tweet as the API returns it, with the fields read here. */
public class Tweet {

    @SerializedName("id")
    public long id;

    @SerializedName("id_str")
    public String idStr;

    @SerializedName("entities")
    public TweetEntities entities;

    /** Every photo, video or GIF of the tweet; absent when it has none. */
    @SerializedName("extended_entities")
    public TweetEntities extendedEntities;
}
