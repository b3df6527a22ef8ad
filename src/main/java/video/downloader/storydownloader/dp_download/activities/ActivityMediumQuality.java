package video.downloader.storydownloader.dp_download.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.velnodor.handlers.OpenFullImageListener;
import app.velnodor.handlers.RetryImageListener;
import app.velnodor.handlers.BackNavListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.models.Model_InstaUser;

/**
 * Shows the profile picture of the user passed as JSON in the "user" extra, with retry and a
 * button for the full image.
 */
public class ActivityMediumQuality extends AppCompatActivity {
    /**
     * Points at the most recently created instance and is never cleared here.
     */
    public static ActivityMediumQuality activityMediumQuality;
    public Model_InstaUser user;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mediumqulityimage);
        activityMediumQuality = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Without extras, user stays null.
        if (getIntent().getExtras() != null) {
            this.user = new Gson().fromJson(getIntent().getExtras().getString("user"), Model_InstaUser.class);
        }
        final SpinKitView spinKitView = (SpinKitView) findViewById(R.id.spin_kit);
        final PhotoView photoView = (PhotoView) findViewById(R.id.photo_view);
        final TextView textView = (TextView) findViewById(R.id.tvLoading);
        final Button button = (Button) findViewById(R.id.btnRetry);
        findViewById(R.id.back).setOnClickListener(new BackNavListener(this));
        try {
            // The callback hides the spinner and then either hides the label or shows retry; a
            // failure to start the load is handed to it as an error.
            Picasso.get().load(this.user.getProfile_pic_url()).into(photoView, new MediumQualityImageCallback(this, spinKitView, textView, button));
        } catch (Exception e) {
            new MediumQualityImageCallback(this, spinKitView, textView, button).onError(e);
        }

        button.setOnClickListener(new RetryImageListener(this, button, textView, spinKitView, photoView));
        ((TextView) findViewById(R.id.a1)).setText("@" + this.user.username + "\n" + this.user.full_name);
        findViewById(R.id.button).setOnClickListener(new OpenFullImageListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
