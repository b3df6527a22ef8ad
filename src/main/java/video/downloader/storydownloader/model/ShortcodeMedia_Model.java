package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

/**
 * graphql.shortcode_media of a post: a node (a single photo or video), or a carousel held in
 * edge_sidecar_to_children.
 */
public class ShortcodeMedia_Model extends Node_Model {
    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren_Model edge_sidecar_to_children;

    public EdgeSidecarToChildren_Model getEdge_sidecar_to_children() {
        return this.edge_sidecar_to_children;
    }
}
