/*
 * Shares a row's saved story file through the system chooser. The file goes out as a FileProvider
 * content URI under the package name plus ".provider", with a MIME type from AppUtils.getMimeType.
 */
package app.facebook.fragment;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import app.helper.AppUtils;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {

    public final StoryListAdapter adapter;
    public final int position;

    public ShareClickListener(StoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            String folderPath = AppUtils.downloadFolderPath;
            // Same "story_" + fileName name that the download writes.
            File file = new File(folderPath, "story_" + adapter.items.get(position).fileName);
            String mimeType = AppUtils.getMimeType(folderPath + "story_" + adapter.items.get(position).fileName);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file));
            adapter.activity.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
