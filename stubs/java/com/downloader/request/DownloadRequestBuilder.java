// Stand-in for PRDownloader's com.downloader.request.DownloadRequestBuilder (PRDownloader is not
// served).
package com.downloader.request;

/** Holds what a download fetches and where it writes. */
public class DownloadRequestBuilder {

    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
