/*
 * Wraps the list read from the JSON key edges, each entry holding one node; the getter returns
 * that same list.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EdgeSidecarToChildren_Model implements Serializable {
    @SerializedName("edges")
    private List<Edge_Model> edges;

    public List<Edge_Model> getEdges() {
        return this.edges;
    }
}
