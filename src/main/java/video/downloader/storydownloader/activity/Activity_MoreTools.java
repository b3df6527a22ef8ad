/*
 * Shows a menu of extra tools and app actions. onCreate sets a light status bar colour and gives
 * each row or button its own listener object built with this activity, so what a tap does lives in
 * those listener classes. Beyond the shared DEFAULT_VALUE constant, the activity keeps no state of
 * its own.
 */
package video.downloader.storydownloader.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SearchInstaDpClickListener;
import app.listeners.PrivacyPolicyClickListener;
import app.listeners.DpTabsClickListener;
import app.listeners.ShareAppListener;
import app.listeners.OpenHashTagListener;
import app.listeners.RateAppListener;
import app.listeners.BackClickListener;

import video.downloader.storydownloader.R;

public class Activity_MoreTools extends AppCompatActivity {

    /**
     * Read by RateLaterListener.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tools);

        // parseColor turns the hex string into an opaque ARGB int for the window's status bar.
        getWindow().setStatusBarColor(Color.parseColor("#F5F5F5"));

        findViewById(R.id.hashtag_lin).setOnClickListener(new OpenHashTagListener(this));


        findViewById(R.id.dp_generator_lin).setOnClickListener(new DpTabsClickListener(this));
        findViewById(R.id.dp_download).setOnClickListener(new SearchInstaDpClickListener(this));
        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.btn_rateapp).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.btn_privacypolicy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.btn_shareapp).setOnClickListener(new ShareAppListener(this));


    }
}
