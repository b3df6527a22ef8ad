/*
 * Share-button handler for a story row. It rebuilds the local file name from the item, story_<id>
 * with ".mp4" for media type 2 or ".png" otherwise, inside the adapter's storageDir. It then
 * shares that file through the app's FileProvider with a chooser, and any exception is printed and
 * ignored.
 */
package app.status;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.model.Item_Model;

public final class StoryShareListener implements View.OnClickListener {
    public final InstaStoryAdapter adapter;
    public final Item_Model model;

    @Override
    public final void onClick(View view) {
        InstaStoryAdapter adapter = this.adapter;
        Item_Model model = this.model;
        AppUtils.clickCount++;
        try {
            File file;
            // media type 2 is a video
            if (model.getMedia_type() == 2) {
                // This must match the name the adapter's bind checks, so the shared file is the
                // one marked as downloaded; for id 7 with type 2 it is storageDir/story_7.mp4.
                file = new File(adapter.storageDir, "story_" + model.getId() + ".mp4");
            } else {
                file = new File(adapter.storageDir, "story_" + model.getId() + ".png");
            }
            Intent intent = new Intent("android.intent.action.SEND");
            // AppUtils derives the MIME type from the full path string.
            intent.setType(AppUtils.getMimeType(String.valueOf(file)));
            intent.putExtra("android.intent.extra.STREAM",
                    FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file));
            adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StoryShareListener(InstaStoryAdapter adapter, Item_Model model) {
        this.adapter = adapter;
        this.model = model;
    }
}
