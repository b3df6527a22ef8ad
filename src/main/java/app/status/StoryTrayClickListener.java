/*
 * Connects a tap on a tray user to the Instagram fragment. It reaches the fragment through the
 * adapter's callback holder and uses the tapped user's pk as the id. It then asks the fragment's
 * API client for full detail, with a cookie built from the saved user id and session id. The
 * loading bar is shown before the request; offline, the fragment's no-internet dialog shows
 * instead.
 */
package app.status;

import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import app.instagram.CallbackHolder;
import app.instagram.InstaDownloadFragment;
import app.network.AppPreferences;
import video.downloader.storydownloader.model.Tray_Model;

/**
 * Requests the stories of the tray user at a fixed position. Results arrive through the fragment's
 * storyDetailCallback.
 */
public final class StoryTrayClickListener implements View.OnClickListener {
    public final TrayUserAdapter host;
    public final int position;

    @Override
    public final void onClick(View view) {
        TrayUserAdapter host = this.host;
        int position = this.position;
        Objects.requireNonNull(host);
        AppUtils.clickCount++;
        CallbackHolder callbackHolder = host.callback;
        // The position captured at construction indexes the adapter's current tray list.
        Tray_Model model = host.trays.get(position);
        InstaDownloadFragment fragment = callbackHolder.callback.outer;
        String userId = String.valueOf(model.getUser().getPk());
        Objects.requireNonNull(fragment);
        try {
            if (fragment.isConnected()) {
                // With no API client, an online tap does nothing visible.
                if (fragment.apiClient != null) {
                    fragment.loadingBar.setVisibility(View.VISIBLE);
                    // The cookie reads ds_user_id=<id>; sessionid=<session>, and a missing
                    // preference contributes an empty value.
                    fragment.apiClient.fetchFullDetail(fragment.storyDetailCallback, userId, "ds_user_id=" + AppPreferences.getInstance(fragment.context).prefs.getString("user_id", "") + "; sessionid=" + AppPreferences.getInstance(fragment.context).prefs.getString("session_id", ""));
                }
            } else {
                fragment.showNoInternetDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StoryTrayClickListener(TrayUserAdapter host, int position) {
        this.host = host;
        this.position = position;
    }
}
