/*
 * Shows the single image named by the "path" extra with Glide, with download, share and repost
 * actions. The download button is hidden for paths containing "All Video Downloader". Share and
 * repost are hidden when the "check" extra equals "insta". Each click listener receives this
 * activity and reads its public fields, such as path.
 */
package video.downloader.storydownloader.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.listeners.BackPressClickListener2;
import app.listeners.DownloadImageClickListener;
import app.listeners.ShareImageClickListener;
import app.listeners.ShareToWhatsappClickListener;
import video.downloader.storydownloader.R;

public class ViewImage_Activity extends AppCompatActivity {
    public static final int NO_RESULT = 0;
    public ImageView downloadButton;
    public ProgressDialog progressDialog;
    public LinearLayout repostLayout;
    public LinearLayout shareLayout;
    /**
     * The empty default is replaced by the intent extra in onCreate before any listener is
     * attached.
     */
    public String path = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        shareLayout = (LinearLayout) findViewById(R.id.shareimg);
        repostLayout = (LinearLayout) findViewById(R.id.repost);
        downloadButton = (ImageView) findViewById(R.id.download);
        path = getIntent().getStringExtra("path");
        if (path.contains("All Video Downloader")) {
            downloadButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
        }
        try {
            // If the "check" extra is missing, equals throws inside the try, and both layouts keep
            // the visibility they were inflated with.
            if (getIntent().getStringExtra("check").equals("insta")) {
                repostLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
            } else {
                shareLayout.setVisibility(View.VISIBLE);
                repostLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image is loaded from the same path that decided the download button's visibility.
        Glide.with(this).load(path).into((ImageView) findViewById(R.id.img));
        findViewById(R.id.back).setOnClickListener(new BackPressClickListener2(this));
        shareLayout.setOnClickListener(new ShareImageClickListener(this));
        repostLayout.setOnClickListener(new ShareToWhatsappClickListener(this));
        downloadButton.setOnClickListener(new DownloadImageClickListener(this));
    }

}
