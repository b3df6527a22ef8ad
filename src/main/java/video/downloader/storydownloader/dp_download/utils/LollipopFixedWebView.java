/*
 * A WebView whose constructor swaps in a derived context before calling super, on two platform
 * levels only; every other level passes the given context through unchanged.
 */
package video.downloader.storydownloader.dp_download.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    // On API 21 and 22 the WebView gets a context with a fresh configuration
    private static Context contextForWebView(Context context) {
        return (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) ? context.createConfigurationContext(new Configuration()) : context;
    }

    public LollipopFixedWebView(Context context, AttributeSet attrSet) {
        // The swap has to happen inside the super call, because a Java constructor cannot run its
        // own statements before super.
        super(contextForWebView(context), attrSet);
    }
}
