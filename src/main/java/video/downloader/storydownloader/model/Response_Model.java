/*
 * Top-level wrapper that maps the JSON key graphql onto a Graphql_Model and returns it unchanged.
 */
package video.downloader.storydownloader.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Response_Model implements Serializable {
    @SerializedName("graphql")
    private Graphql_Model graphql;

    public Graphql_Model getGraphql() {
        return this.graphql;
    }
}
