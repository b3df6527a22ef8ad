// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener (PRDownloader is not served).
package com.downloader;

/** Hears that a download started or resumed. */
public interface OnStartOrResumeListener {

    void onStartOrResume();
}
