/*
 * Asks the login screen's WebView to write the page's cookies to the JavaScript console. It
 * touches the WebView, so it must run on the UI thread, which LoginPollRunnable arranges.
 */
package app.facebook.fragment;

import video.downloader.storydownloader.fbnewmodule.MainLoginScreen;

public final class LoginCookieRunnable implements Runnable {
    public final MainLoginScreen loginScreen;

    public LoginCookieRunnable(MainLoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    @Override
    public final void run() {
        this.loginScreen.webView.evaluateJavascript("console.log(document.cookie)", null);
    }
}
