/*
 * Handles the yes answer of the logout confirmation. When logged in, it unchecks the switch,
 * removes all WebView cookies, leaves the login preference at "false", empties the stored cookie
 * string and hides the login layout. When logged out, it only turns the switch back on. The dialog
 * is cancelled in both cases.
 */
package app.facebook.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.CookieManager;

import video.downloader.storydownloader.application_class.VideoApplication;

public final class CookieClearListener implements DialogInterface.OnClickListener {
    public final FacebookFragment fragment;

    public CookieClearListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Logged out means there is no session to clear, so the switch is restored to checked.
        if (!fragment.fbLoginManager.isLoggedIn()) {
            fragment.loginSwitch.setChecked(true);
        } else {
            fragment.loginSwitch.setChecked(false);
            fragment.fbLoginManager.setPref("login", "true");

            CookieManager instance = CookieManager.getInstance();
            instance.removeAllCookie();


            StoryPrefs loginManager = fragment.fbLoginManager;
            loginManager.setPref("login", "false");

            // commit() writes synchronously, so the emptied cookie string is stored before the
            // dialog closes.
            VideoApplication.prefsEditor.putString("FbCOOKIES_Id", "").commit();

            fragment.loginLayout.setVisibility(View.GONE);
        }
        dialog.cancel();
    }
}
