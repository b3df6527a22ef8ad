package video.downloader.storydownloader.fbnewmodule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.facebook.fragment.LoginPollRunnable;
import app.facebook.fragment.StoryPrefs;
import video.downloader.storydownloader.application_class.VideoApplication;

/**
 * Facebook login in a WebView. While the screen runs, LoginPollRunnable logs document.cookie to
 * the console once a second, and each page that finishes loading hands on its cookies; when they
 * hold c_user the login is stored (login=true, c_user and the cookies) and the screen returns
 * RESULT_OK to its caller (request 100).
 */
public class MainLoginScreen extends AppCompatActivity {

    public static final String LOGIN_URL = "https://m.facebook.com/login";
    public static final String COOKIE_URL = "https://m.facebook.com";

    public WebView webView;
    public volatile boolean running;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webView = new WebView(this);
        setContentView(this.webView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new CookiePageClient());
        this.webView.setWebChromeClient(new CookieConsoleClient());
        CookieManager.getInstance().setAcceptCookie(true);
        this.webView.loadUrl(LOGIN_URL);
        this.running = true;
        new Thread(new LoginPollRunnable(this)).start();
    }

    /**
     * Stores the session once the cookies hold c_user, then ends the screen with RESULT_OK.
     * Cookies without c_user (still logged out) are ignored.
     */
    public void onCookies(String cookies) {
        if (!this.running || cookies == null) {
            return;
        }
        String userId = null;
        for (String part : cookies.split(";")) {
            if (part.trim().startsWith("c_user=")) {
                userId = part.trim().substring("c_user=".length());
            }
        }
        if (userId == null || userId.isEmpty()) {
            return;
        }
        String allCookies = CookieManager.getInstance().getCookie(COOKIE_URL);
        StoryPrefs prefs = new StoryPrefs(this);
        prefs.setPref("login", "true");
        prefs.setPref("c_user", userId);
        VideoApplication.prefsEditor.putString("FbCOOKIES_Id", allCookies != null ? allCookies : cookies).commit();
        this.running = false;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        this.running = false;
        super.onDestroy();
    }

    /**
     * Reads the cookies the site set once a page has loaded (the sign-in page sets c_user on the
     * page it redirects to).
     */
    public class CookiePageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onCookies(CookieManager.getInstance().getCookie(COOKIE_URL));
        }
    }

    /**
     * Receives the console.log(document.cookie) lines that LoginCookieRunnable evaluates.
     */
    public class CookieConsoleClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            onCookies(consoleMessage.message());
            return true;
        }
    }
}
