/*
 * Loads the address passed in the edttext argument into a WebView with JavaScript and DOM storage
 * on and cross-file URL access off. WebPageClient keeps every followed link inside the same
 * WebView and hides the progress bar whenever a page finishes.
 */
package app.instagram;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import video.downloader.storydownloader.R;

public class WebFragment extends Fragment {
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        // Without arguments the WebView is neither configured nor loaded, and webView stays null.
        if (this.getArguments() != null) {
            String edttext = this.getArguments().getString("edttext");

            this.webView = (WebView) view.findViewById(R.id.main_webview);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress);

            // The client is attached before loadUrl so the first page's finish event reaches it
            // and hides the progress bar.
            this.webView.setWebViewClient(new WebPageClient());
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
            this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.webView.loadUrl(edttext);
            this.webView.setWebChromeClient(new WebChromeClient());
        }

        return view;
    }

    public class WebPageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The bar is shown again only when a link is followed through
            // shouldOverrideUrlLoading.
            WebFragment.this.progressBar.setVisibility(View.GONE);
        }

        // Keeps navigation inside this WebView and shows the progress bar while loading.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebFragment.this.progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            // Returning true tells the WebView the host handled the URL, since it was loaded
            // explicitly just above.
            return true;
        }
    }
}
