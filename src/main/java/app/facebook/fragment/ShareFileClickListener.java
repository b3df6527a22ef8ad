/*
 * Shares the fragment's current downloaded file through the chooser. An empty path does nothing,
 * and a missing file shows "Data Deleted.". An existing file is sent as a FileProvider content URI
 * with its MIME type.
 */
package app.facebook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.helper.AppUtils;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener {

    public final FacebookFragment fragment;

    public ShareFileClickListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            // A null currentFilePath throws here, and the catch only prints it.
            if (!fragment.currentFilePath.equals("")) {
                if (new File(fragment.currentFilePath).exists()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(AppUtils.getMimeType(fragment.currentFilePath));
                    intent.putExtra(Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(fragment.context, fragment.context.getPackageName() + ".provider", new File(fragment.currentFilePath)));
                    fragment.startActivity(Intent.createChooser(intent, "Share via"));
                } else {
                    Toast.makeText(fragment.context, "Data Deleted.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
