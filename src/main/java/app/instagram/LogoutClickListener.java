/*
 * Confirms a logout from InstaDownloadFragment. It clears the stored login flag and session values
 * in AppPreferences, then updates the fragment's switch icon and hides its user and story lists
 * before cancelling the dialog.
 */
package app.instagram;

import android.content.DialogInterface;
import android.view.View;

import app.network.AppPreferences;
import video.downloader.storydownloader.R;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final InstaDownloadFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InstaDownloadFragment fragment = this.fragment;

        // The flag is written first, then the Cookies, csrf, session_id and user_id strings are
        // blanked, each with its own asynchronous apply.
        AppPreferences.getInstance(fragment.context).saveBoolean("IsInstaLogin", Boolean.FALSE);
        AppPreferences.getInstance(fragment.context).prefs.edit().putString("Cookies", "").apply();
        AppPreferences.getInstance(fragment.context).prefs.edit().putString("csrf", "").apply();
        AppPreferences.getInstance(fragment.context).prefs.edit().putString("session_id", "").apply();
        AppPreferences.getInstance(fragment.context).prefs.edit().putString("user_id", "").apply();

        // Re-reads the flag rather than assuming the save took effect; when it reads false, the
        // views return to their logged-out state and the login prompt shows.
        if (Boolean.valueOf(AppPreferences.getInstance(fragment.context).prefs.getBoolean("IsInstaLogin", false))) {
            fragment.switchLogin.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_off_btn_01_new));
        } else {
            fragment.switchLogin.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_on_btn_01_new));
            fragment.rvUserList.setVisibility(View.GONE);
            fragment.rvStories.setVisibility(View.GONE);
            fragment.tvViewStories.setText(fragment.context.getResources().getText(R.string.view_stories));
            fragment.tvLogin.setVisibility(View.VISIBLE);
        }

        dialog.cancel();
    }

    public LogoutClickListener(InstaDownloadFragment fragment) {
        this.fragment = fragment;
    }
}
