/*
 * Blocks its thread until loginScreen.running turns false, checking the flag about every four
 * seconds. It does no other work.
 */
package app.facebook.fragment;

import video.downloader.storydownloader.fbnewmodule.MainLoginScreen;

public final class LoginWaitRunnable implements Runnable {
    public final MainLoginScreen loginScreen;

    public LoginWaitRunnable(MainLoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }

    @Override
    public final void run() {
        while (loginScreen.running) {
            try {
                // An interruption is only printed, and the loop keeps waiting.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
