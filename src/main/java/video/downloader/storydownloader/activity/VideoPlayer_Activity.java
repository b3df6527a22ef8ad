/*
 * Plays the video named by the "path" extra in a JCVideoPlayerStandard view. It also offers a
 * download button, which is hidden when the path already lies under "All Video Downloader/".
 * downloadVideo shows a non-cancellable progress dialog and starts a PRDownloader request with
 * start, pause and progress listeners; the completion and error callbacks each close the dialog
 * and show a toast. All players are released in onPause, and back presses go to the player before
 * the activity.
 */
package video.downloader.storydownloader.activity;

import android.app.ProgressDialog;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;

import app.listeners.DownloadProgressListener;
import app.listeners.PlayerEndListener;
import app.listeners.PlayerPauseListener;
import app.listeners.SaveMediaClickListener;
import app.listeners.VideoPlayerBackListener;

import video.downloader.storydownloader.R;

public class VideoPlayer_Activity extends AppCompatActivity {

    public FloatingActionButton downloadButton;
    public ProgressDialog progressDialog;
    public static final int NO_RESULT = 0;



    /**
     * Shows a blocking dialog while url is saved as fileName in the folder dirPath; each of
     * the two callbacks closes it.
     */
    public void downloadVideo(final String url, final String dirPath, final String fileName) {
        // Each call creates a new dialog and overwrites the field, so the callbacks dismiss
        // whichever dialog was created last.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // build() only prepares the request. The listeners must be attached before start(), or
        // early events are missed.
        DownloadRequest downloader = PRDownloader.download(url, dirPath, fileName).build();
        downloader.setOnStartOrResumeListener(PlayerEndListener.instance);
        downloader.setOnPauseListener(PlayerPauseListener.instance);
        downloader.setOnProgressListener(new DownloadProgressListener(this));
        downloader.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    // The null and isShowing guards plus the catch mean a dialog that is gone, or
                    // a failing dismiss, never stops the toast below from showing.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(VideoPlayer_Activity.this, "Download Complete", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Error error) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(VideoPlayer_Activity.this, "Download Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when the player reports it did not consume
        // the press.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay);
        downloadButton = (FloatingActionButton) findViewById(R.id.download);
        findViewById(R.id.back).setOnClickListener(new VideoPlayerBackListener(this));
        try {
            String path = getIntent().getStringExtra("path");
            // A missing "path" extra throws here, and the catch skips the rest of the setup,
            // including the button listener.
            if (path.contains("All Video Downloader/")) {
                downloadButton.setVisibility(View.GONE);
            } else {
                downloadButton.setVisibility(View.VISIBLE);
            }
            // An empty path skips playback and shows a toast. The save listener below is still
            // attached with that path.
            if (!TextUtils.isEmpty(path)) {
                JCVideoPlayerStandard videoView = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
                videoView.setUp(path, 0, "");
                videoView.thumbImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
                videoView.startVideo();
            } else {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
            downloadButton.setOnClickListener(new SaveMediaClickListener(this, path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
