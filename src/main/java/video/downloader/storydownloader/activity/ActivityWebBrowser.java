/*
 * Hosts an in-app browser in which each site button hands a fixed start URL to loadUrl, which
 * places a new WebFragment carrying it in main_fragment. When the network is available, onCreate
 * also asks an AdLoader for a native ad, passing this activity to the listener classes, and binds
 * the header back button. onBackPressed consults the framework fragment manager's back stack
 * before falling back to the default handling. onDestroy releases any native ad held in nativeAd.
 */
package video.downloader.storydownloader.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import app.helper.AppUtils;
import app.listeners.BackButtonClickListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.WebBrowserAdListener;
import app.instagram.WebFragment;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;

public class ActivityWebBrowser extends AppCompatActivity {

    /**
     * Replaced by each loadUrl call; the instance made in onCreate is not placed in a container by
     * this class.
     */
    public Fragment fragment;
    public NativeAd nativeAd;


    /**
     * Every site button goes through here, so each one adds to AppUtils.clickCount. A new
     * fragment receives a Bundle holding the URL under "edttext" before it is placed
     * in main_fragment.
     */
    public void loadUrl(String str) {
        AppUtils.clickCount++;
        // A fragment a page, so that the next site replaces this one and back returns to it.
        this.fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("edttext", str);
        this.fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.main_fragment, this.fragment, null);
        transaction.addToBackStack(null);
        // commit schedules the transaction, so the fragment is attached on the main thread shortly
        // after this call rather than during it.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            // With no back-stack entries, the default handling finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_browser);

        this.fragment = (new WebFragment());


        // When offline, the native ad request is skipped entirely, leaving nativeAd unset for
        // onDestroy.
        if (AppUtils.isNetworkAvailable(this)) {
            String nativeAdId = VideoApplication.getNativeAdId();

            NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
            WebBrowserAdListener webBrowserAdListener = new WebBrowserAdListener( this);

            // The same AdLoader reports the loaded ad to NativeAdLoadedListener and load events,
            // such as failures, to WebBrowserAdListener; both hold this activity.
            AdLoader adLoader = new AdLoader.Builder(this, nativeAdId).forNativeAd(nativeAdLoadedListener).withAdListener(webBrowserAdListener).build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        }


        // Clicks on the header back image go to BackButtonClickListener, built with this activity.
        findViewById(R.id.imgWebBack).setOnClickListener(new BackButtonClickListener( this));
    }

    /**
     * Site handlers use the public void name(View) form that a layout's android:onClick attribute
     * needs; each one only passes its fixed start URL to loadUrl, so all of them add to the click
     * count.
     */
    public void goto_twitter(View view) {
        loadUrl("https://twitter.com");
    }

    public void load_bitchute(View view) {
        loadUrl("https://www.bitchute.com/");
    }

    public void load_bittube(View view) {
        loadUrl("https://www.bittube.com/");
    }

    public void load_dailymotion(View view) {
        loadUrl("https://www.dailymotion.com/pk");
    }

    public void load_facebook(View view) {
        loadUrl("https://www.facebook.com/watch");
    }

    public void load_fansubs(View view) {
        loadUrl("https://fansubs.com/");
    }

    public void load_flickr(View view) {
        loadUrl("https://flickr.com/");
    }

    public void load_ifunny(View view) {
        loadUrl("https://www.ifunny.com/");
    }

    public void load_imdb(View view) {
        loadUrl("https://www.imdb.com/");
    }

    public void load_imgur(View view) {
        loadUrl("https://imgur.com/");
    }

    public void load_instagram(View view) {
        loadUrl("https://www.instagram.com/");
    }

    public void load_izlesene(View view) {
        loadUrl("https://www.izlesene.com/");
    }

    public void load_linkedin(View view) {
        loadUrl("https://www.linkedin.com/");
    }

    public void load_metacafe(View view) {
        loadUrl("http://metacafe.com/");
    }

    public void load_onetv(View view) {
        loadUrl("https://www.onetv.ca/");
    }

    public void load_pinterest(View view) {
        loadUrl("https://www.pinterest.com/business/hub/");
    }

    public void load_reddit(View view) {
        loadUrl("https://www.reddit.com/");
    }

    public void load_rumble(View view) {
        loadUrl("https://rumble.com/");
    }

    public void load_sharechat(View view) {
        loadUrl("https://sharechat.com/");
    }

    public void load_tumblr(View view) {
        loadUrl("https://www.tumblr.com/");
    }

    public void load_twitch(View view) {
        loadUrl("https://www.twitch.tv/");
    }

    public void load_vlipsy(View view) {
        loadUrl("https://vlipsy.com/");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAd is released only if it was set.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
    }

}
