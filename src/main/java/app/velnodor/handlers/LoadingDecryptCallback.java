/*
 * Volley JSON success handler for ActivityDPLoading that follows ImageShowDecryptCallback step for
 * step, applied to the loading screen. After the optional decrypt-and-store, search3 runs both on
 * success and in the catch, so a missing "s" key or a decrypt exception still moves the flow on.
 */
package app.velnodor.handlers;

import android.preference.PreferenceManager;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

import video.downloader.storydownloader.dp_download.DPCryptM;
import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

/**
 * Decrypts the "s" value of the response and stores it under "pull2".
 */
public final class LoadingDecryptCallback implements Response.Listener {
    public final ActivityDPLoading activity;

    public LoadingDecryptCallback(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onResponse(Object response) {
        ActivityDPLoading loading = this.activity;
        JSONObject jsonObject = (JSONObject) response;
        Objects.requireNonNull(loading);
        try {
            String string = jsonObject.getString("s");
            String str = "";
            // Example: an "s" value of one character skips decryption and leaves str empty, so the
            // length check below stores nothing.
            if (string.length() > 1) {
                str = new String(new DPCryptM().decrypt(string.trim()));
            }
            if (str.length() > 1) {
                // Stored with apply(), so the write finishes in the background while search3
                // starts immediately.
                PreferenceManager.getDefaultSharedPreferences(loading).edit().putString("pull2", str.trim()).apply();
            }
            loading.search3();
        } catch (Exception unused) {
            loading.search3();
        }
    }
}
