/*
 * Row click handler for DataSearchAdapter. It takes the clicked row's position, looks up the
 * matching Model_InstaUser in ActivityDPLoading's arrayList through the adapter's LoadingHolder,
 * and opens ActivityMediumQuality with that user serialized to JSON under the "user" extra.
 */
package app.velnodor.viewholders;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.Objects;

import app.velnodor.handlers.LoadingHolder;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;
import video.downloader.storydownloader.dp_download.activities.ActivityMediumQuality;
import video.downloader.storydownloader.dp_download.adapters.DataSearchAdapter;

public final class SearchResultClickListener implements View.OnClickListener {

    public final DataSearchAdapter.CustomViewHolder viewHolder;

    public SearchResultClickListener(DataSearchAdapter.CustomViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        DataSearchAdapter.CustomViewHolder customViewHolder = this.viewHolder;
        LoadingHolder loadingHolder = customViewHolder.adapter.loadingHolder;
        // During layout changes getAdapterPosition can return NO_POSITION (-1); get(-1) then
        // throws, the catch below only prints it, and the click does nothing.
        int adapterPosition = customViewHolder.getAdapterPosition();
        ActivityDPLoading loading = loadingHolder.activity;
        Objects.requireNonNull(loading);
        try {
            Intent intent = new Intent(loading, ActivityMediumQuality.class);
            // The model travels as a Gson JSON string, so the receiving activity has to
            // deserialize it into a matching type.
            intent.putExtra("user", new Gson().toJson(loading.arrayList.get(adapterPosition)));
            loading.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
