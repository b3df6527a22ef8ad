/*
 * Maps the JSON array reels_media onto reel_feed; the getter returns that same array, not a copy.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FullDetailModel_Model implements Serializable {
    @SerializedName("reels_media")
    private ReelFeed_Model[] reel_feed;

    public ReelFeed_Model[] getReel_feed() {
        return this.reel_feed;
    }
}
