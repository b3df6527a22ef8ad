package app.facebook.fragment;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Asks Facebook for the stories of one owner (a story bucket id) and returns the JSON answer as
 * text.
 */
public class StoryRequestTask implements Callable<String> {

    public final StoryFetcher owner;
    public final String bucketId;

    public StoryRequestTask(StoryFetcher owner, String bucketId) {
        this.owner = owner;
        this.bucketId = bucketId;
    }

    @Override
    public String call() throws Exception {
        JSONObject variables = new JSONObject();
        variables.put("bucketID", this.bucketId);
        return StoryPageRequest.post(this.owner, "StoriesBucketQuery", variables);
    }
}
