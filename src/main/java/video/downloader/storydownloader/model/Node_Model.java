/*
 * Maps one graph node from JSON: a flag for whether it is a video, a video address string and a
 * list of display resources.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Node_Model implements Serializable {
    @SerializedName("display_resources")
    private List<DisplayResource_Model> display_resources;
    /**
     * If the reply has no is_video key, this flag stays false.
     */
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public List<DisplayResource_Model> getDisplay_resources() {
        return this.display_resources;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public boolean isIs_video() {
        return this.is_video;
    }
}
