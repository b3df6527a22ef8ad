// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.MediaEntity (twitter-core, not
// served).
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/** One photo, video or animated GIF of a tweet. */
public class MediaEntity {

    /** "photo", "video" or "animated_gif". */
    @SerializedName("type")
    public String type;

    @SerializedName("media_url_https")
    public String mediaUrlHttps;

    /** The video's files; only for videos and GIFs. */
    @SerializedName("video_info")
    public VideoInfo videoInfo;
}
