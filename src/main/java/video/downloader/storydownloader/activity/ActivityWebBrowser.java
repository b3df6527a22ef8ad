package video.downloader.storydownloader.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import h.b.c.o_2;
import h.n.b.a;
import h.n.b.g1;
import h.n.b.y;

import i.h.b.b.a.c0.b;
import i.h.b.b.a.e;
import i.h.b.b.d.l_2;
import i.h.b.b.g.a.bs;
import i.h.b.b.g.a.cs;
import i.h.b.b.g.a.k60;
import i.h.b.b.g.a.lo;
import i.h.b.b.g.a.lq;
import i.h.b.b.g.a.op;
import i.h.b.b.g.a.os;
import i.h.b.b.g.a.p30;
import i.h.b.b.g.a.ps;
import i.h.b.b.g.a.to;
import i.h.b.b.g.a.tp;
import i.h.b.b.g.a.vp;

import app.helper.AppUtils;
import app.listeners.BackButtonClickListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.WebBrowserAdListener;
import app.instagram.WebFragment;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Hosts one reused web fragment. On create it also requests a native ad when a network is
 * available.
 */
public class ActivityWebBrowser extends o_2 {

    public y fragment;
    public b adView;


    /**
     * Every site button goes through here, so each one adds to AppUtils.clickCount. The same
     * fragment instance receives a new Bundle holding the URL under "edttext" before it is placed
     * in main_fragment.
     */
    public void loadUrl(String str) {
        AppUtils.clickCount++;
        Bundle bundle = new Bundle();
        bundle.putString("edttext", str);
        this.fragment.v0(bundle);
        g1 supportFragmentManager = getSupportFragmentManager();
        a transaction = new a(supportFragmentManager);
        transaction.h(R.id.main_fragment, this.fragment, null,  2);
        // The transaction must allow the back stack. Otherwise this throws IllegalStateException
        // before anything is committed.
        if (!transaction.h_3) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.g = true;
        transaction.i_3 = null;
        transaction.d();
    }

    @Override
    public void onBackPressed() {
        // Pops one back stack entry if there is one. Otherwise it falls back to the default back
        // behaviour.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_browser);

        this.fragment = (new WebFragment());


        // When offline, no ad loader is built and no request is sent. Only the back button is
        // wired.
        if (AppUtils.isNetworkAvailable(this)) {
            String app_native_ad_id = VideoApplication.getNativeAdId();
            l_2.j(this, "context cannot be null");
            tp builderFactory =  vp.f.b;
            p30 adapterFactory = new p30();

            lq adLoaderBuilder = (lq) new op(builderFactory, this, app_native_ad_id, adapterFactory).d(this, false);
            NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
            // A failure to register a listener is logged, and loading continues without that
            // listener.
            try {
                adLoaderBuilder.n0(new k60(nativeAdLoadedListener));
            } catch (RemoteException ex) {
                i.h.b.b.a.z.b.g1.j("Failed to add google native ad listener", ex);
            }
            WebBrowserAdListener webBrowserAdListener = new WebBrowserAdListener( this);
            try {
                adLoaderBuilder.u2(new lo(webBrowserAdListener));
            } catch (RemoteException ex) {
                i.h.b.b.a.z.b.g1.j("Failed to set AdListener.", ex);
            }

            e adLoader;
            try {
                // If building the loader throws, a loader wrapping a ps instance is used instead,
                // so adLoader is always assigned before the load call.
                adLoader = new e(this, adLoaderBuilder.b(), to.a);
            } catch (RemoteException ex) {
                i.h.b.b.a.z.b.g1.g("Failed to build AdLoader.", ex);

                ps fallback = new ps();
                adLoader = new e(this, new os(fallback), to.a);
            }

            bs requestBuilder = new bs();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            cs requestParcel = new cs(requestBuilder);
            try {
                // A failed load request is only logged. The page works without the ad.
                adLoader.b.q1(to.a.a(adLoader.a, requestParcel));
            } catch (RemoteException ex) {
                i.h.b.b.a.z.b.g1.g("Failed to load ad.", ex);
            }
        }


        findViewById(R.id.imgWebBack).setOnClickListener(new BackButtonClickListener( this));
    }

    /**
     * Each handler below passes a fixed start page to loadUrl.
     */
    public void goto_twitter(View view) {
        loadUrl("https://twitter.com");
    }

    public void load_bitchute(View view) {
        loadUrl("https://www.bitchute.com/");
    }

    public void load_bittube(View view) {
        loadUrl("https://www.bittube.com/");
    }

    public void load_dailymotion(View view) {
        loadUrl("https://www.dailymotion.com/pk");
    }

    public void load_facebook(View view) {
        loadUrl("https://www.facebook.com/watch");
    }

    public void load_fansubs(View view) {
        loadUrl("https://fansubs.com/");
    }

    public void load_flickr(View view) {
        loadUrl("https://flickr.com/");
    }

    public void load_ifunny(View view) {
        loadUrl("https://www.ifunny.com/");
    }

    public void load_imdb(View view) {
        loadUrl("https://www.imdb.com/");
    }

    public void load_imgur(View view) {
        loadUrl("https://imgur.com/");
    }

    public void load_instagram(View view) {
        loadUrl("https://www.instagram.com/");
    }

    public void load_izlesene(View view) {
        loadUrl("https://www.izlesene.com/");
    }

    public void load_linkedin(View view) {
        loadUrl("https://www.linkedin.com/");
    }

    public void load_metacafe(View view) {
        loadUrl("http://metacafe.com/");
    }

    public void load_onetv(View view) {
        loadUrl("https://www.onetv.ca/");
    }

    public void load_pinterest(View view) {
        loadUrl("https://www.pinterest.com/business/hub/");
    }

    public void load_reddit(View view) {
        loadUrl("https://www.reddit.com/");
    }

    public void load_rumble(View view) {
        loadUrl("https://rumble.com/");
    }

    public void load_sharechat(View view) {
        loadUrl("https://sharechat.com/");
    }

    public void load_tumblr(View view) {
        loadUrl("https://www.tumblr.com/");
    }

    public void load_twitch(View view) {
        loadUrl("https://www.twitch.tv/");
    }

    public void load_vlipsy(View view) {
        loadUrl("https://vlipsy.com/");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is released only if it was set.
        if (this.adView != null) {
            this.adView.a();
        }
    }

}
