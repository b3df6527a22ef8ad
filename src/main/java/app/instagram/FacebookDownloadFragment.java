/*
 * Shows the files in the Facebook_Saver folder under Download/All Video Downloader on external
 * storage as a three-column grid, and opens a pager viewer at the tapped item. onCreateView builds
 * the grid and an adapter that shares the paths list and calls back onIndexSelected. loadFiles
 * refills that same list in place and notifies the adapter. Loading runs on every onResume and
 * whenever the pager marks the page visible, so files added elsewhere appear on return.
 */
package app.instagram;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import androidx.fragment.app.Fragment;

public class FacebookDownloadFragment extends Fragment implements OnIndexSelectedListener {

    /**
     * Shared by reference with the adapter, so it is cleared and refilled rather than replaced;
     * each entry is an absolute file path.
     */
    public final ArrayList<String> paths = new ArrayList();
    public RecyclerView recyclerView;
    public InstaDownloadAdapter adapter;
    public LinearLayout noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fb_download_fragment, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvfb);
        this.noDataLayout = (LinearLayout) view.findViewById(R.id.txtnodata);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        this.adapter = new InstaDownloadAdapter(getActivity(), this.paths, this);
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            loadFiles();
        }
    }

    // Reloads the saved files from the download folder.
    public void loadFiles() {
        try {
            if (this.paths != null) {
                // Clearing first keeps repeated loads from duplicating entries.
                this.paths.clear();
            }
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/Facebook_Saver");
            // A missing or unreadable folder (listFiles gives null) lists as empty.
            File[] filearray = file.listFiles();
            if (filearray != null) {
                // The grid and the pager both receive paths in the order
                // FileModifiedDescComparator defines, so the pos extra indexes into this order.
                Arrays.sort(filearray, FileModifiedDescComparator.INSTANCE);
                for (File file2 : filearray) {
                    this.paths.add(file2.getAbsolutePath());
                }
            }
            // The empty view's visibility is recomputed from the refilled list on each load, so it
            // hides again once files appear.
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

    @Override
    public void onIndexSelected(int position) {
        // Ignores taps while the list is empty; otherwise counts the click and hands the whole
        // path list plus the tapped index to the viewer.
        if (this.paths.size() != 0) {
            AppUtils.clickCount++;
            Intent intent = new Intent(getActivity(), ViewImagePager_Activity.class);
            intent.putExtra("arraylist", this.paths);
            intent.putExtra("pos", position);
            // FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.addFlags(131072);
            startActivity(intent);
        }
    }
}
