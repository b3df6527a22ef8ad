package app.instagram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.status.WhatsappSavedAdapter;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public class StatusFragment extends androidx.fragment.app.Fragment {
    public ArrayList<WhatsappStatusModel> statuses;
    public LinearLayout emptyLayout;
    public WhatsappSavedAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (getView() == null) {
            return;
        }
        // Reloads when becoming visible, provided a view exists and the fragment is resumed.
        if (visible && isResumed()) {
            onResume();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout
        View view = layoutInflater.inflate(video.downloader.storydownloader.R.layout.fragment_downloads, viewGroup, false);

        // Enable software rendering
        view.findViewById(video.downloader.storydownloader.R.id.llhelp).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Initialize views
        recyclerView = view.findViewById(video.downloader.storydownloader.R.id.rv_status);
        emptyLayout = view.findViewById(video.downloader.storydownloader.R.id.llhelp);
        view.findViewById(video.downloader.storydownloader.R.id.ok).setVisibility(8);

        // Set RecyclerView properties
        recyclerView.setHasFixedSize(true);

        // Return the inflated view
        return view;
    }

    @Override
    public void onResume() {
        // Returns unless the page is visible to the user.
        super.onResume();
        if (!getUserVisibleHint()) {
            return;
        }

        // A new list on each load, so a reload never appends to the previous results.
        statuses = new ArrayList<>();
        File mediaDir = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/");

        if (mediaDir.exists()) {
            File[] files = mediaDir.listFiles();
            // A folder that cannot be listed gives null; it shows as empty.
            if (files == null) {
                files = new File[0];
            }
            // Newest files first, by lastModified.
            Arrays.sort(files, FileModifiedComparator.INSTANCE);
            final String[] pathHolder = {""};
            new StatusLoadTask(StatusFragment.this, files, "", pathHolder).execute();
        } else {
            // When the folder is missing, only the empty layout is shown. emptyLayout is null
            // until onCreateView has run.
            try {
                if (emptyLayout != null)
                    emptyLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
