/*
 * Displays one media item passed in the "url" argument. Glide loads it into the image view,
 * caching the original data on disk, and a play icon is overlaid unless the url contains .jpg.
 * Tapping the image goes to a MediaOpenClickListener built with this fragment. The host field is
 * taken from ViewWPImage_Activity's static instance when the view is created.
 */
package app.instagram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.callback.Selectable;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;

public class ImageViewFragment extends androidx.fragment.app.Fragment {
    public Selectable host;
    /**
     * Stays empty when no argument is given, which skips loading and leaves the image blank with
     * no click handler.
     */
    public String url = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_image_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.host = ViewWPImage_Activity.instance;

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.iv_play);

        if (getArguments() != null) {
            try {
                this.url = getArguments().getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!this.url.equals("")) {
            // The play icon is shown for everything that is not a .jpg
            imageView1.setVisibility(this.url.contains(".jpg") ? View.GONE : View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(this.url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(imageView);
            imageView.setOnClickListener(new MediaOpenClickListener(this));
        }
    }
}
