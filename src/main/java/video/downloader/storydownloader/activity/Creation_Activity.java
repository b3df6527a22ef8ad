/*
 * Shows a grid with one tile for each non-empty subfolder of Download/All Video Downloader on
 * external storage. Each onStart runs LoadFoldersTask, which scans on a background thread into its
 * own list. Its onPostExecute then swaps that result into the shared folders list that
 * FolderAdapter reads, refreshes the grid and toggles the empty-state layout. Grid clicks go to a
 * CreationItemClickListener that holds the activity, and each tile's delete icon goes to a
 * DeleteAlbumListener that holds the adapter and position.
 */
package video.downloader.storydownloader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.listeners.CreationItemClickListener;
import app.listeners.DeleteAlbumListener;
import app.listeners.BackPressListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.Folder_Item_Model;

public class Creation_Activity extends AppCompatActivity {
    public FolderAdapter adapter;
    /**
     * The adapter keeps this same list object, so it is changed in place with clear and addAll
     * rather than reassigned, which would leave the adapter showing a stale list.
     */
    public final ArrayList<Folder_Item_Model> folders = new ArrayList<>();
    /**
     * Rebuilt on each scan with one path per entry of the download folder, including entries that
     * get no tile, so its indices need not match grid positions.
     */
    public String[] folderPaths;
    public LinearLayout noDataLayout;
    public GridView gridView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creation);
        gridView = findViewById(R.id.rv);
        noDataLayout = findViewById(R.id.txtnodata);

        findViewById(R.id.back).setOnClickListener(new BackPressListener(this));

        gridView.setOnItemClickListener(new CreationItemClickListener(this));

        // The adapter starts over the empty list and is filled only when the first scan finishes.
        try {
            adapter = new FolderAdapter(this, folders);
            gridView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen rescans the disk and picks up added
        // or removed folders.
        new LoadFoldersTask().execute();
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadFoldersTask extends AsyncTask<String, Void, String> {
        // The scan fills its own list; only onPostExecute, on the UI thread, touches the
        // adapter's folders.
        public final ArrayList<Folder_Item_Model> found = new ArrayList<>();

        @Override
        public String doInBackground(String... params) {
            try {
                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                        "Download/All Video Downloader");

                // If the folder is missing or is a plain file, found stays empty and the
                // empty-state layout is shown.
                if (folder.isDirectory()) {
                    File[] listFiles = folder.listFiles();
                    if (listFiles != null) {
                        // Sized to every entry of the download folder, files and folders alike.
                        folderPaths = new String[listFiles.length];

                        for (int i = 0; i < listFiles.length; i++) {
                            folderPaths[i] = listFiles[i].getAbsolutePath();

                            if (!listFiles[i].getAbsolutePath().isEmpty()) {
                                File[] files = (new File(listFiles[i].getAbsolutePath())).listFiles();
                                // Empty subfolders get no tile, and neither does a plain file,
                                // for which listFiles returns null.
                                if (files != null && files.length != 0) {
                                    Folder_Item_Model model = new Folder_Item_Model();
                                    model.setFolderPath(listFiles[i].getAbsolutePath());
                                    model.setFoldername(listFiles[i].getName());
                                    File[] files2 = (new File(listFiles[i].getAbsolutePath())).listFiles();
                                    Objects.requireNonNull(files2);
                                    // The count is the number of direct entries in the subfolder,
                                    // kept as text; a subfolder holding 3 videos ends up labelled
                                    // "(3 Items)".
                                    model.setTotalItem(files2.length + "");
                                    File[] files3 = listFiles[i].listFiles();

                                    Objects.requireNonNull(files3);
                                    // The thumbnail is the last entry in listFiles order, which
                                    // java.io.File does not promise to be sorted, so it is
                                    // whichever entry the file system lists last.
                                    int length = files3.length;
                                    for (int j = 0; j < 1; j++) {
                                        File[] files4 = listFiles[i].listFiles();
                                        Objects.requireNonNull(files4);
                                        model.setFolderImage(files4[length - 1].getAbsolutePath());
                                    }
                                    found.add(model);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // An exception part way through the scan leaves found with only the tiles added before
            // it.
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // Replaced, not added to, so that repeated onStart runs don't add duplicate tiles; the
            // grid is told in both cases, so tiles of folders now gone leave it too.
            folders.clear();
            folders.addAll(found);
            adapter.notifyDataSetChanged();
            // The empty-state layout is shown only when no subfolder produced a tile.
            if (folders.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the activity's folders list to the grid, one album row per Folder_Item_Model.
     */
    public class FolderAdapter extends BaseAdapter {
        public final Activity activity;
        public final LayoutInflater inflater;
        public final ArrayList<Folder_Item_Model> items;
        public final Creation_Activity creationActivity = Creation_Activity.this;

        public FolderAdapter(Activity activity, ArrayList<Folder_Item_Model> items) {
            this.activity = activity;
            this.items = items;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position as a boxed Integer, not the Folder_Item_Model at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        @SuppressLint({"ResourceType", "ViewHolder", "InflateParams", "SetTextI18n"})
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call and the recycled view argument is not reused.
            View view2 = inflater.inflate(R.layout.adapter_myalbum, null, false);
            ImageView imageView = view2.findViewById(R.id.imageView);
            ImageView imgDelete = view2.findViewById(R.id.imgDelete);
            TextView albumTitle = view2.findViewById(R.id.albumTitle);
            TextView totalImage = view2.findViewById(R.id.totalImage);
            // Glide loads the image from the stored file path and shows the placeholder drawable
            // until it is ready.
            Glide.with(activity).load(items.get(i).getFolderImage()).placeholder(R.drawable.placeholder).into(imageView);
            albumTitle.setText(items.get(i).getFoldername());
            totalImage.setText("(" + items.get(i).getTotalItem() + " Items)");
            // The listener keeps the position this row was built for.
            imgDelete.setOnClickListener(new DeleteAlbumListener(this, i));
            return view2;
        }
    }

}
