/*
 * Share-button handler for a saved-download row. It wraps the file at the bind-time position in a
 * content URI from the app's FileProvider, whose authority is the package name plus ".provider".
 * It sets the MIME type from the path and opens a chooser. An empty list does nothing, and any
 * failure, such as getUriForFile rejecting a path outside the provider's configured folders, is
 * printed and ignored.
 */
package app.status;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;

public final class ShareItemListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        AppUtils.clickCount++;
        try {
            if (adapter.paths.size() != 0) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(AppUtils.getMimeType(adapter.paths.get(position)));
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", new File(adapter.paths.get(position))));
                adapter.context.startActivity(Intent.createChooser(intent, "Share Video!"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareItemListener(InstaDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
