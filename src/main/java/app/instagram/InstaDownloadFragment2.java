/*
 * Lists files from the Insta_Saver folder under Download/All Video Downloader in a three-column
 * grid and opens a pager viewer at the tapped position. The paths list is created in onCreateView
 * and handed to the adapter, so loadFiles must clear and refill that same list and then notify the
 * adapter. loadFiles runs at view creation, on each onResume and when the page becomes visible,
 * and each run rebuilds the list from disk. Tapping passes the whole list and the index to
 * ViewImagePager_Activity.
 */
package app.instagram;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.callback.OnIndexSelectedListener;
import app.helper.AppUtils;
import app.status.InstaDownloadAdapter;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;

public class InstaDownloadFragment2 extends Fragment implements OnIndexSelectedListener {

    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public InstaDownloadAdapter adapter;
    /**
     * Null until onCreateView runs; after that the adapter holds this same list object.
     */
    public ArrayList<String> paths;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insta_download, container, false);
        this.paths = new ArrayList<>();

        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvdownload);
        this.noDataLayout = (LinearLayout) view.findViewById(R.id.txtnodata);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        this.adapter = new InstaDownloadAdapter(getActivity(), this.paths, this);
        this.recyclerView.setAdapter(this.adapter);

        // The first load happens here. onResume and setUserVisibleHint(true) load again later.
        loadFiles();
        return view;
    }

    @Override
    public void onIndexSelected(int position) {
        // An empty list means no viewer is opened and the click counter is not bumped.
        if (this.paths.size() != 0) {
            AppUtils.clickCount++;
            Intent intent = new Intent(getActivity(), ViewImagePager_Activity.class);
            intent.putExtra("arraylist", this.paths);
            intent.putExtra("pos", position);
            // FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.addFlags(131072);
            // With reorder-to-front, an already running pager activity is brought forward instead
            // of a new one being stacked.
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        loadFiles();
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Before the view exists (the pager's first page is marked visible first), onCreateView
        // makes the first load.
        if (z && this.noDataLayout != null) {
            // Sets the empty view from the old list before reloading; loadFiles then sets it again
            // from the fresh contents.
            this.noDataLayout.setVisibility(this.paths.size() == 0 ? View.VISIBLE : View.GONE);
            loadFiles();
        }
    }

    // Reloads the saved files from the download folder.
    public void loadFiles() {
        try {
            if (this.paths != null) {
                this.paths.clear();
            }
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/Insta_Saver");
            // listFiles is null when the folder is missing or cannot be read; the list then stays
            // empty and the empty view shows.
            File[] filearray = file.listFiles();
            if (filearray != null) {
                // The order comes from FileLastModifiedComparator; the pager receives paths in
                // this order, so the pos extra indexes into it.
                Arrays.sort(filearray, FileLastModifiedComparator.instance);
                for (File file2 : filearray) {
                    this.paths.add(file2.getAbsolutePath());
                }
            }
            if (this.paths.size() == 0) {
                this.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                this.noDataLayout.setVisibility(View.GONE);
            }
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }
}
