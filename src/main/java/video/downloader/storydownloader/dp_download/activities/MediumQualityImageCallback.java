package video.downloader.storydownloader.dp_download.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import com.squareup.picasso.Callback;

/**
 * Result handler for the first image load. The activity argument is not kept. On error the label
 * stays visible to show the message.
 */
public class MediumQualityImageCallback implements Callback {
    public final TextView textView;
    public final SpinKitView spinKitView;
    public final Button button;

    public MediumQualityImageCallback(ActivityMediumQuality activity, SpinKitView spinKitView, TextView textView, Button button) {
        this.spinKitView = spinKitView;
        this.textView = textView;
        this.button = button;
    }

    /**
     * Retry stays hidden on success.
     */
    @Override
    public void onSuccess() {
        spinKitView.setVisibility(View.GONE);
        this.textView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        spinKitView.setVisibility(View.GONE);
        this.textView.setText("Error on loading image");
        this.button.setVisibility(View.VISIBLE);
    }
}
