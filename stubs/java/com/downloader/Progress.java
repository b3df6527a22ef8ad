// Stand-in for PRDownloader's com.downloader.Progress (PRDownloader is not served).
package com.downloader;

/** Bytes written so far and the size of the whole file (-1 when the server does not say). */
public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + "}";
    }
}
