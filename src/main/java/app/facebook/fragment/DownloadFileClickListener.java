package app.facebook.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.helper.AppUtils;

import java.io.File;

public final class DownloadFileClickListener implements View.OnClickListener {

    public final FacebookFragment fragment;
    public final Dialog dialog;
    public final String path;
    public final String fileName;

    public DownloadFileClickListener(FacebookFragment fragment, Dialog dialog, String path, String fileName) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes first, whatever happens next.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // path is joined to the folder path by plain concatenation, and the same path is then
        // handed to startDownload.
        if (!new File(AppUtils.downloadFolderPath + path).exists()) {
            fragment.startDownload(fileName, path, "Video");
        } else if (!AppUtils.appOpenAdShown) {
            AppUtils.appOpenAdShown = true;
            Toast.makeText(fragment.context, "Already Downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
