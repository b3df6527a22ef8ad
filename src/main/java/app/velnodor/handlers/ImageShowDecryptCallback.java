/*
 * Volley JSON success handler for ActivityDPImageShow. It reads the "s" string, decrypts it with
 * DPCryptM, saves a result longer than one character to default shared preferences under "pull2",
 * and then continues with search3. A missing key and a decryption exception also end in search3,
 * so the activity's flow moves on in either case.
 */
package app.velnodor.handlers;

import android.preference.PreferenceManager;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

import video.downloader.storydownloader.dp_download.DPCryptM;
import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class ImageShowDecryptCallback implements Response.Listener {
    public final ActivityDPImageShow activity;

    public ImageShowDecryptCallback(ActivityDPImageShow activityDPImageShow) {
        this.activity = activityDPImageShow;
    }

    @Override
    public final void onResponse(Object response) {
        ActivityDPImageShow imageShow = this.activity;
        JSONObject jsonObject = (JSONObject) response;
        Objects.requireNonNull(imageShow);
        try {
            String string = jsonObject.getString("s");
            String str = "";
            // A value of length 0 or 1 is not decrypted, which leaves str empty so nothing is
            // stored.
            if (string.length() > 1) {
                str = new String(new DPCryptM().decrypt(string.trim()));
            }
            if (str.length() > 1) {
                // Trimmed before storing; apply() writes asynchronously while search3 starts right
                // away.
                PreferenceManager.getDefaultSharedPreferences(imageShow).edit().putString("pull2", str.trim()).apply();
            }
            imageShow.search3();
        } catch (Exception unused) {
            imageShow.search3();
        }
    }
}
