package video.downloader.storydownloader.dp_download.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.velnodor.handlers.LoginResultCallback;
import app.network.AppPreferences;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.utils.LollipopFixedWebView;

/**
 * WebView login screen. With "LogIn" true it saves the session cookies after login; with false it
 * clears cookies and "pull" on the first page that has cookies.
 */
public class ActivityLoginAuth extends AppCompatActivity {
    public LollipopFixedWebView lollipopFixedWebView;

    public boolean mIsLogin = true;


    public final void config() {
        this.lollipopFixedWebView.getSettings().setJavaScriptEnabled(true);
        this.lollipopFixedWebView.setWebViewClient(new AuthWebClient());

        // Start the login page with a clean cookie store
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // removeAllCookies plus flush writes the cleared store to disk. Older versions need
            // the sync manager around the legacy calls.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager syncManager = CookieSyncManager.createInstance(this);
            syncManager.startSync();
            CookieManager instance = CookieManager.getInstance();
            instance.removeAllCookie();
            instance.removeSessionCookie();
            syncManager.stopSync();
            syncManager.sync();
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(lollipopFixedWebView, true);

        this.lollipopFixedWebView.loadUrl("https://www.instagram.com/accounts/login/");
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        this.lollipopFixedWebView = findViewById(R.id.activity_auth_webview);
        // Defaults to login mode when the extra is absent.
        this.mIsLogin = getIntent().getBooleanExtra("LogIn", true);
        try {
            config();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        ((ViewGroup) this.lollipopFixedWebView.getParent()).removeView(this.lollipopFixedWebView);
        this.lollipopFixedWebView.destroy();
        super.onDestroy();
    }

    public class AuthWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            // Runs on every finished page. It only acts once the finished URL has cookies.
            if (CookieManager.getInstance().getCookie(str) != null) {
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                if (ActivityLoginAuth.this.mIsLogin) {
                    try {
                        String sessionId = seperateCookie(str, "sessionid");
                        String csrfToken = seperateCookie(str, "csrftoken");
                        String userId = seperateCookie(str, "ds_user_id");
                        // Store the session once all login cookies are present
                        if (!(sessionId == null || csrfToken == null || userId == null)) {
                            String cookie = CookieManager.getInstance().getCookie(str);
                            AppPreferences.getInstance(ActivityLoginAuth.this).prefs.edit().putString("Cookies", cookie).apply();
                            AppPreferences.getInstance(ActivityLoginAuth.this).prefs.edit().putString("csrf", csrfToken).apply();
                            AppPreferences.getInstance(ActivityLoginAuth.this).prefs.edit().putString("session_id", sessionId).apply();
                            AppPreferences.getInstance(ActivityLoginAuth.this).prefs.edit().putString("user_id", userId).apply();
                            AppPreferences.getInstance(ActivityLoginAuth.this).saveBoolean("IsInstaLogin", Boolean.TRUE);
                            // Example "ds_user_id=123; sessionid=abc;". ActivityDPLoading sends
                            // this as the cookie header and treats an empty value as logged out.
                            defaultSharedPreferences.edit().putString("pull", "ds_user_id=" + userId + "; sessionid=" + sessionId + ";").apply();
                            Toast.makeText(ActivityLoginAuth.this, "You have logged in instagram now.", 0).show();
                            ActivityLoginAuth.this.lollipopFixedWebView.destroy();
                            Intent resultData = new Intent();
                            resultData.putExtra("result", "result");
                            ActivityLoginAuth.this.setResult(RESULT_OK, resultData);
                            ActivityLoginAuth.this.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Logout mode: any page with cookies clears them and ends the screen.
                    CookieSyncManager.createInstance(ActivityLoginAuth.this);
                    CookieManager.getInstance().removeAllCookie();
                    CookieManager.getInstance().setAcceptCookie(true);
                    Toast.makeText(ActivityLoginAuth.this, "از اینستاگرام خارج شدید.", 0).show();

                    // An empty "pull" makes ActivityDPLoading use the request without a cookie.
                    defaultSharedPreferences.edit().putString("pull", "").apply();
                    ActivityLoginAuth.this.finish();
                }
            }
        }

        /**
         * Returns the value of the first cookie whose text contains the name, else null. For
         * "csrftoken=x; sessionid=abc" and "sessionid" it returns "abc", the part after the first
         * '='.
         */
        public String seperateCookie(String str, String str2) {
            String cookie = CookieManager.getInstance().getCookie(str);
            if (cookie == null || cookie.isEmpty()) {
                return null;
            }
            for (String str3 : cookie.split(";")) {
                if (str3.contains(str2)) {
                    return str3.split("=")[1];
                }
            }
            return null;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            try {
                // Only loads of the login page matter here.
                if (!url.contains("instagram.com/accounts/login")) {
                    return;
                }
                // In login mode, cookies already present when the login page starts are cleared;
                // otherwise nothing happens.
                if (CookieManager.getInstance().getCookie(url) == null || !ActivityLoginAuth.this.mIsLogin) {
                    boolean isLogin = ActivityLoginAuth.this.mIsLogin;
                } else {
                    getBaseContext();
                    CookieManager.getInstance().removeAllCookies(LoginResultCallback.INSTANCE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
