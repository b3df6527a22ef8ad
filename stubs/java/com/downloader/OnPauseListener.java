// Stand-in for PRDownloader's com.downloader.OnPauseListener (PRDownloader is not served).
package com.downloader;

/** Hears that a download was paused. */
public interface OnPauseListener {

    void onPause();
}
