/*
 * Shares one item of the creations list with other apps. It turns the item's path into a
 * FileProvider content URI, so receiving apps get a content URI rather than a raw file path, and
 * then opens the system chooser with a send intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ImageCreation_Activity;

public final class ShareClickListener implements View.OnClickListener {
    public final ImageCreation_Activity.ImageAdapter adapter;
    public final int position;
    public ShareClickListener(ImageCreation_Activity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageCreation_Activity.ImageAdapter imageAdapter = this.adapter;
        int itemPosition = this.position;
        Objects.requireNonNull(imageAdapter);
        
        // The shared click counter is increased before the share is attempted.
        AppUtils.clickCount++;
        StringBuilder authorityBuilder = new StringBuilder();
        Activity hostActivity = imageAdapter.activity;
        // The authority is the app's package name plus ".provider" and must match the FileProvider
        // that the app declares.
        String authority = authorityBuilder.append(hostActivity.getPackageName()).append(".provider").toString();
        File file = new File(imageAdapter.paths.get(itemPosition));
        // getUriForFile is outside the try, so an exception it throws is not caught here.
        Uri uri = FileProvider.getUriForFile(imageAdapter.creationActivity, authority, file);

        try {
            // The MIME type is taken from the path, so receivers see an image or video type that
            // fits the file.
            String mimeType = AppUtils.getMimeType(imageAdapter.paths.get(itemPosition));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Wrapping the intent in a chooser asks the user to pick a target each time instead of
            // using a default app.
            imageAdapter.creationActivity.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    
    }

}
