package app.facebook.fragment;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Asks Facebook for one page of the story tray (the owners with stories), starting at cursor, and
 * returns the JSON answer as text. An empty cursor asks for the first page.
 */
public class StoryPageRequest implements Callable<String> {

    public static final String GRAPHQL_URL = "https://www.facebook.com/api/graphql/";

    public final StoryFetcher owner;
    public final String cursor;

    public StoryPageRequest(StoryFetcher owner, String cursor) {
        this.owner = owner;
        this.cursor = cursor;
    }

    @Override
    public String call() throws Exception {
        JSONObject variables = new JSONObject();
        variables.put("cursor", this.cursor == null || this.cursor.isEmpty() ? JSONObject.NULL : this.cursor);
        variables.put("count", 10);
        return post(this.owner, "StoriesTrayQuery", variables);
    }

    /**
     * Posts a GraphQL form as the signed-in user (c_user, fb_dtsg token, cookies, user agent) and
     * returns the body.
     */
    public static String post(StoryFetcher owner, String queryName, JSONObject variables) throws Exception {
        FbPageFetcher store = owner.store;
        String userId = store.getUserSession().userId;
        FormBody body = new FormBody.Builder()
                .add("av", userId)
                .add("__user", userId)
                .add("fb_dtsg", store.fetchDtsgToken())
                .add("fb_api_req_friendly_name", queryName)
                .add("variables", variables.toString())
                .build();
        Request.Builder request = new Request.Builder().url(GRAPHQL_URL)
                .header("Cookie", VideoApplication.getFbCookies())
                .post(body);
        if (store.userAgent != null) {
            request.header("User-Agent", store.userAgent);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
