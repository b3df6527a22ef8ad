package app.listeners;

import android.view.View;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;

/**
 * Shows or hides the banner frame.
 */
public class BannerAdListener2 extends i.h.b.b.a.c {
    public final ViewImagePager_Activity activity;
    public BannerAdListener2(ViewImagePager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(i.h.b.b.a.m_2 mVar) {
        // GONE gives the banner frame no layout space while it is hidden.
        activity.findViewById(R.id.frmbanner).setVisibility(View.GONE);
    }

    @Override
    public void d() {
        activity.findViewById(R.id.frmbanner).setVisibility(View.VISIBLE);
    }
}
