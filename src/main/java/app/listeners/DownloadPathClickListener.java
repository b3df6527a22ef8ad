/*
 * Settings click handler that shows where downloads are saved.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import video.downloader.storydownloader.activity.Activity_Settings;

public final class DownloadPathClickListener implements View.OnClickListener {
    public final Activity_Settings activity;

    public DownloadPathClickListener(Activity_Settings activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    /**
     * Only a fixed toast message is shown; the path is not read from the file system.
     */
    private static final void handleClick(Activity_Settings settingsActivity, View clickedView) {
        Toast toast = Toast.makeText(settingsActivity, "Your download path is Internal Storage > Download > VideosDownloader", Toast.LENGTH_SHORT);
        toast.show();
    }
}
