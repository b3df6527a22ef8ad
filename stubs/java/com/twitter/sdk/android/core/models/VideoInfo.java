// Stand-in for Twitter Kit's com.twitter.sdk.android.core.models.VideoInfo (twitter-core, not
// served).
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The files a video or GIF is offered in. */
public class VideoInfo {

    @SerializedName("variants")
    public List<Variant> variants;

    /** One file of the video: its URL, MIME type and bitrate. */
    public static class Variant {

        @SerializedName("url")
        public String url;

        @SerializedName("content_type")
        public String contentType;

        @SerializedName("bitrate")
        public long bitrate;
    }
}
