/*
 * A dialog button uses this to start a video download, unless a file of that name is already in
 * the download folder.
 */
package app.facebook.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.helper.AppUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final FacebookFragment fragment;
    public final String fileName;
    public final String url;
    public final Dialog dialog;

    public DownloadClickListener(FacebookFragment fragment, Dialog dialog, String fileName, String url) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        FacebookFragment owner = this.fragment;
        Dialog dialog = this.dialog;
        String filePath = this.fileName;
        String thumbUrl = this.url;

        // The dialog is closed first, whichever branch follows.
        if (dialog.isShowing()) dialog.dismiss();

        // The folder path and file name are joined directly, so downloadFolderPath must end with a
        // separator.
        if (!new File(AppUtils.downloadFolderPath + filePath).exists()) {
            owner.startDownload(thumbUrl, filePath, "Video");
        } else {
            // The toast shows only while appOpenAdShown is false. The flag is then set, so later
            // clicks on an existing file show nothing until something clears it.
            if (!AppUtils.appOpenAdShown) {
                AppUtils.appOpenAdShown = true;
                Toast.makeText(owner.context, "Already Downloaded", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
