/*
 * Volley string-response handler that parses the "users" array into Model_InstaUser objects in the
 * activity's arrayList, refreshes searchAdapter, and hides the loading animation and text. Each
 * element's nested "user" object is turned back into a JSON string and passed to Gson. On any
 * failure the adapter is still notified, and bringButton is called in place of hiding the loaders.
 */
package app.velnodor.handlers;

import android.view.View;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;
import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;
import video.downloader.storydownloader.dp_download.models.Model_InstaUser;

public final class LoadingUsersCallback implements Response.Listener {

    public final ActivityDPLoading activity;

    public LoadingUsersCallback(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onResponse(Object o) {
        ActivityDPLoading loading = this.activity;
        String response = (String) o;
        Objects.requireNonNull(loading);
        try {
            // The list is cleared first, so a failure partway leaves it empty or partial; the catch
            // then notifies the adapter of that.
            loading.arrayList.clear();
            JSONArray jsonArray = new JSONObject(response).getJSONArray("users");
            int length = jsonArray.length();
            // Example: a users array of 3 entries adds 3 models in array order; an entry with no
            // "user" object throws and ends the loop early.
            for (int i = 0; i < length; i++) {
                loading.arrayList.add(new Gson().fromJson(jsonArray.getJSONObject(i).getJSONObject("user").toString(), Model_InstaUser.class));
            }
            // Called only after the whole list is built, so the adapter gets one refresh for the
            // full batch.
            loading.searchAdapter.notifyDataSetChanged();
            loading.lottieAnimationView.setVisibility(View.GONE);
            loading.textView.setVisibility(View.GONE);
        } catch (Exception unused) {
            loading.searchAdapter.notifyDataSetChanged();
            loading.bringButton();
        }
    }
}
