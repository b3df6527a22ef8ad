/*
 * Fragment that shows the files in the Twitter download folder as a three-column grid. filePaths
 * backs InstaDownloadAdapter. loadFiles refills that list newest first, switches the empty-state
 * view and notifies the adapter; it runs on every resume and whenever the fragment becomes visible
 * to the user. onIndexSelected, which is passed to the adapter as its listener, opens
 * ViewImagePager_Activity on the whole list at the chosen index.
 */
package app.twitter.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.callback.OnIndexSelectedListener;
import app.status.InstaDownloadAdapter;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;

public class TwitterDownloadsFragment extends Fragment implements OnIndexSelectedListener {
    public static final int defaultIndex = 0;
    public InstaDownloadAdapter adapter;
    public LinearLayout emptyView;
    /**
     * Final and created once, so the adapter built in onCreateView always sees this same list;
     * loadFiles only clears and refills it.
     */
    public final ArrayList<String> filePaths = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fb_download_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rvfb);
        this.emptyView = (LinearLayout) inflate.findViewById(R.id.txtnodata);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.adapter = new InstaDownloadAdapter(requireActivity(), this.filePaths, this);
        this.recyclerView.setAdapter(this.adapter);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    public void loadFiles() {
        // Any failure here is swallowed without a message. A missing or unreadable folder
        // (listFiles gives null) lists as empty.
        try {
            ArrayList<String> arrayList = this.filePaths;
            if (arrayList != null) {
                arrayList.clear();
            }
            // The folder is <external storage root>/Download/All Video Downloader/Twitter. Only
            // its direct entries are listed, subfolders included as plain entries.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/Twitter");
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                Arrays.sort(listFiles, NewestFirstComparator.BY_MODIFIED_DESC);
                for (File file2 : listFiles) {
                    this.filePaths.add(file2.getAbsolutePath());
                }
            }
            if (this.filePaths.size() == 0) {
                this.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.emptyView.setVisibility(View.GONE);
            }
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception unused) {
        }
    }

    @Override // app.callback.OnIndexSelectedListener
    public void onIndexSelected(int i) {
        if (this.filePaths.size() != 0) {
            Intent intent = new Intent(getActivity(), ViewImagePager_Activity.class);
            // The list is sent as a Serializable extra, and "pos" indexes into that newest-first
            // order.
            intent.putExtra("arraylist", this.filePaths);
            intent.putExtra("pos", i);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // If this arrives before onCreateView has set emptyView, filePaths is still refilled, but
        // the NullPointerException is swallowed before the adapter is notified.
        if (z) {
            loadFiles();
        }
    }
}
