/*
 * Builds the saved-status list off the UI thread and then shows it. doInBackground appends a
 * WhatsappStatusModel to fragment.statuses for each file whose name ends with suffix, and
 * onPostExecute shows a 3-column grid or the empty layout. The caller must give the fragment a
 * fresh statuses list before executing, as StatusFragment.onResume does, because the task only
 * appends to it.
 */
package app.instagram;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;

import app.status.WhatsappSavedAdapter;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public class StatusLoadTask extends AsyncTask<Void, Void, Void> {
    public final StatusFragment fragment;
    public final File[] files;
    public final String[] pathHolder;
    public final String suffix;

    @Override
    public Void doInBackground(Void[] voids) {
        // Background work
        for (File file : files) {
            // With the empty suffix StatusFragment passes, every name matches, subfolders
            // included.
            if (file.getName().endsWith(suffix)) {
                // The path is rebuilt from the fixed folder and the file name. pathHolder[0] ends
                // up holding the last path written.
                pathHolder[0] = "/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + file.getName();
                // Every model gets a date of 0, so items keep the order of the files array.
                WhatsappStatusModel statuses = new WhatsappStatusModel(Uri.parse(pathHolder[0]), pathHolder[0], 0);
                fragment.statuses.add(statuses);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        try {
            // A null recyclerView means the fragment's view was never created, and nothing is
            // shown.
            if (fragment.recyclerView != null) {
                // Update UI
                if (fragment.statuses.size() == 0) {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    // Each run builds a new adapter and a new layout manager rather than updating
                    // the old ones.
                    fragment.adapter = new WhatsappSavedAdapter(fragment.getActivity(), fragment.statuses);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 3);
                    fragment.recyclerView.setLayoutManager(gridLayoutManager);
                    fragment.emptyLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StatusLoadTask(StatusFragment statusFragment, File[] fileArr, String str, String[] pathHolder) {
        fragment = statusFragment;
        files = fileArr;
        suffix = str;
        this.pathHolder = pathHolder;
    }
}
