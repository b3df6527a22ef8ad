/*
 * Ad listener that shows the pager screen's banner container only while a banner has loaded.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;

public class BannerAdListener2 extends AdListener {
    public final ViewImagePager_Activity activity;
    public BannerAdListener2(ViewImagePager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load hides the container entirely (GONE), so the empty banner frame takes no
        // layout space.
        activity.findViewById(R.id.frmbanner).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // The container is shown only once an ad is ready.
        activity.findViewById(R.id.frmbanner).setVisibility(View.VISIBLE);
    }
}
