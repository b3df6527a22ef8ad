/*
 * Retry button handler for the medium-quality screen. It hides the button, shows the spinner and a
 * message, and then reloads the user's profile picture with Picasso.
 */
package app.velnodor.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import com.squareup.picasso.Picasso;

import video.downloader.storydownloader.dp_download.activities.ActivityMediumQuality;
import video.downloader.storydownloader.dp_download.activities.RetryImageCallback;

public final class RetryImageListener implements View.OnClickListener {
    public final ActivityMediumQuality activity;
    public final Button button;
    public final TextView messageView;
    public final PhotoView photoView;
    public final SpinKitView spinner;

    public RetryImageListener(ActivityMediumQuality ActivityMediumQuality, Button button, TextView textView, SpinKitView progressBar, PhotoView imageViewTouch) {
        this.activity = ActivityMediumQuality;
        this.button = button;
        this.messageView = textView;
        this.spinner = progressBar;
        this.photoView = imageViewTouch;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Hiding the button first means a second tap cannot start another load while this one
            // runs.
            this.button.setVisibility(View.GONE);
            this.messageView.setText("Error on loading image");
            this.spinner.setVisibility(View.VISIBLE);
            this.messageView.setVisibility(View.VISIBLE);
            // Reloads profile_pic_url into photoView. RetryImageCallback receives the same
            // spinner, message and button, and a failure to start the load as an error.
            Picasso.get().load(this.activity.user.getProfile_pic_url()).into(this.photoView, new RetryImageCallback(this.activity, this.spinner, this.messageView, this.button));
        } catch (Exception e) {
            // A null activity.user also ends here, because getProfile_pic_url throws before the
            // load starts.
            new RetryImageCallback(this.activity, this.spinner, this.messageView, this.button).onError(e);
        }
    }
}
