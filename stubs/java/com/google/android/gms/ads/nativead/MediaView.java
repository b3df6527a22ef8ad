// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.MediaView (play-services-ads
// is not served): an empty FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows a native ad's main image or video. */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
