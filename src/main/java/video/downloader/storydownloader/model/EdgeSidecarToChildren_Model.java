package video.downloader.storydownloader.model;

import i.h.e.m0.b;

import java.io.Serializable;
import java.util.List;

public class EdgeSidecarToChildren_Model implements Serializable {
    @b("edges")
    private List<Edge_Model> edges;

    /**
     * Returns the stored list itself, so caller changes show here; null if edges was never
     * assigned.
     */
    public List<Edge_Model> getEdges() {
        return this.edges;
    }
}
