/*
 * Starts a story download when its download button is tapped. It raises the shared click count and
 * checks the network. It then picks the first video-version URL for media type 2, or the first
 * image-candidate URL for any other type, and names the file story_<id> with .mp4 or .png. The
 * URL, storage folder, name and the row's progress layout and button all go to the adapter's
 * downloadStory. Without a connection it only shows a toast.
 */
package app.status;

import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.model.Candidates_Model;
import video.downloader.storydownloader.model.Item_Model;
import video.downloader.storydownloader.model.VideoVersion_Model;

public final class StoryDownloadClickListener implements View.OnClickListener {
    public final InstaStoryAdapter host;
    public final Item_Model item;
    public final InstaStoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        InstaStoryAdapter host = this.host;
        Item_Model item = this.item;
        InstaStoryViewHolder holder = this.holder;
        Objects.requireNonNull(host);
        AppUtils.clickCount++;
        if (host.hasNetworkConnection()) {
            String url;
            String directory;
            StringBuilder builder;
            String extension;
            // This is the same naming rule the delete and open listeners use, and they look for
            // this exact file.
            if (item.getMedia_type() == 2) {
                // Takes the first entry; an empty version list throws IndexOutOfBoundsException
                // here.
                url = ((VideoVersion_Model) item.getVideo_versions().get(0)).getUrl();
                directory = host.storageDir;
                builder = new StringBuilder("story_");
                builder.append(item.getId());
                extension = ".mp4";
            } else {
                url = ((Candidates_Model) item.getImage_versions2().getCandidates().get(0)).getUrl();
                directory = host.storageDir;
                builder = new StringBuilder("story_");
                builder.append(item.getId());
                extension = ".png";
            }
            // Passing the row's layout and button lets downloadStory switch the row's views as the
            // download progresses.
            host.downloadStory(url, directory, builder.append(extension).toString(), holder.downloadLayout, holder.downloadButton);
        } else {
            Toast.makeText(host.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public StoryDownloadClickListener(InstaStoryAdapter host, Item_Model item, InstaStoryViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }
}
