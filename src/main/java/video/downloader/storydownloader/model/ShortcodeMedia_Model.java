package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * graphql.shortcode_media of a post: a single photo or video, or a carousel held in
 * edge_sidecar_to_children.
 */
public class ShortcodeMedia_Model implements Serializable {
    @SerializedName("display_resources")
    private List<DisplayResource_Model> display_resources;
    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren_Model edge_sidecar_to_children;
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;

    public List<DisplayResource_Model> getDisplay_resources() {
        return this.display_resources;
    }

    public EdgeSidecarToChildren_Model getEdge_sidecar_to_children() {
        return this.edge_sidecar_to_children;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public boolean isIs_video() {
        return this.is_video;
    }
}
