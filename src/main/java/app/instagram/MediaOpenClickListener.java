/*
 * Click handler in ImageViewFragment that plays the shown item in place when its URL is a video.
 * It infers the MIME type from the URL's extension. For a video it switches the
 * ViewWPImage_Activity host from the pager and download views to the video views and starts
 * playback. In every other case it does nothing beyond counting the click.
 */
package app.instagram;

import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import app.helper.AppUtils;
import app.listeners.VideoPreparedListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;

public final class MediaOpenClickListener implements View.OnClickListener {
    public final ImageViewFragment fragment;

    @Override
    public final void onClick(View view) {
        ImageViewFragment f = this.fragment;
        AppUtils.clickCount = AppUtils.clickCount + 1;
        // The extension is taken from the URL text alone, so a URL without one yields no MIME type
        // and the click changes nothing.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(f.url);
        String mimeTypeFromExtension = null;
        if (fileExtensionFromUrl != null) {
            mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        if (mimeTypeFromExtension != null) {
            if (mimeTypeFromExtension.contains("video")) {

                // The host is cast without a check, so the handler relies on the fragment being
                // shown inside ViewWPImage_Activity.
                final ViewWPImage_Activity activity = (ViewWPImage_Activity) f.host;
                String url = f.url;
                activity.videoLayout.setVisibility(View.VISIBLE);
                activity.videoView.setVisibility(View.VISIBLE);
                activity.seekLayout.setVisibility(View.VISIBLE);
                activity.viewPager.setVisibility(View.GONE);
                activity.viewDownloadLayout.setVisibility(View.GONE);
                activity.videoView.setVideoPath(url);
                activity.videoView.setOnPreparedListener(new VideoPreparedListener(activity));
                // If playback fails to start, the error is printed and the views stay switched to
                // the video layout.
                try {
                    activity.videoView.setVideoURI(Uri.parse(url));
                    activity.videoView.start();
                    activity.pauseImage.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public MediaOpenClickListener(ImageViewFragment fragment) {
        this.fragment = fragment;
    }
}
