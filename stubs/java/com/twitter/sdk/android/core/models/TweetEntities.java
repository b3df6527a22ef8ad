// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.TweetEntities (twitter-core, not
// served).
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The entities of a tweet; only its media are read here. */
public class TweetEntities {

    @SerializedName("media")
    public List<MediaEntity> media;
}
