/*
 * Maps one media item from JSON: an id, a media type code, an image version holder and a list of
 * video versions, with only the id writable after parsing.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Item_Model implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("image_versions2")
    private ImageVersion_Model image_versions2;
    /**
     * Stored as an int code, so a reply without this key leaves it at 0.
     */
    @SerializedName("media_type")
    private int media_type;
    @SerializedName("video_versions")
    private ArrayList<VideoVersion_Model> video_versions;

    public String getId() {
        return this.id;
    }

    public ImageVersion_Model getImage_versions2() {
        return this.image_versions2;
    }

    public int getMedia_type() {
        return this.media_type;
    }

    public ArrayList<VideoVersion_Model> getVideo_versions() {
        return this.video_versions;
    }

    public void setId(String id) {
        this.id = id;
    }
}
