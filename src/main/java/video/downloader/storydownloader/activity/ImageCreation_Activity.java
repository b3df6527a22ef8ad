/*
 * Shows the media files of one download subfolder in a grid, with an adaptive banner ad. onCreate
 * reads the folder name from the "Name" intent extra and lists Download/All Video
 * Downloader/<name>/ under external storage. It sorts the files with FileNewestFirstComparator and
 * hands their absolute paths to ImageAdapter. The grid shows the no_data view whenever the adapter
 * is missing or empty. Each cell loads its file with Glide and passes the adapter and its position
 * to the open, share and delete listeners.
 */
package video.downloader.storydownloader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.BannerAdCallback;
import app.listeners.DeleteClickListener;
import app.listeners.FileNewestFirstComparator;
import app.listeners.ImageCreationBackClickListener;
import app.listeners.OpenPagerClickListener;
import app.listeners.ShareClickListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;

public class ImageCreation_Activity extends AppCompatActivity {
    /**
     * Holds absolute paths in display order. The adapter keeps this same list by reference, so
     * changes to it show after notifyDataSetChanged.
     */
    public final ArrayList<String> mediaPaths = new ArrayList<>();
    public String folderName;
    public GridView gridView;
    public AdView bannerAd;
    public ImageAdapter adapter;
    public TextView noDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        this.gridView = findViewById(R.id.gridView);
        this.noDataView = findViewById(R.id.no_data);
        // The empty view covers both an empty folder and the case where no adapter was set.
        this.gridView.setEmptyView(this.noDataView);
        findViewById(R.id.back).setOnClickListener(new ImageCreationBackClickListener(this));

        folderName = getIntent().getStringExtra("Name");
        ((TextView) findViewById(R.id.txtfoldername)).setText(folderName);

        this.bannerAd = new AdView(this);

        this.bannerAd.setAdUnitId(VideoApplication.prefs.getString("Admob_banner_Id", VideoApplication.appContext.getString(R.string.banner_id)));
        ((FrameLayout) findViewById(R.id.frmbanner)).addView(this.bannerAd);
        this.bannerAd.setAdListener(new BannerAdCallback(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The adaptive banner width is given in dp: widthPixels divided by density, truncated. For
        // example, 1080 px at density 2.75 gives 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        this.bannerAd.setAdSize(adSize);
        this.bannerAd.loadAd(adRequest);

        try {
            if (this.mediaPaths != null) {
                // Emptied first, so the list holds only the files found now.
                this.mediaPaths.clear();
            }
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/All Video Downloader/" + folderName + "/");
            // If the folder does not exist, no adapter is set and the grid shows its empty view.
            // If listFiles returns null, as on an I/O error, the sort throws and the catch below
            // leaves the grid empty as well.
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                Arrays.sort(listFiles, FileNewestFirstComparator.INSTANCE);
                for (File file2 : listFiles) {
                    this.mediaPaths.add(file2.getAbsolutePath());
                }
                this.adapter = new ImageAdapter(this, this.mediaPaths);
                this.gridView.setAdapter(adapter);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home button is handled; returning false lets other handlers take the
        // rest.
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists whenever the list is non-empty, since both are filled in the same
        // branch; this check keeps a missing adapter from being touched.
        if (this.mediaPaths.size() != 0) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStop() {
        // FLAG_KEEP_SCREEN_ON is cleared when the screen goes out of view.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    /**
     * Maps positions in paths to grid cells. getItem returns the position itself, not the path.
     */
    public class ImageAdapter extends BaseAdapter {
        public final Activity activity;
        public final ArrayList<String> paths;
        public final LayoutInflater inflater;
        public final ImageCreation_Activity creationActivity = ImageCreation_Activity.this;
        public static final int defaultValue = 0;

        public ImageAdapter(Activity activity2, ArrayList<String> arrayList) {
            this.activity = activity2;
            this.paths = arrayList;
            this.inflater = LayoutInflater.from(activity2);
        }

        @Override
        public int getCount() {
            return this.paths.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        @SuppressLint("ResourceType")
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A fresh cell is inflated on each call; the recycled view passed in is not reused.
            View inflate = this.inflater.inflate(R.layout.adapter_myphoto, null, false);
            ImageView imageView = inflate.findViewById(R.id.imageView);
            ImageView imageView2 = inflate.findViewById(R.id.imgDelete);
            ImageView imageView4 = inflate.findViewById(R.id.imgShare);
            ImageView imageView3 = inflate.findViewById(R.id.playicon);

            // These are substring matches, not suffix checks. Any path containing one of these
            // strings hides the play icon, and every other path shows it.
            if (this.paths.get(position).contains(".jpg") || this.paths.get(position).contains(".png") || this.paths.get(position).contains(".webp") || this.paths.get(position).contains(".php")) {
                imageView3.setVisibility(View.GONE);
            } else {
                imageView3.setVisibility(View.VISIBLE);
            }

            RequestBuilder request = Glide.with(this.activity).load(this.paths.get(position)).placeholder(R.drawable.placeholder);
            request.into(imageView);
            imageView.setOnClickListener(new OpenPagerClickListener(ImageAdapter.this, position));
            imageView4.setOnClickListener(new ShareClickListener(ImageAdapter.this, position));
            imageView2.setOnClickListener(new DeleteClickListener(ImageAdapter.this, position));
            return inflate;
        }
    }
}
