/*
 * Turns the category template response into shared state on VideoApplication, then shows the tabs.
 * A first pass records each category's id, name and position in static lists and groups its
 * previews into MediaCollection lists in mediaByBucket. A second pass rebuilds cachedObjects and
 * cachedList with one MediaBucket per recorded id, filled from mediaByBucket, before
 * DPTabsActivity.setupViewPager runs. The lists persist across responses, so a later response adds
 * only ids not seen before.
 */
package app.creater.listeners;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.creater.models.MediaBucket;
import app.creater.models.MediaCollection;

import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;
import video.downloader.storydownloader.model.Creater_Model;

public class CreaterResponseCallback implements Callback<Creater_Model> {
    public final DPTabsActivity activity;

    public CreaterResponseCallback(DPTabsActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request is dropped; neither the progress bar nor the tabs change.
     */
    @Override
    public void onFailure(Call<Creater_Model> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<Creater_Model> call, Response<Creater_Model> response) {
        try {
            // Only a 200 reply whose body exists and reports status true is used; any other reply
            // leaves everything untouched.
            if (response.code() == 200 && response.body() != null && response.body().isStatus()) {
                // Collect category ids, names and their preview images keyed by category id
                for (int i = 0; i < response.body().getData().size(); i++) {
                    // The contains checks keep bannerIds and itemIds free of duplicates, even when
                    // the response is handled again. bucketNames is later read at the same index as
                    // bannerIds, so a name is added whenever its id was, even one another
                    // category shares.
                    if (!VideoApplication.bannerIds.contains(String.valueOf(response.body().getData().get(i).getId()))) {
                        VideoApplication.bannerIds.add(String.valueOf(response.body().getData().get(i).getId()));
                    }
                    if (!VideoApplication.itemIds.contains(Integer.valueOf(i))) {
                        VideoApplication.itemIds.add(Integer.valueOf(i));
                    }
                    if (VideoApplication.bucketNames.size() < VideoApplication.bannerIds.size()) {
                        VideoApplication.bucketNames.add(response.body().getData().get(i).getCat_name());
                    }
                    // selectedIds only ever gains the value 1, and only once, however many
                    // categories arrive.
                    if (!VideoApplication.selectedIds.contains(Integer.valueOf(1))) {
                        VideoApplication.selectedIds.add(Integer.valueOf(1));
                    }
                    // A fresh list per category; it is stored under each image's cat_id, so every
                    // key named by this category's images maps to the same list, and the put
                    // repeats once per image.
                    ArrayList<MediaCollection> categoryItems = new ArrayList<>();
                    for (int i2 = 0; i2 < response.body().getData().get(i).getImage().size(); i2++) {
                        MediaCollection mediaCollection = new MediaCollection();
                        mediaCollection.categoryName = response.body().getData().get(i).getCat_name();
                        mediaCollection.selected = Boolean.valueOf(false);
                        mediaCollection.preview = response.body().getData().get(i).getImage().get(i2).getPreview();
                        categoryItems.add(mediaCollection);
                        VideoApplication.mediaByBucket.put(String.valueOf(response.body().getData().get(i).getImage().get(i2).getCat_id()), categoryItems);
                    }
                }
                try {
                    // These two lists are replaced, not appended to, so a repeated response
                    // rebuilds them from all ids collected so far.
                    VideoApplication.cachedObjects = new ArrayList<>();
                    VideoApplication.cachedList = new ArrayList<>();
                    this.activity.progressBar.setVisibility(View.GONE);
                    // Build one bucket per category from the collected previews
                    for (int i3 = 0; i3 < VideoApplication.bannerIds.size(); i3++) {
                        // mediaItems is pointed at a new list for each bucket, so after the loop
                        // it holds only the last bucket's items.
                        VideoApplication.mediaItems = new ArrayList<>();
                        MediaBucket mediaBucket = new MediaBucket((String) VideoApplication.bucketNames.get(i3), VideoApplication.mediaItems);
                        VideoApplication.cachedObjects.add(mediaBucket);
                        VideoApplication.cachedList.add(mediaBucket);
                        StringBuilder sb = new StringBuilder();
                        sb.append(VideoApplication.bannerIds.get(i3));
                        // The bound is 0 when no list is stored under this id, so that bucket
                        // stays empty. Example: id 7 mapped to three previews gives i4 = 0, 1, 2.
                        for (int i4 = 0; i4 < (VideoApplication.mediaByBucket.get(sb.toString()) == null ? 0 : VideoApplication.mediaByBucket.get(sb.toString()).size()); i4++) {
                            List<MediaCollection> list = VideoApplication.mediaItems;
                            ArrayList<MediaCollection> bucketItems = VideoApplication.mediaByBucket.get(sb.toString());
                            if (bucketItems == null) {
                                bucketItems = new ArrayList<>();
                            }
                            list.add(bucketItems.get(i4));
                        }
                    }
                    // Runs only after every bucket is built; an exception anywhere in this block
                    // hides the progress bar and skips this call.
                    DPTabsActivity.setupViewPager(this.activity);
                } catch (Exception e) {
                    this.activity.progressBar.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // An error in the first pass is only logged, so the progress bar and tabs stay as they
            // were.
            e.printStackTrace();
        }
    }
}
