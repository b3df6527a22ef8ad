/*
 * Settings click handler that deletes everything in the app's cache directory, shows a short
 * confirmation and then refreshes the displayed cache size.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import video.downloader.storydownloader.activity.Activity_Settings;

public final class ClearCacheClickListener implements View.OnClickListener {
    public final Activity_Settings activity;

    public ClearCacheClickListener(Activity_Settings activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    private static final void handleClick(Activity_Settings settingsActivity, View clickedView) {
        try {
            File cacheDir = settingsActivity.getCacheDir();
            // The deletion and the toast run only for an existing directory.
            if (cacheDir != null && cacheDir.isDirectory()) {
                Activity_Settings.deleteRecursive(cacheDir);
                Toast toast = Toast.makeText(settingsActivity, "Cache cleared...", Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception e) {
        
        }

        // Runs after the try block, so the size label is refreshed even when deletion throws or
        // the directory is missing.
        settingsActivity.updateCacheSize();
    }
}
