/*
 * Retrofit callback for the hashtag home request. A usable response rebuilds the static
 * HashTagHome_Activity.dataList, builds a new HashTagAdapter over it and attaches that adapter to
 * the grid with four columns. A network or conversion failure stops the pull-to-refresh spinner
 * and shows an error toast. A response with an error code or a false status stops the spinner
 * without a toast.
 */
package app.hashtag.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hashtag.list.HashTagAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.hashtag.activity.HashTagHome_Activity;
import video.downloader.storydownloader.model.Hashtag_Model;

public class HashTagHomeResponseCallback implements Callback<Hashtag_Model> {
    public final HashTagHome_Activity activity;

    public HashTagHomeResponseCallback(HashTagHome_Activity hashTagHome_Activity) {
        this.activity = hashTagHome_Activity;
    }

    @Override
    public void onFailure(Call<Hashtag_Model> call, Throwable t) {
        // The spinner is stopped first, so the screen does not stay in its loading state after a
        // failed call.
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, R.string.error_occurred, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<Hashtag_Model> call, Response<Hashtag_Model> response) {
        try {
            // The list is replaced only when the checked value is 200, response.body() is non-null and
            // isStatus() is true. Any other response keeps the previous dataList and only stops the
            // spinner.
            if (response.code() == 200 && response.body() != null && response.body().isStatus()) {
                // dataList is static and shared across activity instances, so it is emptied before
                // refilling. Without this, each refresh would append the same categories again.
                if (HashTagHome_Activity.dataList.size() > 0) {
                    HashTagHome_Activity.dataList.clear();
                }
                // keep only categories that contain at least one hashtag
                for (int i = 0; i < response.body().getData().size(); i++) {
                    if (response.body().getData().get(i).getHashtag().size() > 0) {
                        HashTagHome_Activity.dataList.add(response.body().getData().get(i));
                    }
                }
                // A new adapter and layout manager are created on every success rather than
                // notifying the old adapter. The activity is passed both as the context and as the
                // adapter's third argument.
                activity.adapter = new HashTagAdapter(activity, HashTagHome_Activity.dataList, activity);
                ((RecyclerView) activity.findViewById(R.id.grid)).setAdapter(activity.adapter);
                ((RecyclerView) activity.findViewById(R.id.grid)).setLayoutManager(new GridLayoutManager(activity, 4));
                this.activity.refreshLayout.setRefreshing(false);
            } else {
                this.activity.refreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            // A null getData() or getHashtag() result shows up here as an exception and is only
            // printed.
            e.printStackTrace();
        }
    }
}
