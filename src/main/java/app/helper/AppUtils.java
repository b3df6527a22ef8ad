/*
 * Static helpers and shared mutable state: counters and flags that other classes read and change,
 * a recent-file list kept as JSON in VideoApplication's preferences, and MIME, network,
 * installed-package and empty-string checks. Both recent-file writers follow the same cycle. They
 * decode the stored list, edit it, trim it, and write it back with apply(). Each call decodes the
 * stored list again rather than holding it in memory.
 */
package app.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import video.downloader.storydownloader.application_class.VideoApplication;

public abstract class AppUtils {
    /**
     * Computed once when the class loads, and ends with a slash so a file name can be appended
     * directly.
     */
    public static final String downloadFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Facebook_Saver/";
    public static String mediaSource;
    public static int sessionCount;
    public static int clickCount = 0;
    public static boolean ratingShown = false;
    public static boolean appOpenAdShown = false;
    public static boolean adsEnabled = true;
    public static boolean interstitialEnabled = true;
    public static String currentFileName = "";

    public static ArrayList<String> getRecentFiles() {
        // Decodes the list stored under the recent-file key; callers guard against a null result
        // by starting from an empty list.
        return new Gson().fromJson(VideoApplication.prefs.getString("video.downloader.storydownloader_recent_file", ""), new StringListTypeToken().getType());
    }

    public static void addRecentFile(File file) {
        // When a list is stored, it is read and decoded twice here, once for the null check and
        // once for the value.
        ArrayList recentFiles = getRecentFiles() == null ? new ArrayList() : getRecentFiles();
        // Removing first and then inserting at index 0 keeps each path once and moves a re-added
        // file to the front.
        recentFiles.remove(file.getAbsolutePath());
        recentFiles.add(0, file.getAbsolutePath());
        ArrayList savedFiles = new ArrayList();
        // A list that reaches 21 entries after the insert is cut to its newest 10; with 20 or
        // fewer all are kept, so the stored list never exceeds 20 through this method.
        savedFiles.addAll(recentFiles.size() >= 21 ? recentFiles.subList(0, 10) : recentFiles);
        VideoApplication.prefsEditor.putString("video.downloader.storydownloader_recent_file", new Gson().toJson(savedFiles));
        VideoApplication.prefsEditor.apply();
    }

    public static String getMimeType(String str) {
        // A null extension gives null; otherwise the result is whatever MimeTypeMap maps the
        // extension to, which may also be null.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        if (fileExtensionFromUrl != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        // True only when an active network exists and reports itself connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /** Whether the package is installed on this device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws when the package is not found, so any exception is read as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNullOrEmpty(String str) {
        // The literal text "null" or "0", in any case, also counts as empty, so
        // isNullOrEmpty("NULL") and isNullOrEmpty("0") are both true.
        return str == null || str.length() == 0 || str.equalsIgnoreCase("null") || str.equalsIgnoreCase("0");
    }

    public static void removeRecentFile(File file) {
        // Applies the same trim as addRecentFile but inserts nothing; a path not in the list
        // leaves it as it was, apart from the trim.
        ArrayList recentFiles = getRecentFiles() == null ? new ArrayList() : getRecentFiles();
        recentFiles.remove(file.getAbsolutePath());
        ArrayList savedFiles = new ArrayList();
        savedFiles.addAll(recentFiles.size() >= 21 ? recentFiles.subList(0, 10) : recentFiles);
        VideoApplication.prefsEditor.putString("video.downloader.storydownloader_recent_file", new Gson().toJson(savedFiles));
        VideoApplication.prefsEditor.apply();
    }
}
