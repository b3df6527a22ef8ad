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

public class ImageViewFragment extends h.n.b.y {
    public Selectable host;
    public String url = "";

    @Override
    public void M(Bundle bundle) {
        super.M(bundle);
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_image_view, container, false);
    }

    @Override
    public void f0(View view, Bundle savedInstanceState) {
        this.host = ViewWPImage_Activity.instance;

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.iv_play);

        // The "url" argument is optional. Without it the url stays empty, no image loads and no
        // click handler is attached.
        if (this.q_3 != null) {
            try {
                this.url = this.q_3.getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only a non-empty url gets an image, a play icon state and a tap handler.
        if (!this.url.equals("")) {
            // The play icon is shown for everything that is not a .jpg
            imageView1.setVisibility(this.url.contains(".jpg") ? View.GONE : View.VISIBLE);
            ((i.d.a.s_2) i.d.a.b.g(this).n(this.url).d(i.d.a.y.x.y.c_3)).A(imageView);
            // The tap handler is attached only after the image request has been made.
            imageView.setOnClickListener(new MediaOpenClickListener(this));
        }
    }
}
