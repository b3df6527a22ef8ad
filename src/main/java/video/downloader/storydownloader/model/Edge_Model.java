/*
 * Wraps the one Node_Model read from the JSON key node; both classes are Serializable, so they can
 * be serialized together.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Edge_Model implements Serializable {
    @SerializedName("node")
    private Node_Model node;

    public Node_Model getNode() {
        return this.node;
    }
}
