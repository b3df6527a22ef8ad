// Stand-in for PRDownloader's com.downloader.OnProgressListener (PRDownloader is not served).
package com.downloader;

/** Hears how far a download has come. */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
