/*
 * JSON-object variant of LoadingUsersCallback. It fills arrayList from "users" in the same way,
 * but when parsing fails it notifies the adapter, falls back to search2 and returns early. The
 * "isLogin" flag is checked only after a successful parse.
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

public final class LoadingUsersResponseCallback implements Response.Listener {
    public final ActivityDPLoading activity;

    public LoadingUsersResponseCallback(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onResponse(Object response) {
        ActivityDPLoading loading = this.activity;
        JSONObject jsonObject = (JSONObject) response;
        Objects.requireNonNull(loading);
        try {
            loading.arrayList.clear();
            JSONArray jsonArray = jsonObject.getJSONArray("users");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                loading.arrayList.add(new Gson().fromJson(jsonArray.getJSONObject(i).getJSONObject("user").toString(), Model_InstaUser.class));
            }
            loading.searchAdapter.notifyDataSetChanged();
            loading.lottieAnimationView.setVisibility(View.GONE);
            loading.textView.setVisibility(View.GONE);
        } catch (Exception unused) {
            loading.searchAdapter.notifyDataSetChanged();
            loading.search2();
            // Returning here skips the isLogin check, so a failed parse in this handler never
            // leads to bringButton.
            return;
        }
        try {
            // Only a value whose string form is exactly "true" calls bringButton; a missing key
            // throws and is ignored, which leaves the list as shown.
            if (jsonObject.getString("isLogin").equals("true")) {
                loading.bringButton();
            }
        } catch (Exception unused2) {
        }
    }
}
