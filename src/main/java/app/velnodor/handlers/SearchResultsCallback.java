/*
 * Volley success handler for the loading screen. It parses the users array of a string response,
 * converts each entry's user object to Model_InstaUser with Gson, fills the activity's list and
 * shows it. On success the animation and text view are hidden; on any failure search1 runs.
 */
package app.velnodor.handlers;

import android.view.View;

import com.google.gson.Gson;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;
import video.downloader.storydownloader.dp_download.models.Model_InstaUser;

public final class SearchResultsCallback implements Response.Listener {
    public final ActivityDPLoading activity;

    public SearchResultsCallback(ActivityDPLoading ActivityDPLoading) {
        this.activity = ActivityDPLoading;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            // The list is cleared before parsing, so a failure partway leaves only the users
            // parsed so far, which the catch tells the adapter.
            this.activity.arrayList.clear();
            JSONArray mJsonArray = new JSONObject(response).getJSONArray("users");
            int size = mJsonArray.length();
            // Example: three entries fill the list with three users, in response order. An entry
            // without a user object throws and stops the loop at that point.
            for (int i = 0; i < size; i++) {
                this.activity.arrayList.add(new Gson().fromJson(mJsonArray.getJSONObject(i).getJSONObject("user").toString(), Model_InstaUser.class));
            }
            this.activity.searchAdapter.notifyDataSetChanged();
            // Hidden only after a full parse; the failure path leaves both views visible.
            this.activity.lottieAnimationView.setVisibility(View.GONE);
            this.activity.textView.setVisibility(View.GONE);
        } catch (Exception e) {
            this.activity.searchAdapter.notifyDataSetChanged();
            this.activity.search1();
        }
    }
}
