/*
 * Downloads one file from a URL to a given directory and name on a background thread, while a
 * non-cancelable dialog shows the percent done. doInBackground first asks the server for the
 * length, then streams the body to disk. It returns "ok" on success, or the empty string on any
 * failure or non-200 reply. onPostExecute then either has the media scanner index the file or
 * passes the same URL to the system DownloadManager. Either way it shows a toast, closes the
 * dialog and finishes the activity.
 */
package video.downloader.storydownloader.dp_download.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.helper.AppUtils;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public class TaskVelnoDor extends AsyncTask<String, Integer, String> {
    /**
     * Supplies the dialog, strings, toasts and DownloadManager, and is finished in onPostExecute
     * on every path.
     */
    public final ActivityDPImageShow activityDPImageShow;
    /**
     * Created in onPreExecute; onProgressUpdate and onPostExecute rely on it, which holds because
     * AsyncTask always runs onPreExecute first.
     */
    public ProgressDialog dialog;
    public final String mFilePath;
    /**
     * Not final because doInBackground sets it from urls[0]; onPostExecute reads it again for the
     * fallback download.
     */
    public String mUrl;
    public final String mDirectory;
    public final String mFileName;
    public final SharedPreferences preferences;

    public TaskVelnoDor(ActivityDPImageShow activityDPImageShow, String mDirectory, String mFileName) {
        this.activityDPImageShow = activityDPImageShow;
        this.mFilePath = mDirectory + File.separator + mFileName;
        // The path is recorded before the file exists, so it is listed even when no bytes are ever
        // written there.
        AppUtils.addRecentFile(new File(this.mFilePath));
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activityDPImageShow);
        this.mDirectory = mDirectory;
        this.mFileName = mFileName;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.dialog = new ProgressDialog(this.activityDPImageShow);
        this.dialog.setMessage(this.activityDPImageShow.getString(R.string.strPleaseWait));
        // The user cannot dismiss it, so it stays up until onPostExecute closes it.
        this.dialog.setCancelable(false);
        this.dialog.show();
    }

    @Override
    public String doInBackground(String... urls) {
        String result = "";
        // At least one URL is required; urls[0] is read before the try, so an empty argument array
        // throws out of the task. Any extra URLs are ignored.
        this.mUrl = urls[0];
        try {
            URL url = new URL(this.mUrl);
            // First connection only reads the content length
            HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // getContentLength is -1 when the server sends no length, and that turns off the
            // progress updates below.
            int contentLength = httpURLConnection.getContentLength();
            httpURLConnection.disconnect();
            HttpURLConnection downloadConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Five seconds to connect; the connection is opened implicitly by getResponseCode
            // below.
            downloadConnection.setConnectTimeout(5000);
            downloadConnection.setRequestMethod("GET");
            downloadConnection.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
            downloadConnection.setRequestProperty("Accept-Language", "en-US,en");
            downloadConnection.setRequestProperty("Charset", "UTF-8");
            // Uses the user_agent preference, falling back to the fixed string when it is unset.
            downloadConnection.setRequestProperty("User-Agent", this.preferences.getString("user_agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:1.9) Gecko"));
            downloadConnection.setRequestProperty("Connection", "Keep-Alive");
            // Any status other than 200 skips the write and returns the empty string, which sends
            // onPostExecute to the DownloadManager fallback.
            if (downloadConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // try-with-resources closes both streams and finally disconnects, even when a read
                // or write throws; the exception then lands in the outer catch, and a partly
                // written file stays at mFilePath.
                try (InputStream inputStream = downloadConnection.getInputStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(this.mFilePath)) {
                    byte[] buffer = new byte[1024];
                    int total = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        total += read;
                        // The percent uses int arithmetic: for a 250000-byte file after 100000
                        // bytes it is 10000000 / 250000 = 40. total * 100 stays within int range
                        // only while total is below 21474837 bytes.
                        if (contentLength > 0) {
                            publishProgress(new Integer[]{total * 100 / contentLength});
                        }
                    }
                } finally {
                    downloadConnection.disconnect();
                }
                return "ok";
            }
        } catch (Exception e) {
        }
        // Empty on a non-200 reply or on any exception, including a malformed URL.
        return result;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // Any non-empty result counts as success; only "" leads to the DownloadManager fallback.
        if (!result.equals("")) {
            String filePath = this.mFilePath;
            try {
                File file = new File(filePath);
                // Asks the media scanner to index the saved file so media apps can list it; no
                // completion callback is given.
                MediaScannerConnection.scanFile(this.activityDPImageShow, new String[]{file.toString()}, new String[]{file.getName()}, null);
            } catch (Exception e) {
            }
            ActivityDPImageShow activity = this.activityDPImageShow;
            // Duration 1 is Toast.LENGTH_LONG, passed as a raw int, hence the WrongConstant
            // suppression.
            Toast.makeText(activity, activity.getString(R.string.strImageDownloaded), 1).show();
        } else {
            // Direct download failed, hand the file over to the system download manager
            try {
                Context context = this.activityDPImageShow;
                String url = this.mUrl;
                String directory = this.mDirectory;
                String fileName = this.mFileName;
                // Only spaces are escaped to %20 before parsing; every other character is passed
                // through as it is.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.replaceAll(" ", "%20")));
                // Sends the cookies that the app's CookieManager holds for this URL with the
                // system download request.
                request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
                request.setDescription("Downloading file...");
                request.setTitle(fileName);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Targets the same path as the direct attempt, where a partly written file from
                // that attempt may already sit.
                request.setDestinationUri(Uri.fromFile(new File(directory + File.separator + fileName)));
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // When the service is unavailable nothing is queued, yet the queued-download toast
                // below still shows.
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                }
                ActivityDPImageShow activity = this.activityDPImageShow;
                Toast.makeText(activity, activity.getString(R.string.strImageDownloadedBar), 1).show();
            } catch (Exception e) {
                ActivityDPImageShow activity = this.activityDPImageShow;
                // Any failure while building or queuing the request ends in this short error
                // toast; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getString(R.string.error_occurred), 0).show();
            }
        }
        // Runs on every path, so the dialog closes and the activity finishes whether the file was
        // saved, queued or neither.
        this.dialog.dismiss();
        this.activityDPImageShow.finish();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        ProgressDialog progressDialog = this.dialog;
        // The message becomes the wait string, a space, then the latest percent followed by a
        // percent sign.
        progressDialog.setMessage(this.activityDPImageShow.getString(R.string.strPleaseWait) + " " + values[0] + "%");
    }
}
