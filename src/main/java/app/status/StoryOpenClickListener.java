/*
 * Opens a story row in a viewer, preferring a saved copy over the network. Media type 2 goes to
 * the video player, and any other type goes to the image viewer with a "check" extra of "insta".
 * In both cases the local story_<id> file is used when it exists. Otherwise the first remote URL
 * is passed after a network check, and the expected file name is recorded in
 * AppUtils.currentFileName. With no local file and no network, only a toast shows.
 */
package app.status;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;
import video.downloader.storydownloader.model.Candidates_Model;
import video.downloader.storydownloader.model.Item_Model;
import video.downloader.storydownloader.model.VideoVersion_Model;

public final class StoryOpenClickListener implements View.OnClickListener {
    public final InstaStoryAdapter host;
    public final Item_Model item;

    @Override
    public final void onClick(View view) {
        InstaStoryAdapter host = this.host;
        Item_Model item = this.item;
        Objects.requireNonNull(host);
        AppUtils.clickCount++;
        Intent intent;
        if (item.getMedia_type() != 2) {
            String s1;
            // When the local copy exists, the path passed is the storage folder, a slash and
            // story_<id>.png, which is the same file checked here.
            if (new File(host.storageDir, new StringBuilder("story_").append(item.getId()).append(".png").toString()).exists()) {
                intent = new Intent(host.context, ViewImage_Activity.class);
                s1 = host.storageDir + "/story_" + item.getId() + ".png";
            } else {
                if (!host.hasNetworkConnection()) {
                    Toast.makeText(host.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                // currentFileName is set only on the remote branch; opening a local copy leaves
                // any earlier value in place.
                AppUtils.currentFileName = new StringBuilder("story_").append(item.getId()).append(".png").toString();
                intent = new Intent(host.context, ViewImage_Activity.class);
                s1 = ((Candidates_Model) item.getImage_versions2().getCandidates().get(0)).getUrl();
            }
            intent.putExtra("path", s1);
            intent.putExtra("check", "insta");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            host.context.startActivity(intent);
            return;
        }
        String s1;
        // A saved video needs no network check and leaves currentFileName and mediaSource
        // unchanged.
        if (new File(host.storageDir, new StringBuilder("story_").append(item.getId()).append(".mp4").toString()).exists()) {
            intent = new Intent(host.context, VideoPlayer_Activity.class);
            s1 = host.storageDir + "/story_" + item.getId() + ".mp4";
            intent.putExtra("path", s1);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            host.context.startActivity(intent);
            return;
        }
        if (host.hasNetworkConnection()) {
            AppUtils.currentFileName = new StringBuilder("story_").append(item.getId()).append(".mp4").toString();
            // Only the remote video branch sets the media source.
            AppUtils.mediaSource = "Insta";
            intent = new Intent(host.context, VideoPlayer_Activity.class);
            s1 = ((VideoVersion_Model) item.getVideo_versions().get(0)).getUrl();
            intent.putExtra("path", s1);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            host.context.startActivity(intent);
            return;
        }
        Toast.makeText(host.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    public StoryOpenClickListener(InstaStoryAdapter host, Item_Model item) {
        this.host = host;
        this.item = item;
    }
}
