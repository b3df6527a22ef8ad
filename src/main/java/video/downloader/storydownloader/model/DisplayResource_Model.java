package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One size of a post's photo; src is its URL.
 */
public class DisplayResource_Model implements Serializable {
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return this.src;
    }
}
