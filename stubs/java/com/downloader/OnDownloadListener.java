// Stand-in for PRDownloader's com.downloader.OnDownloadListener (PRDownloader is not served).
package com.downloader;

/** Hears how a download ended. */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
