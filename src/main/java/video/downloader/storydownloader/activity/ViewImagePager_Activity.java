/*
 * Shows a swipeable pager over the media paths passed in the "arraylist" extra, starting at index
 * "pos", with an adaptive anchored banner ad placed in a frame. The inner adapter inflates one
 * page per path: Glide loads the file as an image, paths containing ".mp3" get a bundled headphone
 * picture, and a play icon appears for mp4 and mp3 paths. The name and counter are set once here.
 * The public fields (vp, paths, pos, nameText, totalText) are left open so the listeners given
 * this activity can read them.
 */
package video.downloader.storydownloader.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import app.listeners.BannerAdListener2;
import app.listeners.ImagePagerBackListener;
import app.listeners.OpenMediaClickListener;
import app.listeners.PagerChangeListener;
import app.listeners.ShareMediaListener;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;

public class ViewImagePager_Activity extends AppCompatActivity {


    public AdView bannerAd;

    public TextView totalText;
    public int pos = 0;
    public ArrayList<String> paths = new ArrayList<>();
    public TextView nameText;
    public ViewPager vp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider_layout);

        bannerAd = new AdView(this);

        // A banner id stored in prefs takes priority over the string resource.
        bannerAd.setAdUnitId(VideoApplication.prefs.getString("Admob_banner_Id", VideoApplication.appContext.getString(R.string.banner_id)));

        ((FrameLayout) findViewById(R.id.frmbanner)).addView(bannerAd);

        bannerAd.setAdListener(new BannerAdListener2(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The adaptive size takes the width in dp: for example, 1080 px at density 3.0 gives 360,
        // which picks the banner height for the current orientation.
        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);

        vp = (ViewPager) findViewById(R.id.vp);
        nameText = (TextView) findViewById(R.id.text_name);
        totalText = (TextView) findViewById(R.id.total);
        // paths must be non-null and pos within its bounds, because paths.get(pos) is read
        // before the adapter exists.
        paths = getIntent().getStringArrayListExtra("arraylist");
        pos = getIntent().getIntExtra("pos", 0);
        findViewById(R.id.back).setOnClickListener(new ImagePagerBackListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareMediaListener(this));
        nameText.setText(new File(paths.get(pos)).getName());
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(paths, ViewImagePager_Activity.this, this.getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // setCurrentItem must come after setAdapter, because the pager has no pages to move to
        // before that.
        vp.setCurrentItem(pos);
        // pos is zero-based, so opening the first of five items shows "0/5".
        totalText.setText(pos + "/" + paths.size());
        vp.addOnPageChangeListener(new PagerChangeListener(this));
    }


    public class ImagePagerAdapter extends PagerAdapter {

        public final Context context;
        public final ArrayList<String> list;

        public ImagePagerAdapter(ArrayList<String> list, Context context2, FragmentManager fragmentManager) {
            this.list = list;
            context = context2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated with attachToRoot false and added to the container by hand just
            // below, which lets the same view be returned as the page key.
            View view = ((LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_pager, container, false);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            RelativeLayout rlMain = (RelativeLayout) view.findViewById(R.id.rrmain);
            ImageView play = (ImageView) view.findViewById(R.id.playbtn);
            container.addView(view);
            RequestBuilder request;
            BaseRequestOptions<RequestOptions> options;
            // This is a plain substring test, so "mp4" or "mp3" anywhere in the path shows the
            // play icon. The drawable branch below needs ".mp3" with the dot.
            if (list.get(position).contains("mp4") || (list.get(position).contains("mp3"))) {
                play.setVisibility(View.VISIBLE);
            }else{
                play.setVisibility(View.GONE);
            }
            if (list.get(position).contains(".mp3")) {
                // For audio, the bundled headphone drawable stands in for a picture, cached with
                // DiskCacheStrategy.ALL.
                request = Glide.with(context).asDrawable().load(context.getResources().getDrawable(R.drawable.headphone)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
                options = new RequestOptions();
            } else {
                request = Glide.with(context).load(list.get(position));
                options = new RequestOptions();
            }
            // Both branches use centre-crop, applied to the shared fresh options.
            request.apply(options.centerCrop()).into(img);


            // The click listener keeps this page's position, so it opens the item that was tapped,
            // not the current field value.
            rlMain.setOnClickListener(new OpenMediaClickListener(this, position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the exact view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Objects found in the list keep their index; anything else is reported as
            // POSITION_NONE.
            int index = list.indexOf(object);
            if (index == -1) {
                return POSITION_NONE;
            }
            return index;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so an identity comparison is
            // enough.
            return view == object;
        }
    }
}
