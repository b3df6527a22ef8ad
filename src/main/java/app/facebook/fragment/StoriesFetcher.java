/*
 * Fetches one story bucket and hands its media edges to the owning StoryFetcher. When the request
 * or the parsing fails, it posts an empty list on EventBus.
 */
package app.facebook.fragment;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class StoriesFetcher implements Runnable {
    public final StoryFetcher owner;
    public final String url;

    public StoriesFetcher(StoryFetcher owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        String result;
        try {
            // The request runs on its own single worker thread, while this thread blocks on
            // future.get until it finishes.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future future = executor.submit(new StoryRequestTask(owner, url));
            // The worker thread ends once the request is done.
            executor.shutdown();
            result = (String) future.get();
        } catch (Exception e) {
            e.printStackTrace();
            // "error" is not valid JSON, so a failed request ends in the JSONException branch
            // below.
            result = "error";
        }
        try {
            JSONObject json = new JSONObject(result);
            // The expected shape is data.bucket.unified_stories.edges. A missing key throws
            // JSONException, as does a JSONException thrown out of parseMedia.
            owner.parseMedia(json.getJSONObject("data").getJSONObject("bucket")
                    .getJSONObject("unified_stories").getJSONArray("edges"));
        } catch (JSONException e) {
            e.printStackTrace();
            // On any of these failures, subscribers receive an empty list in place of stories.
            EventBus.getDefault().post(new ArrayList<>());
        }
    }
}
