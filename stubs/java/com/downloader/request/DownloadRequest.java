// Stand-in for PRDownloader's com.downloader.request.DownloadRequest (PRDownloader is not served):
// fetches the URL on a background thread through HttpURLConnection, following redirects, writes
// dirPath/fileName and reports to its listeners on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/** One download; {@link #start} runs it. */
public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final int MAX_REDIRECTS = 10;
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private int downloadId;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Kept for the caller's sake: this replacement has no pause, so it is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download on a background thread and returns its id. */
    public int start(OnDownloadListener listener) {
        // Each start takes the next number from a per-process counter, so starting the same url,
        // dirPath and fileName twice gives two different ids. PRDownloader instead derives the id
        // from those three values, so a repeated download gets the same id.
        downloadId = NEXT_ID.getAndIncrement();
        Thread thread = new Thread(() -> run(listener), "PRDownloader-" + downloadId);
        thread.setDaemon(true);
        thread.start();
        return downloadId;
    }

    private void run(OnDownloadListener listener) {
        post(() -> {
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
        HttpURLConnection connection = null;
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        try {
            connection = open(url);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Error error = new Error(true, code, readError(connection), null);
                post(() -> listener.onError(error));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(dirPath);
            if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("Cannot create " + dir);
            }
            long written = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress(written, total);
                    }
                }
            }
            reportProgress(written, total);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot rename " + temp + " to " + target);
            }
            post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            temp.delete();
            Error error = new Error(false, 0, null, e);
            post(() -> listener.onError(error));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Opens the URL, following redirects also across http and https. */
    private static HttpURLConnection open(String address) throws IOException {
        URL current = new URL(address);
        for (int i = 0; ; i++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            boolean redirect = code == 301 || code == 302 || code == 303 || code == 307 || code == 308;
            if (!redirect || location == null || i >= MAX_REDIRECTS) {
                return connection;
            }
            connection.disconnect();
            current = new URL(current, location);
        }
    }

    private static String readError(HttpURLConnection connection) {
        try (InputStream err = connection.getErrorStream()) {
            if (err == null) {
                return connection.getResponseMessage();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = err.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            return e.toString();
        }
    }

    private void reportProgress(long current, long total) {
        Progress progress = new Progress(current, total);
        post(() -> {
            if (onProgressListener != null) {
                onProgressListener.onProgress(progress);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
