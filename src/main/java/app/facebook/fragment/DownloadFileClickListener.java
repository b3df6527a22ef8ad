/*
 * Closes its dialog, then starts a video download of url under fileName unless a file with that
 * name already exists in the download folder.
 */
package app.facebook.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.helper.AppUtils;

import java.io.File;

public final class DownloadFileClickListener implements View.OnClickListener {

    public final FacebookFragment fragment;
    public final Dialog dialog;
    public final String fileName;
    public final String url;

    public DownloadFileClickListener(FacebookFragment fragment, Dialog dialog, String fileName, String url) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // fileName is joined to the folder path by plain concatenation, and the same name is then
        // handed to startDownload.
        if (!new File(AppUtils.downloadFolderPath + fileName).exists()) {
            fragment.startDownload(url, fileName, "Video");
        } else if (!AppUtils.appOpenAdShown) {
            AppUtils.appOpenAdShown = true;
            Toast.makeText(fragment.context, "Already Downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
