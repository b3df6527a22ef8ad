package video.downloader.storydownloader.model;

import i.h.e.m0.b;

import java.io.Serializable;

public class Response_Model implements Serializable {
    @b("graphql")
    private Graphql_Model graphql;

    /**
     * Returns null when graphql was never assigned; check before calling into it.
     */
    public Graphql_Model getGraphql() {
        return this.graphql;
    }
}
