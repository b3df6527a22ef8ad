/*
 * Main search screen whose text field and buttons hand their input to listener classes, which call
 * back into search(). search() needs a network connection. It cuts a pasted link down to the part
 * after a decrypted marker and before any query string, turns spaces and plus signs into percent
 * signs, and opens ActivityDPLoading with the result. Four more buttons get listeners named after
 * social apps. A native ad is requested only when a network is available, and back press can hold
 * the screen behind a loading dialog for two seconds before it closes.
 */
package video.downloader.storydownloader.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.helper.AppUtils;
import app.listeners.BannerAdVisibilityListener;
import app.listeners.BackClickListener2;
import app.listeners.DismissAndFinishTask;
import app.listeners.FacebookOpenListener;
import app.listeners.InstagramOpenListener;
import app.listeners.NativeAdBinder;
import app.listeners.SearchClickListener;
import app.listeners.SearchClickListener2;
import app.listeners.SearchKeyListener;
import app.listeners.TwitterOpenListener;
import app.listeners.WhatsappOpenListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;
import video.downloader.storydownloader.dp_download.utils.UtilsConstants;

public class Downloader_Main_Activity extends AppCompatActivity {

    public EditText searchField;
    /**
     * Holds the last query as processed by search(), i.e. the value sent to ActivityDPLoading.
     */
    public String searchQuery;
  
    public Dialog loadingDialog;
    /**
     * Destroyed in onDestroy when it has been set.
     */
    public NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        try {
            // The delayed close happens only when the "check_ad" preference is true, a network is
            // available and AppUtils.adsEnabled is set. In that case it returns early, so finish()
            // here is skipped and DismissAndFinishTask runs 2000 ms later on this thread's looper.
            if (VideoApplication.prefs.getBoolean("check_ad", false)) {
                if (VideoApplication.isNetworkAvailable(Downloader_Main_Activity.this)) {
                    if (AppUtils.adsEnabled) {
                        showLoadingDialog();
                        new Handler().postDelayed(new DismissAndFinishTask(this), 2000);
                        return;
                    } else {
                        // The flag is static on AppUtils, so after one immediate close the next
                        // back press that passes the first two checks takes the delayed path.
                        AppUtils.adsEnabled = true;
                    }
                }

            }

            finish();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_screen_layout);
        getWindow().setStatusBarColor(Color.parseColor("#F5F5F5"));

        searchField = findViewById(R.id.search_et);
        try {
            // Focus goes to the search field as the screen opens.
            searchField.requestFocus();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        searchField.setOnKeyListener(new SearchKeyListener(this));

        findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this));

        findViewById(R.id.search).setOnClickListener(new SearchClickListener2(this));

        findViewById(R.id.img_back).setOnClickListener(new BackClickListener2(this));

        findViewById(R.id.whatsapp).setOnClickListener(new WhatsappOpenListener(this));

        findViewById(R.id.insta).setOnClickListener(new InstagramOpenListener(this));

        findViewById(R.id.facebook).setOnClickListener(new FacebookOpenListener(this));

        findViewById(R.id.twitter_click).setOnClickListener(new TwitterOpenListener(this));

        if (VideoApplication.isNetworkAvailable(Downloader_Main_Activity.this)) {
            FrameLayout appViewLayout = findViewById(R.id.adfrmlay);
            TextView adsSpace = findViewById(R.id.ads_space_creation);
            try {

                String str = VideoApplication.getNativeAdId();
                // The native ad callback gets the ad frame and the spacer text view, and the ad
                // listener gets the spacer alone.
                NativeAdBinder callbackListenerAd = new NativeAdBinder(this, appViewLayout, adsSpace);
                BannerAdVisibilityListener bannerAdListener = new BannerAdVisibilityListener(this, adsSpace);
                AdLoader adLoader = new AdLoader.Builder(this, str).forNativeAd(callbackListenerAd).withAdListener(bannerAdListener).build();
                AdRequest adRequest = new AdRequest.Builder().build();

                adLoader.loadAd(adRequest);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            // Without a network the whole ad card is hidden and no ad request is made.
            findViewById(R.id.cvadlay).setVisibility(View.GONE);
        }

    }

    /**
     * The dialog is stored in loadingDialog so it can be dismissed later. Because it is
     * non-cancelable, neither back nor an outside tap closes it.
     */
    public void showLoadingDialog() {
        loadingDialog = new Dialog(this, android.R.style.Theme_Material_Dialog);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loading_view);
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(loadingDialog.getWindow().getAttributes());
        // A full-width dialog, only as tall as its content, centred.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        // The transparent window background lets the loading_view layout supply the only visible
        // surface.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(attributes);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Clears focus, hides the keyboard for the field's window and marks the soft input to stay
     * hidden when the window next gets focus.
     */
    public final void hideKeyBoard() {
        try {
            searchField.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (nativeAd != null) {
            nativeAd.destroy();
        }

    }

    /**
     * For a link containing the marker, everything up to and including the first occurrence is
     * dropped, then anything from the first "?" on. For example, a link with "abc?x=1" after the
     * marker becomes "abc". Any query then has spaces and plus signs turned into "%", so "a b+c"
     * becomes "a%b%c".
     */
    public void search(String str) {
        if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet network is not connected! Please enable phone internet.", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // The "HideHint" preference is set true on every search that gets past the network
            // check.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("HideHint", true).apply();
        } catch (Exception e1) {
        }

        PreferenceManager.getDefaultSharedPreferences(this).getInt("jsonH", 1);
        searchQuery = str;
        String str2;
        try {
            str2 = new UtilsConstants().decrypt("H/zH5nhxgsNzPpGxByQFgg==");
        } catch (Exception e2) {
            e2.printStackTrace();
            str2 = "";
        }
        if (searchQuery.contains(str2)) {
            int indexOf = searchQuery.indexOf(str2);
            // Slices the raw argument, which at this point is the same text as searchQuery.
            searchQuery = str.substring(str2.length() + indexOf);
            if (searchQuery.contains("?")) {
                searchQuery = searchQuery.substring(0, searchQuery.indexOf("?"));
            }
        }
        searchQuery = searchQuery.replace(" ", "%");
        searchQuery = searchQuery.replace("+", "%");
        try {
            Intent InstaIntent = new Intent(this, ActivityDPLoading.class);
            // Any exception from the launch is dropped silently.
            InstaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            InstaIntent.putExtra("search", searchQuery);
            startActivity(InstaIntent);
        } catch (Exception e) {
        }
    }

}
