/*
 * Lists hashtag categories and reloads them on demand from the hashtag API. onCreate wires the
 * back button and the pull listener, turns the spinner on, and makes the first request. Each pull
 * calls loadCategories again. Each call builds a new Retrofit client and enqueues one
 * GetHashTagCategory request, whose callback is handed this activity. Responses from overlapping
 * pulls are not ordered against each other.
 */
package video.downloader.storydownloader.hashtag.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.hashtag.list.HashTagAdapter;
import app.hashtag.listeners.HashTagHomeBackListener;
import app.hashtag.listeners.HashTagHomeResponseCallback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.admodels.AdsAPIInterFace;
import video.downloader.storydownloader.model.Hashtag_Model;

/**
 * Hashtag categories in a four-column grid, fetched from the hashtag API on start and on pull to
 * refresh. HashTagHomeResponseCallback fills dataList and the grid.
 */
public class HashTagHome_Activity extends AppCompatActivity implements HashTagAdapter.HashTagCallback {
    /**
     * Static, so HashTagSubCategory_Activity reads it without it being passed in an intent. It
     * outlives this activity, so later screens see whatever was last put in it.
     */
    public static ArrayList<Hashtag_Model.Data> dataList = new ArrayList<>();
    public HashTagAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag_home);
        findViewById(R.id.back).setOnClickListener(new HashTagHomeBackListener(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategories();
            }
        });
        // The spinner is turned on by hand for the first load, because setRefreshing(true) does
        // not call the refresh listener; only a user's pull does.
        refreshLayout.setRefreshing(true);
        loadCategories();
    }

    public void loadCategories() {
        new Retrofit.Builder()
                .baseUrl(AdsAPIInterFace.mhashtagAPI)
                .addConverterFactory(GsonConverterFactory.create())
                // the answer is handled on the main thread, as Retrofit does on Android
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(AdsAPIInterFace.class)
                .GetHashTagCategory("abcdefgh")
                .enqueue(new HashTagHomeResponseCallback(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
