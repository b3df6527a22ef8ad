/*
 * Ties an animation on a VerticalSlidingPanel to a child view: the view becomes visible when the
 * animation starts, and at the end the panel re-lays out and drops its running-animation
 * reference.
 */
package app.ui.common;

import android.view.View;
import android.view.animation.Animation;

import video.downloader.storydownloader.dpcreater.VerticalSlidingPanel;

public class PanelAnimationListener implements Animation.AnimationListener {
    public final VerticalSlidingPanel panel;
    public final View view;

    public PanelAnimationListener(VerticalSlidingPanel panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.requestLayout();
        // Cleared after requestLayout, so the panel no longer holds the finished animation.
        panel.runningAnimation = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

}
