package video.downloader.storydownloader.dp_download.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import com.squareup.picasso.Callback;

/**
 * Same handling as MediumQualityImageCallback; keep the two in step.
 */
public class RetryImageCallback implements Callback {
    public final SpinKitView spinKitView;
    public final TextView textView;
    public final Button button;

    public RetryImageCallback(ActivityMediumQuality activity, SpinKitView spinKitView, TextView textView, Button button) {
        this.spinKitView = spinKitView;
        this.textView = textView;
        this.button = button;
    }

    @Override
    public void onError(Exception e) {
        spinKitView.setVisibility(View.GONE);
        this.textView.setText("Error on loading image");
        this.button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        spinKitView.setVisibility(View.GONE);
        this.textView.setVisibility(View.GONE);
    }
}
