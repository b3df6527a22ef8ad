/*
 * Loads the user's story list page by page and parses each JSON response into StoryItems. After
 * each page it saves the whole list as JSON in StoryPrefs, posts it on EventBus and, when a
 * listener exists, runs ListUpdater on the main thread. Pages are chained through endCursor and
 * hasNextPage, which loadNextPage reads and writes on whatever background thread runs it.
 * parseMedia separately turns a story's media nodes into LinkPair URL/file-name pairs and posts
 * them on EventBus.
 */
package app.facebook.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class StoryFetcher {
    /**
     * Cursor sent with the next page request; empty means start from the first page.
     */
    public String endCursor = "";
    public boolean hasNextPage = false;
    public StoryFetchListener listener;
    public Context context;
    /**
     * Stays 0 until the first edge has been skipped, then stays 1 until a refresh.
     */
    public int pageIndex = 0;
    public FbPageFetcher store;
    public StoryPrefs prefs;
    /**
     * Accumulates stories across pages; only a refresh replaces it with an empty list.
     */
    public List<StoryItem> stories = new ArrayList();

    /**
     * Either branch starts a new thread, so this returns at once and the results arrive later
     * through EventBus and the listener.
     */
    public void fetchStories(boolean refresh) {
        Thread thread;
        // Refresh starts a fresh list from the first page, as the first login does.
        if (refresh) {
            this.stories = new ArrayList();
            this.endCursor = "";
            this.pageIndex = 0;
            thread = new Thread(this::loadNextPage);
        } else {
            thread = new Thread(new DelayedLoader(this));
        }
        thread.start();
    }

    /**
     * Fetches one page using the current endCursor, appends its stories, then stores and publishes
     * the full list. It calls itself again while has_next_page is true, so every page loads on the
     * same thread one after another, one stack frame per page.
     */
    public void loadNextPage() {
        String response;
        try {
            String cursor = this.endCursor;
            try {
                // Runs the request on a new single-thread executor, shut down once the task is
                // queued, and waits for it. Any failure turns the response into "error", which then
                // fails JSON parsing below.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Future<String> page = executor.submit(new StoryPageRequest(this, cursor));
                executor.shutdown();
                response = page.get();
            } catch (Exception e) {
                e.printStackTrace();
                response = "error";
            }
        } catch (Exception e) {
            // A null response makes the JSON parse below throw, and the catch then skips the
            // logout check.
            response = null;
        }
        try {
            JSONObject root = new JSONObject(response);
            // A missing key anywhere on this path throws JSONException and abandons the whole
            // page, including the save and the events.
            JSONArray edges = root.getJSONObject("data").getJSONObject("node").getJSONObject("unified_stories_buckets").getJSONArray("edges");
            JSONObject pageInfo = root.getJSONObject("data").getJSONObject("node").getJSONObject("unified_stories_buckets").getJSONObject("page_info");
            // The cursor is updated before the edges are parsed, so if an edge fails afterwards
            // the next call still moves on to the following page.
            this.hasNextPage = pageInfo.getBoolean("has_next_page");
            this.endCursor = pageInfo.getString("end_cursor");
            for (int i = 0; i < edges.length(); i++) {
                // Only the first edge of the first page is skipped. pageIndex goes from 0 to 1
                // once, and only a refresh resets it.
                int index = this.pageIndex;
                if (index == 0) {
                    this.pageIndex = index + 1;
                } else {
                    JSONObject edge = edges.getJSONObject(i);
                    JSONObject node = edge.getJSONObject("node");
                    String id = node.getString("id");
                    List<StoryItem> list = this.stories;
                    String ownerName = node.getJSONObject("story_bucket_owner").getString("name");
                    String pictureUri = node.getJSONObject("owner").getJSONObject("profile_picture").getString("uri");
                    // The node id fills both the first and the last constructor argument.
                    list.add(new StoryItem(id, ownerName, pictureUri, id));
                }
            }
            StoryPrefs storyPrefs = this.prefs;
            List<StoryItem> storyList = this.stories;
            // The whole list so far is serialized, not just this page, so each page overwrites the
            // stored value with everything loaded until then.
            String json = storyPrefs.gson.toJson(storyList, new StoryListTypeToken(storyPrefs).getType());
            String pref = storyPrefs.getPref("c_user");
            // With c_user "123" the key is "stories123". When c_user was never stored, getPref
            // returns "null" and the key becomes "storiesnull".
            storyPrefs.setPref("stories" + pref, json);
            // The same list object is posted after every page, so subscribers holding it also see
            // later pages appended to it.
            EventBus.getDefault().post(this.stories);
            if (this.listener != null) {
                new Handler(Looper.getMainLooper()).post(new ListUpdater(this));
            }
            if (this.hasNextPage) {
                // This recursion stops on the first page whose has_next_page is false or whose
                // parsing throws.
                loadNextPage();
            }
        } catch (Exception e) {
            // A response that is an HTML page with this head, rather than JSON, posts a
            // NamedValue("logout", 1) event. Any other failure is only printed.
            if (response != null && response.contains("<head><meta charset=\"utf-8\" /><meta name=\"referrer\" content=\"origin-when-crossorigin\"")) {
                EventBus.getDefault().post(new NamedValue("logout", 1));
            }
            e.printStackTrace();
        }
    }

    public interface StoryFetchListener {
    }

    public StoryFetcher(Context context, StoryFetchListener storyFetchListener) {
        this.listener = storyFetchListener;
        this.context = context;
        this.store = new FbPageFetcher(context);
        this.prefs = new StoryPrefs(context);
    }

    public void parseMedia(JSONArray jsonArray) {
        LinkPair linkPair;
        ArrayList links = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject media = jsonArray.getJSONObject(i).getJSONObject("node").getJSONArray("attachments").getJSONObject(0).getJSONObject("media");
                if (media.getString("__typename").equals("Photo")) {
                    String imageUrl = StringUtils.substringBefore(media.getJSONObject("image").getString("uri"), "?");
                    linkPair = new LinkPair(media.getJSONObject("image").getString("uri"), StringUtils.substringAfterLast(imageUrl, "/"));
                } else if (media.getString("__typename").equals("Video")) {
                    String videoUrl = StringUtils.substringBefore(media.getString("playable_url_quality_hd"), "?");
                    linkPair = new LinkPair(media.getString("playable_url_quality_hd"), StringUtils.substringAfterLast(videoUrl, "/"));
                } else {
                    continue;
                }
                links.add(linkPair);
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed element posts the partial list and the loop continues, so the same
                // list object can be posted several times before the final post.
                EventBus.getDefault().post(links);
            }
        }
        EventBus.getDefault().post(links);
    }
}
