/*
 * Shares the image shown on the single-image screen through a FileProvider content URI and the
 * system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ViewImage_Activity;

public final class ShareImageClickListener implements View.OnClickListener {
    public final ViewImage_Activity activity;

    public ShareImageClickListener(ViewImage_Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        handleClick(this.activity, view);
    }

    private static final void handleClick(ViewImage_Activity imageActivity, View clickedView) {
        String mimeType;
        Intent intent;
        File file;
        Uri photoURI;
        
        // The counter is increased before the try, so it counts even when sharing fails.
        AppUtils.clickCount++;

        // Unlike ShareClickListener, the URI step is inside the try, so a failing getUriForFile is
        // only logged.
        try {
            intent = new Intent(Intent.ACTION_SEND);
            mimeType = AppUtils.getMimeType(imageActivity.path);
            intent.setType(mimeType);
            file = new File(imageActivity.path);
            // The authority is built the same way as in ShareClickListener and must match the
            // FileProvider that the app declares.
            photoURI = FileProvider.getUriForFile(imageActivity, imageActivity.getPackageName() + ".provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            imageActivity.startActivity(Intent.createChooser(intent, "Share via"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
