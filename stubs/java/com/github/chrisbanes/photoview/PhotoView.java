// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x is not
// served): a plain AppCompatImageView, without pinch-zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view for a full-size picture. */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
