/*
 * While loginScreen.running stays true, posts a cookie read to the UI thread about once a second.
 * It sleeps between posts, so it must run on a background thread.
 */
package app.facebook.fragment;

import video.downloader.storydownloader.fbnewmodule.MainLoginScreen;

public final class LoginPollRunnable implements Runnable {
    public final MainLoginScreen loginScreen;

    public LoginPollRunnable(MainLoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    @Override
    public final void run() {
        while (loginScreen.running) {
            loginScreen.runOnUiThread(new LoginCookieRunnable(loginScreen));
            try {
                // An interruption is only printed, and the loop goes on until running turns false.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
