/*
 * Creates a WebView that, on API 21 and 22 only, is built from a configuration context made with
 * an empty Configuration instead of the caller's context.
 */
package video.downloader.storydownloader;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attributeSet) {
        super((Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) ? context.createConfigurationContext(new Configuration()) : context, attributeSet);
    }
}
