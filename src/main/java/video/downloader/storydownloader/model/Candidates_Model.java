package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image candidate of a story item; url is its address.
 */
public class Candidates_Model implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return this.url;
    }
}
