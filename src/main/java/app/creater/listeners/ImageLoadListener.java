/*
 * Reacts to a Glide image load for DPMainCreater_Activity through its static views. A finished
 * load hides the progress bar and spins ringImage once, while a failed one shows the progress bar.
 * The activity passed to the constructor is not kept. Both callbacks return false, so Glide still
 * applies the image or error to its target as usual.
 */
package app.creater.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;

public class ImageLoadListener implements RequestListener {
    public ImageLoadListener(DPMainCreater_Activity mainActivity) {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        DPMainCreater_Activity.progressBar.setVisibility(View.GONE);
        // Spins the ring once around its centre over one second; 0.5f relative to itself
        // marks the middle.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        DPMainCreater_Activity.ringImage.startAnimation(rotateAnimation);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // On failure the progress bar is shown.
        DPMainCreater_Activity.progressBar.setVisibility(View.VISIBLE);
        return false;
    }
}
