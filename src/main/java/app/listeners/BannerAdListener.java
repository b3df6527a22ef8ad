/*
 * Toggles a text view against the banner ad's outcome: the text appears when the ad fails to load
 * and disappears once an ad loads.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.downloader.storydownloader.activity.Home_Activity;

public class BannerAdListener extends AdListener {

    public final TextView textView;

    /**
     * The activity argument is not stored; only the text view is used by the callbacks.
     */
    public BannerAdListener(Home_Activity activity, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded() {
        textView.setVisibility(View.GONE);
    }
}
