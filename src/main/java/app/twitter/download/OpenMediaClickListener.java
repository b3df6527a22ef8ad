/*
 * Click listener that opens the fragment's last downloaded file. Paths containing ".mp4" go to
 * VideoPlayer_Activity; any other path goes to ViewImage_Activity with a "check" extra of "wp". An
 * empty path does nothing, and a missing file shows a "File Deleted." toast.
 */
package app.twitter.download;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;

public final class OpenMediaClickListener implements View.OnClickListener {
    public final TwitterFragment fragment;

    public OpenMediaClickListener(TwitterFragment twitterFragment) {
        this.fragment = twitterFragment;
    }

    @Override
    public final void onClick(View view) {
        TwitterFragment twitterFragment = this.fragment;
        // lastDownloadedPath must be non-null, because equals is called on it and this method
        // catches nothing.
        if (!twitterFragment.lastDownloadedPath.equals("")) {
            if (new File(twitterFragment.lastDownloadedPath).exists()) {
                // This is a plain substring test, so "clip.mp4.jpg" counts as a video while
                // "CLIP.MP4" does not.
                boolean contains = twitterFragment.lastDownloadedPath.contains(".mp4");
                String str = "check";
                Intent intent = twitterFragment.lastDownloadedPath.contains(".mp4") ? new Intent(twitterFragment.requireActivity(), VideoPlayer_Activity.class) : new Intent(twitterFragment.requireActivity(), ViewImage_Activity.class);
                if (contains) {
                    intent.putExtra("path", twitterFragment.lastDownloadedPath);
                } else {
                    intent.putExtra("path", twitterFragment.lastDownloadedPath);
                    intent.putExtra(str, "wp");
                }
                // REORDER_TO_FRONT brings an existing viewer instance forward instead of stacking
                // a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                twitterFragment.startActivity(intent);
                return;
            }
            Toast.makeText(twitterFragment.requireActivity(), "File Deleted.", Toast.LENGTH_SHORT).show();
        }
    }
}
