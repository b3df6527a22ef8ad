// Stand-in for PRDownloader's com.downloader.PRDownloader (PRDownloader is not served): a small
// working replacement that downloads over HttpURLConnection; it needs no initialize call.
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

/** Entry point: describes a download of a URL into dirPath/fileName. */
public final class PRDownloader {

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
