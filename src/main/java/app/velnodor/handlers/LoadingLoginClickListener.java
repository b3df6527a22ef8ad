/*
 * Dialog button handler that opens ActivityLoginAuth from ActivityDPLoading for a result, with the
 * boolean extra "LogIn" set to true.
 */
package app.velnodor.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.Objects;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;
import video.downloader.storydownloader.dp_download.activities.ActivityLoginAuth;

public final class LoadingLoginClickListener implements DialogInterface.OnClickListener {
    public final ActivityDPLoading activity;

    public LoadingLoginClickListener(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ComponentActivity login = this.activity;
        Objects.requireNonNull(login);
        Intent intent = new Intent(login, ActivityLoginAuth.class);
        intent.putExtra("LogIn", true);
        // The loading activity's onActivityResult has to check for request code 10 to recognize
        // this return; the dialog itself is not dismissed here.
        login.startActivityForResult(intent, 10);
    }
}
