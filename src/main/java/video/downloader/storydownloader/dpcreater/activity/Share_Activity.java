/*
 * Displays the image whose file path arrives as the intent data, loaded with Glide. It hands this
 * activity to the back, share and delete listeners, which read filePath from it.
 */
package video.downloader.storydownloader.dpcreater.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.creater.listeners.DeleteClickListener;
import app.creater.listeners.ShareBackClickListener;
import app.creater.listeners.ShareClickListener;
import video.downloader.storydownloader.R;

/**
 * Shows a saved DP creation (the intent's data is its plain file path) and lets it be shared or
 * deleted.
 */
public class Share_Activity extends AppCompatActivity {
    public String filePath;
    public AlertDialog.Builder dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // getPath() turns a data Uri carrying a file path back into that path. Without data, the
        // path is empty and nothing is displayed.
        filePath = getIntent().getData() == null ? "" : getIntent().getData().getPath();
        Glide.with(this).load(filePath).into((ImageView) findViewById(R.id.img_share));
        findViewById(R.id.back).setOnClickListener(new ShareBackClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_delete).setOnClickListener(new DeleteClickListener(this));
    }

    /**
     * Finishes with no result set, so a caller expecting one gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
