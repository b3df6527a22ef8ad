/*
 * Shares the file at InstaDownloadFragment's savedFilePath through the system chooser, after
 * counting the click.
 */
package app.instagram;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final InstaDownloadFragment fragment;

    @Override
    public final void onClick(View view) {
        InstaDownloadFragment fragment = this.fragment;
        AppUtils.clickCount++;
        try {
            // An empty path does nothing; a path whose file was removed shows a short Data Deleted
            // toast instead.
            if (!fragment.savedFilePath.equals("")) {
                if (new File(fragment.savedFilePath).exists()) {
                    Intent shareLinks = new Intent("android.intent.action.SEND");
                    shareLinks.setType(AppUtils.getMimeType(fragment.savedFilePath));
                    File uri = new File(fragment.savedFilePath);
                    // The file is exposed as a content URI from the FileProvider registered under
                    // the package name plus .provider, with the MIME type taken from
                    // AppUtils.getMimeType.
                    shareLinks.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fragment.context, fragment.context.getPackageName() + ".provider", uri));
                    fragment.startActivity(Intent.createChooser(shareLinks, "Share via"));
                } else {
                    Toast.makeText(fragment.context, "Data Deleted.", 0).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareClickListener(InstaDownloadFragment fragment) {
        this.fragment = fragment;
    }
}
