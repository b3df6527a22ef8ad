/*
 * Shares the image shown in ViewImage_Activity with WhatsApp. It builds a content URI for
 * activity.path through the app's FileProvider and sends it in an ACTION_SEND intent that is
 * limited to the WhatsApp package.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ViewImage_Activity;

public final class ShareToWhatsappClickListener implements View.OnClickListener {
    public final ViewImage_Activity activity;

    public ShareToWhatsappClickListener(ViewImage_Activity viewImage_Activity) {
        this.activity = viewImage_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewImage_Activity activity = this.activity;
        AppUtils.clickCount++;
        // activity.path is a file path; the app's FileProvider gives the content URI that the
        // receiving app can read.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.path));
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setPackage("com.whatsapp");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The type is always image/jpeg, whatever the file holds.
        intent.setType("image/jpeg");
        // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets WhatsApp read the content URI.
        intent.addFlags(1);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Whatsapp have not been installed.", 0).show();
        }
    }
}
