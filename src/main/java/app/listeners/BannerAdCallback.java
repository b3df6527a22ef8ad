/*
 * Shows or hides the frmbanner frame of an ImageCreation_Activity depending on whether the banner
 * ad loaded, so the frame only takes space when an ad fills it.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ImageCreation_Activity;

public class BannerAdCallback extends AdListener {

    public final ImageCreation_Activity activity;

    public BannerAdCallback(ImageCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so a failed ad leaves no empty gap in the layout.
        activity.findViewById(R.id.frmbanner).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.frmbanner).setVisibility(View.VISIBLE);
    }
}
