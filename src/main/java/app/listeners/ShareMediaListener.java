/*
 * Shares the file currently shown in ViewImagePager_Activity. The path at paths[pos] gives the
 * MIME type through AppUtils.getMimeType and becomes a FileProvider content URI sent as the
 * stream, together with promotional text that ends in the app's store link.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;
import app.helper.PathUtils;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;

public final class ShareMediaListener implements View.OnClickListener {

    public final ViewImagePager_Activity activity;

    public ShareMediaListener(ViewImagePager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewImagePager_Activity activity = this.activity;
        AppUtils.clickCount++;
        Intent intent = new Intent("android.intent.action.SEND");
        // pos must be a valid index into paths; both reads use the same index, so type and file
        // match.
        intent.setType(AppUtils.getMimeType(activity.paths.get(activity.pos)));
        File file = new File(activity.paths.get(activity.pos));
        // A content URI rather than a raw file path lets the receiving app read the file through
        // the provider.
        Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        intent.putExtra("android.intent.extra.TEXT",
                PathUtils.newBuilder("Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id=")
                        .append(activity.getPackageName())
                        .toString());
        intent.putExtra("android.intent.extra.STREAM", contentUri);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
