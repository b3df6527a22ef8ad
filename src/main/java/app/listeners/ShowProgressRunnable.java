/*
 * Runnable that replaces Splash_Activity's content with a new RelativeLayout holding one tinted
 * indeterminate progress bar. The bar is centered horizontally at the bottom edge with a 50-pixel
 * bottom margin. It creates new views on each run, so it must run on the UI thread.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import video.downloader.storydownloader.activity.Splash_Activity;

// Runnable that replaces the content with a progress bar centered at the bottom of the screen
public final class ShowProgressRunnable implements Runnable {
    public final Splash_Activity activity;

    public ShowProgressRunnable(Splash_Activity splash_Activity) {
        this.activity = splash_Activity;
    }

    @Override
    public final void run() {
        Splash_Activity splashActivity = this.activity;
        RelativeLayout relativeLayout = new RelativeLayout(splashActivity);
        ProgressBar progressBar = new ProgressBar(splashActivity);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0381FF"), PorterDuff.Mode.MULTIPLY);
        // The size is in raw pixels, 100 by 100, not dp, so the bar looks smaller on denser
        // screens.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(100, 100);
        // 14 is RelativeLayout.CENTER_HORIZONTAL and 12 is ALIGN_PARENT_BOTTOM.
        layoutParams.addRule(14);
        layoutParams.addRule(12);
        layoutParams.setMargins(0, 0, 0, 50);
        relativeLayout.addView(progressBar, layoutParams);
        splashActivity.setContentView(relativeLayout);
    }
}
