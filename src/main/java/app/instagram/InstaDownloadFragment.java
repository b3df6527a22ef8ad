/*
 * Downloads the media of a pasted Instagram link and, once the user is logged in, lists the
 * stories of followed accounts. submitUrl checks the link's host, fetchPostData drops the query
 * and asks StoryRepository for the post's JSON with a cookie built from the stored user_id and
 * session_id, and downloadCallback parses the reply and puts each item whose file is not yet in
 * downloadDir into downloadQueue. It then starts MultiFileDownloadTask or SingleFileDownloadTask;
 * both read only downloadQueue, never their arguments, and write into downloadDir. In
 * onPostExecute they clear a non-empty queue together with photoUrl and videoUrl and show the file
 * saved last in the result card. context is set in onAttach and must exist before onCreateView or
 * any network check runs; when the IsInstaLogin preference is true, loadStoryTray fills a
 * horizontal user list through storyTrayCallback.
 */
package app.instagram;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.DisplayResource_Model;
import video.downloader.storydownloader.model.Download_Model;
import video.downloader.storydownloader.model.EdgeSidecarToChildren_Model;
import video.downloader.storydownloader.model.Edge_Model;
import video.downloader.storydownloader.model.FullDetailModel_Model;
import video.downloader.storydownloader.model.Model_Json;
import video.downloader.storydownloader.model.Response_Model;
import video.downloader.storydownloader.model.Story_Model;
import video.downloader.storydownloader.model.Tray_Model;

import app.helper.AppUtils;
import app.network.AppPreferences;
import app.network.StoryRepository;
import app.status.InstaStoryAdapter;
import app.status.TrayUserAdapter;

/**
 * All fields are public and shared between the observers, the click listeners and the two download
 * tasks, whose doInBackground writes downloadDirPath and downloadedFileName from a background
 * thread.
 */
public class InstaDownloadFragment extends Fragment {
    public ImageView img;
    public ImageView play;
    public Context context;
    public LottieAnimationView loadingAnimation;
    /**
     * The login bottom sheet is built once in onCreateView. onError opens it for users who are not
     * logged in.
     */
    public BottomSheetDialog loginDialog;
    public View loginSheetView;
    public SharedPreferences linkPrefs;
    /**
     * A new editor is taken from linkPrefs before each write and applied at once, so no edit is
     * left pending across calls.
     */
    public SharedPreferences.Editor linkEditor;
    public Dialog alertDialog;
    public ClipboardManager clipboard;
    /**
     * This holds the shared StoryRepository instance set in onCreateView. fetchPostData and
     * loadStoryTray request nothing while it is null.
     */
    public StoryRepository apiClient;
    /**
     * This is the name of the last file a task finished, joined with downloadDirPath to build the
     * saved path. MultiFileDownloadTask resets it to empty at the start of each run, while
     * SingleFileDownloadTask only sets it after a successful copy.
     */
    public String downloadedFileName;
    /**
     * Copied from downloadDir after each finished file, this field stays null until the first
     * download of this fragment completes.
     */
    public String downloadDirPath;
    public TextView tvViewStories;
    public TextView txt_nodata;
    public TextView txtName;
    public ImageView tvLogin;
    /**
     * The result card is made visible by the tasks' onPostExecute after a save, and by onResume
     * while savedFilePath still exists.
     */
    public CardView dialog;
    public EditText etText;
    public RecyclerView rvUserList;
    public RecyclerView rvStories;
    public ImageView switchLogin;
    public ProgressBar loadingBar;
    /**
     * Both adapters are replaced with new instances on each usable result instead of being updated
     * in place.
     */
    public TrayUserAdapter trayAdapter;
    public InstaStoryAdapter storyAdapter;
    /**
     * photoUrl and videoUrl hold the last photo and video URL met while parsing, and an empty
     * string means none. The decision code picks the video path whenever videoUrl is not empty, so
     * the fields are reset after a task starts and again in onPostExecute.
     */
    public String photoUrl = "";
    public String videoUrl = "";
    /**
     * This is the full path of the last saved file; onResume uses it to show or hide the result
     * card.
     */
    public String savedFilePath = "";
    public String clipboardLink = "";
    /**
     * This is the trimmed link that last opened the login sheet in onError. It keeps the same
     * failing link from opening the sheet again.
     */
    public String lastLink = "";
    /**
     * The trailing slash matters because both tasks build file paths by plain concatenation,
     * downloadDir plus the item name.
     */
    public final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/Download/All Video Downloader/Insta_Saver/";
    /**
     * These are pending items, each with a URL, a file name and a photo or video type. onNext adds
     * only items whose file does not exist yet, the tasks read them by index, and onPostExecute
     * clears the list.
     */
    public final ArrayList<Download_Model> downloadQueue = new ArrayList<>();
    /**
     * This flag keeps at most one no-internet dialog open: showNoInternetDialog checks it first
     * and sets it only after the dialog is shown.
     */
    public boolean noInternetShown = false;
    /**
     * This is the same folder as downloadDir without the trailing slash, used for mkdirs and
     * listFiles.
     */
    public final File downloadFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/Download/All Video Downloader/Insta_Saver");
    public boolean useInstagramCom = false;
    /**
     * This holds the profile_url read by the instagram.com branch of onNext until that branch
     * starts a download or reports the file as saved.
     */
    public String pendingMediaUrl = "";

    /**
     * The observer receives the JSON of one post link. onNext first honours the instagram.com
     * flag, otherwise reads the graphql shortcode_media shape, and if that throws for any reason
     * retries the same JSON as the items-based Model_Json shape. Every branch queues an item only
     * when no file with its name is in downloadDir, and then lets the chosen task download the
     * queue.
     */
    public final ResponseCallback downloadCallback = new ResponseCallback() {
        @Override
        public void onNext(JsonElement jsonElement) {
            // The flag is set only by submitUrl for the bare host "instagram.com". It selects a
            // response whose useful part is graphql.user_media.profile_url, and it serves this one
            // response only, whether or not that URL is in it.
            if (getUseInstagramCom(InstaDownloadFragment.this)) {
                setUseInstagramCom(InstaDownloadFragment.this, false);
                InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                try {
                    Type type = new FacebookResponseHandler(this).getType();
                    Response_Model data = (Response_Model) new Gson().fromJson(jsonElement.toString(), type);
                    // If graphql or user_media is missing, nothing is queued and no message is
                    // shown; the loading animation was already hidden above.
                    if (data != null && data.getGraphql() != null && data.getGraphql().getUser_media() != null) {
                        setPendingMediaUrl(InstaDownloadFragment.this, data.getGraphql().getUser_media().getProfile_url());
                        Download_Model model = new Download_Model();
                        model.setPath(getPendingMediaUrl(InstaDownloadFragment.this));
                        // The file name is the last path segment of the URL without its query, so
                        // pendingMediaUrl must be set before this line for the name and the
                        // existence check below to match.
                        model.setName(InstaDownloadFragment.this.photoFileName(getPendingMediaUrl(InstaDownloadFragment.this)));
                        model.setType("photo");
                        // Same null rule as the other listFiles calls. In this branch only
                        // JsonParseException is caught, so a NullPointerException here leaves onNext
                        // without being handled.
                        File[] files = InstaDownloadFragment.this.downloadFolder.listFiles();
                        Objects.requireNonNull(files);
                        // A non-empty folder may already hold a file with this name, so the target
                        // is checked. An empty folder cannot, so the branch after this if
                        // downloads at once.
                        if (files.length != 0) {
                            File fileName = new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.photoFileName(getPendingMediaUrl(InstaDownloadFragment.this)));
                            if (!fileName.exists()) {
                                InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                                if (isConnectedFor(InstaDownloadFragment.this)) {
                                    SingleFileDownloadTask singleFileDownloadTask = new SingleFileDownloadTask();
                                    String[] args = new String[3];
                                    args[0] = getPendingMediaUrl(InstaDownloadFragment.this);
                                    args[1] = InstaDownloadFragment.this.downloadDir;
                                    args[2] = InstaDownloadFragment.this.photoFileName(getPendingMediaUrl(InstaDownloadFragment.this));
                                    // The model is queued before execute because
                                    // SingleFileDownloadTask fetches downloadQueue.get(0); the
                                    // args only repeat the same URL, folder and name.
                                    InstaDownloadFragment.this.downloadQueue.add(model);
                                    singleFileDownloadTask.execute(args);
                                    // pendingMediaUrl is cleared once the task starts. The
                                    // empty-folder path below leaves it set.
                                    setPendingMediaUrl(InstaDownloadFragment.this, "");
                                    return;
                                }
                                Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                                return;
                            }
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            // AppUtils.ratingShown is a shared static flag that both tasks set to
                            // true in onPostExecute. While it is true, the saved case returns
                            // without a toast and pendingMediaUrl keeps its value.
                            if (AppUtils.ratingShown) {
                                return;
                            }
                            AppUtils.ratingShown = true;
                            setPendingMediaUrl(InstaDownloadFragment.this, "");
                            Toast.makeText(InstaDownloadFragment.this.context, "Already Downloaded", 0).show();
                            return;
                        }
                        InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                        // An empty folder cannot hold the file, so the item is downloaded with no
                        // existence check.
                        if (isConnectedFor(InstaDownloadFragment.this)) {
                            SingleFileDownloadTask singleFileDownloadTask = new SingleFileDownloadTask();
                            String[] args = new String[3];
                            args[0] = getPendingMediaUrl(InstaDownloadFragment.this);
                            args[1] = InstaDownloadFragment.this.downloadDir;
                            args[2] = InstaDownloadFragment.this.photoFileName(getPendingMediaUrl(InstaDownloadFragment.this));
                            InstaDownloadFragment.this.downloadQueue.add(model);
                            singleFileDownloadTask.execute(args);
                            return;
                        }
                        Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                    }
                } catch (JsonParseException e2) {
                    e2.printStackTrace();
                }
            } else {
                try {
                    // Any exception in this try moves control to the catch at its end, which
                    // parses the same JSON again as Model_Json. That includes a
                    // NullPointerException when graphql or shortcode_media is absent.
                    Type type = new InstaResponseHandler(this).getType();
                    Response_Model data2 = (Response_Model) new Gson().fromJson(jsonElement.toString(), type);
                    // A non-null sidecar marks a carousel post with several children. Null means a
                    // single photo or video, handled in the else branch further down.
                    EdgeSidecarToChildren_Model edgeSidecarToChildren = data2.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                    if (edgeSidecarToChildren != null) {
                        List<Edge_Model> edges = edgeSidecarToChildren.getEdges();
                        // Each child overwrites videoUrl or photoUrl, so after the loop they hold
                        // the last video child and the last photo child. For example, children
                        // photo A, video B and photo C, none saved, queue three items and leave
                        // videoUrl = B and photoUrl = C.
                        for (int j2 = 0; j2 < edges.size(); j2++) {
                            if (edges.get(j2).getNode().isIs_video()) {
                                InstaDownloadFragment.this.videoUrl = edges.get(j2).getNode().getVideo_url();
                                if (!new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl)).exists()) {
                                    Download_Model download_Model = new Download_Model();
                                    download_Model.setPath(InstaDownloadFragment.this.videoUrl);
                                    download_Model.setName(InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl));
                                    download_Model.setType("video");
                                    InstaDownloadFragment.this.downloadQueue.add(download_Model);
                                }
                            } else {
                                // The last display resource is used as the photo source
                                InstaDownloadFragment.this.photoUrl = ((DisplayResource_Model) edges.get(j2).getNode().getDisplay_resources()
                                        .get(edges.get(j2).getNode().getDisplay_resources().size() - 1)).getSrc();
                                if (!new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl)).exists()) {
                                    Download_Model download_Model2 = new Download_Model();
                                    download_Model2.setPath(InstaDownloadFragment.this.photoUrl);
                                    download_Model2.setType("photo");
                                    download_Model2.setName(InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl));
                                    InstaDownloadFragment.this.downloadQueue.add(download_Model2);
                                }
                            }
                        }
                        // listFiles returns null when the folder is missing or unreadable.
                        // requireNonNull then throws, and control goes to the Model_Json fallback.
                        File[] files = InstaDownloadFragment.this.downloadFolder.listFiles();
                        Objects.requireNonNull(files);
                        // With an empty folder nothing is saved yet, so the multi-file task
                        // downloads the whole queue; the URL and name in args are not read by it.
                        if (files.length == 0) {
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            if (isConnectedFor(InstaDownloadFragment.this)) {
                                MultiFileDownloadTask multiFileDownloadTask = new MultiFileDownloadTask();
                                String[] args = new String[3];
                                args[0] = InstaDownloadFragment.this.videoUrl;
                                args[1] = InstaDownloadFragment.this.downloadDir;
                                args[2] = InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl);
                                multiFileDownloadTask.execute(args);
                                return;
                            }
                            Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                            return;
                        }
                        File photoFile = new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl));
                        File videoFile = new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl));
                        // The decision below looks at the last video file, or at the last photo
                        // file when there is no video, and at the queue: any new carousel item
                        // queued starts the download even when that last file is already saved.
                        if (InstaDownloadFragment.this.videoUrl.equals("")) {
                            if (!photoFile.exists() || InstaDownloadFragment.this.downloadQueue.size() != 0) {
                                InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                                if (isConnectedFor(InstaDownloadFragment.this)) {
                                    MultiFileDownloadTask multiFileDownloadTask = new MultiFileDownloadTask();
                                    String[] args = new String[3];
                                    args[0] = InstaDownloadFragment.this.photoUrl;
                                    args[1] = InstaDownloadFragment.this.downloadDir;
                                    args[2] = InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl);
                                    multiFileDownloadTask.execute(args);
                                    // Only photoUrl is cleared here; onPostExecute clears both URL
                                    // fields again once the run ends.
                                    InstaDownloadFragment.this.photoUrl = "";
                                    return;
                                }
                                Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                                return;
                            }
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            // The URL is cleared either way, so the next post is judged on its own.
                            // AppUtils.ratingShown works as a one-shot guard for the toast: while it
                            // is false the toast shows, once it is true this returns silently.
                            InstaDownloadFragment.this.photoUrl = "";
                            if (AppUtils.ratingShown) {
                                return;
                            }
                            AppUtils.ratingShown = true;
                            Toast.makeText(InstaDownloadFragment.this.context, "Already Downloaded", 0).show();
                        } else if (videoFile.exists() && InstaDownloadFragment.this.downloadQueue.size() == 0) {
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            InstaDownloadFragment.this.videoUrl = "";
                            if (AppUtils.ratingShown) {
                                return;
                            }
                            AppUtils.ratingShown = true;
                            Toast.makeText(InstaDownloadFragment.this.context, "Already Downloaded", 0).show();
                        } else {
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            if (isConnectedFor(InstaDownloadFragment.this)) {
                                MultiFileDownloadTask multiFileDownloadTask = new MultiFileDownloadTask();
                                String[] args = new String[3];
                                args[0] = InstaDownloadFragment.this.videoUrl;
                                args[1] = InstaDownloadFragment.this.downloadDir;
                                args[2] = InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl);
                                multiFileDownloadTask.execute(args);
                                InstaDownloadFragment.this.videoUrl = "";
                                return;
                            }
                            Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                        }
                    } else {
                        // For a single post, is_video picks video_url and otherwise a photo is
                        // taken from display_resources. Only a missing file is queued, so the
                        // queue ends with zero or one item.
                        if (data2.getGraphql().getShortcode_media().isIs_video()) {
                            InstaDownloadFragment.this.videoUrl = data2.getGraphql().getShortcode_media().getVideo_url();
                            if (!new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl)).exists()) {
                                Download_Model download_Model3 = new Download_Model();
                                download_Model3.setPath(InstaDownloadFragment.this.videoUrl);
                                download_Model3.setType("video");
                                download_Model3.setName(InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl));
                                InstaDownloadFragment.this.downloadQueue.add(download_Model3);
                            }
                        } else {
                            // Index size - 1 picks the last entry. An empty list makes get(-1)
                            // throw, which sends control to the Model_Json fallback.
                            InstaDownloadFragment.this.photoUrl = ((DisplayResource_Model) data2.getGraphql().getShortcode_media().getDisplay_resources()
                                    .get(data2.getGraphql().getShortcode_media().getDisplay_resources().size() - 1)).getSrc();
                            if (!new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl)).exists()) {
                                Download_Model download_Model4 = new Download_Model();
                                download_Model4.setPath(InstaDownloadFragment.this.photoUrl);
                                download_Model4.setType("photo");
                                download_Model4.setName(InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl));
                                InstaDownloadFragment.this.downloadQueue.add(download_Model4);
                            }
                        }
                        File[] files = InstaDownloadFragment.this.downloadFolder.listFiles();
                        Objects.requireNonNull(files);
                        // SingleFileDownloadTask also ignores its arguments and fetches only
                        // downloadQueue.get(0). If the queue is empty because the file already
                        // exists, that get throws inside doInBackground, it returns the error, and
                        // onPostExecute says the download failed.
                        if (files.length == 0) {
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            if (isConnectedFor(InstaDownloadFragment.this)) {
                                SingleFileDownloadTask singleFileDownloadTask = new SingleFileDownloadTask();
                                String[] args = new String[3];
                                args[0] = InstaDownloadFragment.this.videoUrl;
                                args[1] = InstaDownloadFragment.this.downloadDir;
                                args[2] = InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl);
                                singleFileDownloadTask.execute(args);
                                return;
                            }
                            Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                            return;
                        }
                        File photoFile = new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl));
                        File videoFile = new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl));
                        // A single post queues its one item exactly when the file is missing, so
                        // the file check alone decides here, with no look at the queue.
                        if (InstaDownloadFragment.this.videoUrl.equals("")) {
                            if (!photoFile.exists()) {
                                InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                                if (isConnectedFor(InstaDownloadFragment.this)) {
                                    SingleFileDownloadTask singleFileDownloadTask = new SingleFileDownloadTask();
                                    String[] args = new String[3];
                                    args[0] = InstaDownloadFragment.this.photoUrl;
                                    args[1] = InstaDownloadFragment.this.downloadDir;
                                    args[2] = InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl);
                                    singleFileDownloadTask.execute(args);
                                    InstaDownloadFragment.this.photoUrl = "";
                                    return;
                                }
                                Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                                return;
                            }
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            InstaDownloadFragment.this.photoUrl = "";
                            if (AppUtils.ratingShown) {
                                return;
                            }
                            AppUtils.ratingShown = true;
                            Toast.makeText(InstaDownloadFragment.this.context, "Already Downloaded", 0).show();
                        } else if (videoFile.exists()) {
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            InstaDownloadFragment.this.videoUrl = "";
                            if (AppUtils.ratingShown) {
                                return;
                            }
                            AppUtils.ratingShown = true;
                            Toast.makeText(InstaDownloadFragment.this.context, "Already Downloaded", 0).show();
                        } else {
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            if (isConnectedFor(InstaDownloadFragment.this)) {
                                SingleFileDownloadTask singleFileDownloadTask = new SingleFileDownloadTask();
                                String[] args = new String[3];
                                args[0] = InstaDownloadFragment.this.videoUrl;
                                args[1] = InstaDownloadFragment.this.downloadDir;
                                args[2] = InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl);
                                singleFileDownloadTask.execute(args);
                                InstaDownloadFragment.this.videoUrl = "";
                                return;
                            }
                            Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                        }
                    }
                } catch (Exception e1) {
                    // Fall back to the items-based response format
                    try {
                        // The reply is read as a list of items. An item with carousel_media is
                        // walked media by media; otherwise the item itself is used. A non-null
                        // video_versions list makes it a video taken from the first version's URL,
                        // and otherwise the first image_versions2 candidate's URL is used. Later
                        // entries overwrite photoUrl and videoUrl, and only missing files are
                        // queued.
                        Type type = new JsonModelHandler(this).getType();
                        Model_Json data3 = (Model_Json) new Gson().fromJson(jsonElement.toString(), type);
                        for (int i3 = 0; i3 < data3.getItems().size(); i3++) {
                            if (data3.getItems().get(i3).getCarousel_media() != null) {
                                for (int i4 = 0; i4 < data3.getItems().get(i3).getCarousel_media().size(); i4++) {
                                    if (data3.getItems().get(i3).getCarousel_media().get(i4).getVideo_versions() != null) {
                                        InstaDownloadFragment.this.videoUrl = data3.getItems().get(i3).getCarousel_media().get(i4).getVideo_versions().get(0).getUrl();
                                        if (!new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl)).exists()) {
                                            Download_Model download_Model5 = new Download_Model();
                                            download_Model5.setPath(InstaDownloadFragment.this.videoUrl);
                                            download_Model5.setType("video");
                                            download_Model5.setName(InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl));
                                            InstaDownloadFragment.this.downloadQueue.add(download_Model5);
                                        }
                                    } else {
                                        InstaDownloadFragment.this.photoUrl = data3.getItems().get(i3).getCarousel_media().get(i4).getImage_versions2().getCandidates().get(0).getUrl();
                                        if (!new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl)).exists()) {
                                            Download_Model download_Model6 = new Download_Model();
                                            download_Model6.setPath(InstaDownloadFragment.this.photoUrl);
                                            download_Model6.setType("photo");
                                            download_Model6.setName(InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl));
                                            InstaDownloadFragment.this.downloadQueue.add(download_Model6);
                                        }
                                    }
                                }
                            } else {
                                if (data3.getItems().get(i3).getVideo_versions() != null) {
                                    InstaDownloadFragment.this.videoUrl = data3.getItems().get(i3).getVideo_versions().get(0).getUrl();
                                    if (!new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl)).exists()) {
                                        Download_Model download_Model7 = new Download_Model();
                                        download_Model7.setPath(InstaDownloadFragment.this.videoUrl);
                                        download_Model7.setType("video");
                                        download_Model7.setName(InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl));
                                        InstaDownloadFragment.this.downloadQueue.add(download_Model7);
                                    }
                                } else {
                                    InstaDownloadFragment.this.photoUrl = data3.getItems().get(i3).getImage_versions2().getCandidates().get(0).getUrl();
                                    if (!new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl)).exists()) {
                                        Download_Model download_Model8 = new Download_Model();
                                        download_Model8.setPath(InstaDownloadFragment.this.photoUrl);
                                        download_Model8.setType("photo");
                                        download_Model8.setName(InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl));
                                        InstaDownloadFragment.this.downloadQueue.add(download_Model8);
                                    }
                                }
                            }
                        }
                        // The decision mirrors the carousel one, but the task is chosen by queue
                        // size. More than one item uses MultiFileDownloadTask, and one or none
                        // uses SingleFileDownloadTask.
                        File photoFile = new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl));
                        File videoFile = new File(InstaDownloadFragment.this.downloadDir, InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl));
                        if (InstaDownloadFragment.this.videoUrl.equals("")) {
                            // Nothing is fetched only if the last photo exists and nothing was
                            // queued. For a two-photo carousel whose second photo is saved but
                            // first is not, the queue holds one item, so the single-file task
                            // below fetches the first photo.
                            if (photoFile.exists() && InstaDownloadFragment.this.downloadQueue.size() == 0) {
                                InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                                InstaDownloadFragment.this.photoUrl = "";
                                if (!AppUtils.ratingShown) {
                                    AppUtils.ratingShown = true;
                                    Toast.makeText(InstaDownloadFragment.this.context, "Already Downloaded", 0).show();
                                }
                            } else {
                                InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                                if (isConnectedFor(InstaDownloadFragment.this)) {
                                    if (InstaDownloadFragment.this.downloadQueue.size() > 1) {
                                        MultiFileDownloadTask multiFileDownloadTask = new MultiFileDownloadTask();
                                        String[] args = new String[3];
                                        args[0] = InstaDownloadFragment.this.photoUrl;
                                        args[1] = InstaDownloadFragment.this.downloadDir;
                                        // MultiFileDownloadTask takes its work from downloadQueue,
                                        // so the values passed in args do not change what is
                                        // fetched.
                                        args[2] = InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl);
                                        multiFileDownloadTask.execute(args);
                                    } else {
                                        SingleFileDownloadTask singleFileDownloadTask = new SingleFileDownloadTask();
                                        String[] args = new String[3];
                                        args[0] = InstaDownloadFragment.this.photoUrl;
                                        args[1] = InstaDownloadFragment.this.downloadDir;
                                        args[2] = InstaDownloadFragment.this.photoFileName(InstaDownloadFragment.this.photoUrl);
                                        singleFileDownloadTask.execute(args);
                                    }
                                    InstaDownloadFragment.this.photoUrl = "";
                                } else {
                                    Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                                }
                            }
                        } else if (videoFile.exists() && InstaDownloadFragment.this.downloadQueue.size() == 0) {
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            InstaDownloadFragment.this.videoUrl = "";
                            if (!AppUtils.ratingShown) {
                                AppUtils.ratingShown = true;
                                Toast.makeText(InstaDownloadFragment.this.context, "Already Downloaded", 0).show();
                            }
                        } else {
                            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                            if (isConnectedFor(InstaDownloadFragment.this)) {
                                if (InstaDownloadFragment.this.downloadQueue.size() > 1) {
                                    MultiFileDownloadTask multiFileDownloadTask = new MultiFileDownloadTask();
                                    String[] args = new String[3];
                                    args[0] = InstaDownloadFragment.this.videoUrl;
                                    args[1] = InstaDownloadFragment.this.downloadDir;
                                    args[2] = InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl);
                                    multiFileDownloadTask.execute(args);
                                } else {
                                    SingleFileDownloadTask singleFileDownloadTask = new SingleFileDownloadTask();
                                    String[] args = new String[3];
                                    args[0] = InstaDownloadFragment.this.videoUrl;
                                    args[1] = InstaDownloadFragment.this.downloadDir;
                                    args[2] = InstaDownloadFragment.this.videoFileName(InstaDownloadFragment.this.videoUrl);
                                    singleFileDownloadTask.execute(args);
                                }
                                InstaDownloadFragment.this.videoUrl = "";
                            } else {
                                Toast.makeText(InstaDownloadFragment.this.context, "Check Internet Connection", 0).show();
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // These two lines run after the fallback whether it succeeded or not, so the
                    // animation is hidden and the first parse error is printed either way.
                    InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                    e1.printStackTrace();
                }
            }
        }

        // A failed request clears the instagram.com flag, so the next response is parsed the
        // normal way. When IsInstaLogin is false, the trimmed link is stored under link_insta and
        // the login sheet opens, but only if lastLink is empty or differs from the current text. A
        // logged-in user gets the invalid-URL alert instead.
        @Override
        public void onError(Throwable th) {
            try {
                setUseInstagramCom(InstaDownloadFragment.this, false);
                InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                if (!Boolean.valueOf(AppPreferences.getInstance(InstaDownloadFragment.this.context).prefs.getBoolean("IsInstaLogin", false)).booleanValue()) {
                    if (InstaDownloadFragment.this.lastLink.equals("")) {
                        InstaDownloadFragment instaDownloadFragment = InstaDownloadFragment.this;
                        instaDownloadFragment.lastLink = instaDownloadFragment.etText.getText().toString().trim();
                        InstaDownloadFragment instaDownloadFragment2 = InstaDownloadFragment.this;
                        instaDownloadFragment2.linkEditor = instaDownloadFragment2.linkPrefs.edit();
                        InstaDownloadFragment.this.linkEditor.putString("link_insta", InstaDownloadFragment.this.etText.getText().toString().trim());
                        InstaDownloadFragment.this.linkEditor.apply();
                        InstaDownloadFragment.this.loginDialog.show();
                    } else if (!InstaDownloadFragment.this.lastLink.equals(InstaDownloadFragment.this.etText.getText().toString())) {
                        InstaDownloadFragment instaDownloadFragment3 = InstaDownloadFragment.this;
                        instaDownloadFragment3.lastLink = instaDownloadFragment3.etText.getText().toString().trim();
                        InstaDownloadFragment instaDownloadFragment4 = InstaDownloadFragment.this;
                        instaDownloadFragment4.linkEditor = instaDownloadFragment4.linkPrefs.edit();
                        InstaDownloadFragment.this.linkEditor.putString("link_insta", InstaDownloadFragment.this.etText.getText().toString().trim());
                        InstaDownloadFragment.this.linkEditor.apply();
                        InstaDownloadFragment.this.loginDialog.show();
                    }
                } else {
                    InstaDownloadFragment.this.showAlert("There is an issue with this URL, please try a different URL.", false);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The throwable is printed after the handling above, even when that handling threw.
            th.printStackTrace();
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * This observer receives the story tray requested by loadStoryTray. It keeps only entries with
     * a non-null user, in their original order, and makes the user list visible even when none
     * remain.
     */
    public final Callback storyTrayCallback = new Callback() {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onNext(Story_Model story_model) {
            try {
                ArrayList<Tray_Model> arrayList = new ArrayList<>();
                for (int i2 = 0; i2 < story_model.getTray().size(); i2++) {
                    if (story_model.getTray().get(i2).getUser() != null) {
                        arrayList.add(story_model.getTray().get(i2));
                    }
                }
                InstaDownloadFragment.this.rvUserList.setVisibility(0);
                InstaDownloadFragment.this.loadingBar.setVisibility(8);
                try {
                    // An empty filtered list leaves any previous adapter in place. A non-empty one
                    // replaces it with a new TrayUserAdapter built over this list.
                    if (arrayList.size() != 0) {
                        InstaDownloadFragment.this.trayAdapter = new TrayUserAdapter(InstaDownloadFragment.this.context, arrayList, new CallbackHolder(this));
                        InstaDownloadFragment.this.rvUserList.setAdapter(InstaDownloadFragment.this.trayAdapter);
                        InstaDownloadFragment.this.trayAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable th) {
            // On error only the progress bar is hidden, and the user list keeps whatever it
            // showed.
            InstaDownloadFragment.this.loadingBar.setVisibility(8);
            th.printStackTrace();
        }

        @Override
        public void onComplete() {
            InstaDownloadFragment.this.loadingBar.setVisibility(8);
        }
    };

    /**
     * This observer shows the stories of one user and reads only the first entry of reel_feed. An
     * empty items list shows txt_nodata but still installs an adapter over that empty list. An
     * empty reel_feed array or a null items list throws inside the try and is only printed,
     * leaving the old adapter in place.
     */
    public final DisposableObserver<FullDetailModel_Model> storyDetailCallback = new DisposableObserver<FullDetailModel_Model>() {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onNext(FullDetailModel_Model detailModel) {
            InstaDownloadFragment.this.rvStories.setVisibility(0);
            InstaDownloadFragment.this.loadingBar.setVisibility(8);
            try {
                if (detailModel.getReel_feed()[0].getItems().size() != 0) {
                    InstaDownloadFragment.this.txt_nodata.setVisibility(8);
                } else {
                    InstaDownloadFragment.this.txt_nodata.setVisibility(0);
                }
                InstaDownloadFragment.this.storyAdapter = new InstaStoryAdapter(InstaDownloadFragment.this.context, detailModel.getReel_feed()[0].getItems());
                InstaDownloadFragment.this.rvStories.setAdapter(InstaDownloadFragment.this.storyAdapter);
                InstaDownloadFragment.this.storyAdapter.notifyDataSetChanged();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            InstaDownloadFragment.this.loadingBar.setVisibility(8);
        }

        @Override
        public void onError(Throwable th) {
            InstaDownloadFragment.this.loadingBar.setVisibility(8);
            th.printStackTrace();
        }
    };

    /**
     * The story tray observer. The tray rows reach this fragment through outer.
     */
    public abstract class Callback extends DisposableObserver<Story_Model> {
        public final InstaDownloadFragment outer = InstaDownloadFragment.this;
    }

    /**
     * The observer of a post or profile link; the Gson type tokens take it as their owner.
     */
    public abstract class ResponseCallback extends DisposableObserver<JsonElement> {
    }

    public final void submitUrl() {
        try {
            if (!this.downloadFolder.exists()) {
                this.downloadFolder.mkdirs();
            }
            String host = new URL(this.etText.getText().toString()).getHost();
            if (isConnected()) {
                if (!this.etText.getText().toString().contains("/stories/")) {
                    if (host.equals("www.instagram.com")) {
                        this.loadingAnimation.setVisibility(0);
                        fetchPostData(this.etText.getText().toString());
                        return;
                    }
                    if (host.equals("instagram.com")) {
                        this.useInstagramCom = true;
                        this.loadingAnimation.setVisibility(0);
                        fetchPostData(this.etText.getText().toString());
                        return;
                    }
                } else {
                    // A link containing /stories/ is saved under link_insta and then falls through
                    // to the same invalid-URL alert as an unknown host.
                    this.linkEditor = this.linkPrefs.edit();
                    this.linkEditor.putString("link_insta", this.etText.getText().toString().trim());
                    this.linkEditor.apply();
                }
                showAlert("Please enter valid URL for download instagram posts or reels, try different URL.", false);
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Only request code 100 with resultCode -1, Activity.RESULT_OK, is handled. The IsInstaLogin
     * preference then decides the switch icon, and when logged in the stories title replaces the
     * login text and the tray is requested.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onActivityResult(int i2, int i3, Intent intent) {
        try {
            super.onActivityResult(i2, i3, intent);
            if (i2 != 100 || i3 != -1) {
                return;
            }
            if (Boolean.valueOf(AppPreferences.getInstance(this.context).prefs.getBoolean("IsInstaLogin", false)).booleanValue()) {
                // The logged-in state shows ic_off_btn_01_new, and the stories tray is loaded at
                // once. This is the same mapping onCreateView uses when the view is first created.
                this.switchLogin.setImageDrawable(getResources().getDrawable(R.drawable.ic_off_btn_01_new));
                showStoriesTitle();
                loadStoryTray();
                return;
            }
            this.switchLogin.setImageDrawable(getResources().getDrawable(R.drawable.ic_on_btn_01_new));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The method builds the request URL from the link without its query and passes it to
     * StoryRepository.fetchStory with downloadCallback. For example, a link with path /p/ABC/ and
     * query x=1 keeps its scheme, host and path and gets ?__a=1&__d=dis appended. The cookie
     * argument is ds_user_id=<user_id>; sessionid=<session_id>, with empty values when
     * AppPreferences holds none.
     */
    public final void fetchPostData(String link) {
        String str;
        try {
            URI uri = new URI(link);
            // Rebuild the URL without its query string
            str = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), (String) null, uri.getFragment()).toString();
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(this.context, getResources().getString(R.string.enter_valid_url), 0).show();
            // If the link cannot be parsed as a URI, a toast is shown and str falls back to empty,
            // so requestUrl becomes just the parameter suffix.
            str = "";
        }
        String requestUrl = str + "?__a=1&__d=dis";
        try {
            if (isConnected()) {
                StoryRepository storyRepository = this.apiClient;
                // When there is no apiClient nothing is requested, and the animation that
                // submitUrl made visible stays on.
                if (storyRepository != null) {
                    storyRepository.fetchStory(this.downloadCallback, requestUrl, "ds_user_id=" + AppPreferences.getInstance(this.context).prefs.getString("user_id", "") + "; sessionid=" + AppPreferences.getInstance(this.context).prefs.getString("session_id", ""));
                }
            } else {
                // The animation is hidden here because, with no request made, no callback will
                // arrive to hide it.
                this.loadingAnimation.setVisibility(8);
                showNoInternetDialog();
            }
        } catch (Exception e3) {
            this.loadingAnimation.setVisibility(8);
            e3.printStackTrace();
        }
    }

    /**
     * The method requests the story tray with the same cookie format as fetchPostData.
     * storyTrayCallback receives the result and hides loadingBar on a result, an error or
     * completion.
     */
    public final void loadStoryTray() {
        try {
            if (isConnected()) {
                if (this.apiClient != null) {
                    this.loadingBar.setVisibility(0);
                    this.apiClient.fetchStoryTray(this.storyTrayCallback, "ds_user_id=" + AppPreferences.getInstance(this.context).prefs.getString("user_id", "") + "; sessionid=" + AppPreferences.getInstance(this.context).prefs.getString("session_id", ""));
                }
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The method inflates the layout, binds the views and wires the click listeners. It reads
     * this.context, so onAttach must have run first. StoryRepository keeps one shared instance in
     * a static field, created here on first use, and each call stores the current activity in
     * StoryRepository.activity.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_instagram_downloader, viewGroup, false);
        // Mode 0 is Context.MODE_PRIVATE. The file named link holds the link_insta entry written
        // by submitUrl and onError.
        this.linkPrefs = requireActivity().getSharedPreferences("link", 0);
        this.etText = inflate.findViewById(R.id.et_text);
        this.rvUserList = inflate.findViewById(R.id.RVUserList);
        this.switchLogin = inflate.findViewById(R.id.SwitchLogin);
        this.tvLogin = inflate.findViewById(R.id.tvLogin);
        this.rvStories = inflate.findViewById(R.id.RVStories);
        this.tvViewStories = inflate.findViewById(R.id.tvViewStories);
        this.loadingBar = inflate.findViewById(R.id.pr_loading_bar);
        this.txtName = inflate.findViewById(R.id.txtname);
        this.img = inflate.findViewById(R.id.img);
        this.dialog = inflate.findViewById(R.id.dialog);
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the result card is drawn in a software
        // layer.
        this.dialog.setLayerType(1, null);
        this.play = inflate.findViewById(R.id.play);
        this.txt_nodata = inflate.findViewById(R.id.txt_nodata);
        this.loadingAnimation = inflate.findViewById(R.id.animationView);
        // Lottie loads loading.json from the app's assets and plays it at once; setVisibility then
        // shows or hides the running animation.
        this.loadingAnimation.setAnimation("loading.json");
        this.loadingAnimation.playAnimation();
        FragmentActivity activity = getActivity();
        if (StoryRepository.instance == null) {
            StoryRepository.instance = new StoryRepository();
        }
        StoryRepository.activity = activity;
        this.apiClient = StoryRepository.instance;
        if (!this.downloadFolder.exists()) {
            this.downloadFolder.mkdirs();
        }
        // The service name clipboard is Context.CLIPBOARD_SERVICE. onResume fetches the manager
        // again each time the fragment resumes.
        this.clipboard = (ClipboardManager) this.context.getSystemService("clipboard");
        this.dialog.setOnClickListener(new StatusItemClickListener(this));
        inflate.findViewById(R.id.shareimg).setOnClickListener(new ShareClickListener(this));
        inflate.findViewById(R.id.login_btn1).setOnClickListener(new UrlSubmitClickListener(this));
        inflate.findViewById(R.id.tv_paste).setOnClickListener(new InstagramUrlClickListener(this));
        // A grid with one span and orientation 0, HORIZONTAL, set below, lays out the tray users
        // as a single scrolling row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.context, 1);
        this.rvUserList.setLayoutManager(linearLayoutManager);
        this.rvUserList.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(0);
        // The stored login state decides both the switch icon and whether the tray is requested as
        // soon as the view exists.
        if (Boolean.valueOf(AppPreferences.getInstance(this.context).prefs.getBoolean("IsInstaLogin", false)).booleanValue()) {
            showStoriesTitle();
            loadStoryTray();
            this.switchLogin.setImageDrawable(getResources().getDrawable(R.drawable.ic_off_btn_01_new));
        } else {
            this.switchLogin.setImageDrawable(getResources().getDrawable(R.drawable.ic_on_btn_01_new));
        }
        this.tvLogin.setOnClickListener(new InstagramLoginClickListener(this));
        inflate.findViewById(R.id.RLLoginInstagram).setOnClickListener(new InstaLoginClickListener(this));
        // Three spans with orientation 1, VERTICAL, show the stories as a three-column grid.
        LinearLayoutManager linearLayoutManager2 = new GridLayoutManager(this.context, 3);
        this.rvStories.setLayoutManager(linearLayoutManager2);
        this.rvStories.setNestedScrollingEnabled(false);
        linearLayoutManager2.setOrientation(1);
        // The sheet has to be built here, before any post request can fail, because onError calls
        // loginDialog.show() directly.
        this.loginSheetView = View.inflate(this.context, R.layout.dialog_logininsta, null);
        this.loginDialog = new BottomSheetDialog(this.context);
        this.loginDialog.setContentView(this.loginSheetView);
        this.loginSheetView.findViewById(R.id.btn_ppc).setOnClickListener(new PrivacyClickListener(this));
        this.loginSheetView.findViewById(R.id.btn_whylogin).setOnClickListener(new LoginInfoClickListener(this));
        this.loginSheetView.findViewById(R.id.btn_logininsta).setOnClickListener(new LoginStartClickListener(this));
        return inflate;
    }

    /**
     * Disposing downloadCallback stops delivery of any post response still in flight. Because the
     * field is final, this observer cannot receive events again afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.downloadCallback.dispose();
    }

    /**
     * ClipboardCheckRunnable runs 200 ms later through a Handler on the main looper. The result
     * card then follows savedFilePath: it shows while the saved file exists, hides once the file
     * has been deleted, and is left untouched when nothing has been saved yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.clipboard = (ClipboardManager) this.context.getSystemService("clipboard");
        new Handler().postDelayed(new ClipboardCheckRunnable(this), 200L);
        try {
            if (!this.savedFilePath.equals("")) {
                if (new File(this.savedFilePath).exists()) {
                    this.dialog.setVisibility(View.VISIBLE);
                } else {
                    this.dialog.setVisibility(View.GONE);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * These static accessors serve the observer in downloadCallback, and each setter returns the
     * value it stored.
     */
    public static boolean getUseInstagramCom(InstaDownloadFragment instaDownloadFragment) {
        return instaDownloadFragment.useInstagramCom;
    }

    public static boolean setUseInstagramCom(InstaDownloadFragment instaDownloadFragment, boolean z) {
        instaDownloadFragment.useInstagramCom = z;
        return z;
    }

    public static String getPendingMediaUrl(InstaDownloadFragment instaDownloadFragment) {
        return instaDownloadFragment.pendingMediaUrl;
    }

    public static String setPendingMediaUrl(InstaDownloadFragment instaDownloadFragment, String str) {
        instaDownloadFragment.pendingMediaUrl = str;
        return str;
    }

    /**
     * This is the static form of isConnected, used by the observer in downloadCallback.
     */
    public static boolean isConnectedFor(InstaDownloadFragment instaDownloadFragment) {
        return instaDownloadFragment.isConnected();
    }

    /**
     * The method shows a full-width, centred dialog with no title, a transparent window background
     * and the given message. The flag z chooses the button: true shows the login button and hides
     * OK, and false does the reverse. Each call builds a new Dialog, so two calls open two
     * dialogs.
     */
    public void showAlert(String str, boolean z) {
        try {
            Dialog alert = new Dialog(requireActivity());
            // Feature 1 is Window.FEATURE_NO_TITLE.
            alert.requestWindowFeature(1);
            alert.setContentView(R.layout.dialog_alert);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alert.getWindow().getAttributes());
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; gravity 17 is Gravity.CENTER and
            // ColorDrawable(0) is fully transparent.
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.gravity = 17;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            alert.getWindow().setAttributes(layoutParams);
            if (z) {
                alert.findViewById(R.id.login).setVisibility(View.VISIBLE);
                alert.findViewById(R.id.ok_btn).setVisibility(View.GONE);
            } else {
                alert.findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
                alert.findViewById(R.id.login).setVisibility(View.GONE);
            }
            alert.findViewById(R.id.login).setOnClickListener(new LogoutDismissClickListener(this, alert));
            ((TextView) alert.findViewById(R.id.text1)).setText(str);
            alert.findViewById(R.id.ok_btn).setOnClickListener(new DismissClickListener(alert));
            if (!alert.isShowing()) {
                alert.show();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The method takes the text before the first ? and then the part after the last /. For
     * example, a/b/pic_n.jpg?x=1 gives pic_n.jpg. An input with no / after that cut, or an empty
     * input, gives an empty string.
     */
    public String photoFileName(String str) {
        return StringUtils.substringAfterLast(StringUtils.substringBefore(str, "?"), "/");
    }

    /**
     * The method shows at most one no-internet dialog. noInternetShown is checked first and set
     * only after show, and show is skipped while the activity is finishing. The retry button, the
     * dismiss listener and the back-key listener all receive this dialog.
     */
    public void showNoInternetDialog() {
        try {
            if (!this.noInternetShown) {
                Dialog noInternetDialog = new Dialog(getContext());
                // Feature 1 removes the title, and ColorDrawable(0) makes the window background
                // transparent so only the layout's own shape shows.
                noInternetDialog.requestWindowFeature(1);
                noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                noInternetDialog.setContentView(R.layout.dialog_nointernetconnection);
                ((TextView) noInternetDialog.findViewById(R.id.tryagain)).setOnClickListener(new RetryConnectionClickListener(this, noInternetDialog));
                noInternetDialog.setOnDismissListener(new DialogDismissListener(this));
                try {
                    if (!requireActivity().isFinishing() && !noInternetDialog.isShowing()) {
                        if (!noInternetDialog.isShowing()) {
                            noInternetDialog.show();
                        }
                        this.noInternetShown = true;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                noInternetDialog.setOnKeyListener(new BackKeyDismissListener(this, noInternetDialog));
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * The rule is the same as photoFileName. The name it returns later decides the play icon,
     * shown when the name contains .mp4; for example, a/b/clip.mp4?x=1 gives clip.mp4.
     */
    public String videoFileName(String str) {
        return StringUtils.substringAfterLast(StringUtils.substringBefore(str, "?"), "/");
    }

    /**
     * context is kept for the whole life of the fragment. isConnected, the toasts, the dialogs and
     * both tasks read it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Needs context, set in onAttach, so it must not be called before the fragment is attached. Having no
     * active network counts as not connected.
     */
    public final boolean isConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The method is used once logged in. The heading changes to the stories string, and the login
     * text is hidden, since visibility 8 is View.GONE.
     */
    public void showStoriesTitle() {
        this.tvViewStories.setText(this.context.getResources().getString(R.string.stories));
        this.tvLogin.setVisibility(8);
    }

    /**
     * The task downloads every queued item in order, one connection at a time, into downloadDir
     * plus the item's name. Its String result is null on success and an error text on failure, and
     * onPostExecute weighs it together with downloadedFileName. The stream and connection fields
     * let the finally block close those of the current item.
     */
    public class MultiFileDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;
        public InputStream inputStream;
        public OutputStream outputStream;
        public HttpURLConnection connection;

        @Override
        public String doInBackground(String... args) {
            // Nothing of this run is finished yet.
            InstaDownloadFragment.this.downloadedFileName = "";
            // i2 is the queue index. The queue is read by index from the background thread, so
            // items added or cleared on the UI thread during a run change what it fetches.
            int i2 = 0;
            while (true) {
                try {
                    if (i2 >= InstaDownloadFragment.this.downloadQueue.size()) {
                        return null;
                    }
                    try {
                        // FirebasePerfUrlConnection.instrument wraps the connection so Firebase
                        // Performance Monitoring records the request; it is still used as an
                        // HttpURLConnection.
                        this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(InstaDownloadFragment.this.downloadQueue.get(i2).getPath()).openConnection());
                        this.connection.connect();
                        // A non-200 status ends the whole run at this item. Items finished earlier
                        // stay on disk and downloadedFileName still names the last of them, so
                        // onPostExecute shows the failure toast and then that file.
                        if (this.connection.getResponseCode() != 200) {
                            return "Server returned HTTP " + this.connection.getResponseCode() + " " + this.connection.getResponseMessage();
                        }
                        int contentLength = this.connection.getContentLength();
                        this.inputStream = this.connection.getInputStream();
                        // The false flag opens the file to overwrite, so any older file with the
                        // same name is replaced, not appended to.
                        this.outputStream = new FileOutputStream(InstaDownloadFragment.this.downloadDir + InstaDownloadFragment.this.downloadQueue.get(i2).getName(), false);
                        byte[] bArr = new byte[4096];
                        while (true) {
                            int read = this.inputStream.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            // On cancel only the input stream is closed here, and the finally
                            // block closes the rest. AsyncTask then calls onCancelled instead of
                            // onPostExecute, so the queue is not cleared by this task.
                            if (isCancelled()) {
                                this.inputStream.close();
                                return null;
                            }
                            // The published value is the item index, not a byte share. With three
                            // items and a max equal to the queue size, the bar reads 0 of 3 during
                            // the first file, 1 of 3 during the second and 2 of 3 during the
                            // third. A value is sent only when the server reported a length.
                            if (contentLength > 0) {
                                publishProgress(new Integer[]{Integer.valueOf(i2)});
                            }
                            this.outputStream.write(bArr, 0, read);
                        }
                    } catch (Exception e2) {
                        // No part of the file is left behind for the existence checks to take
                        // as saved.
                        new File(InstaDownloadFragment.this.downloadDir + InstaDownloadFragment.this.downloadQueue.get(i2).getName()).delete();
                        return e2.toString();
                    } finally {
                        try {
                            if (this.outputStream != null) {
                                this.outputStream.close();
                            }
                            if (this.inputStream != null) {
                                this.inputStream.close();
                            }
                        } catch (IOException unused) {
                        }
                        if (this.connection != null) {
                            this.connection.disconnect();
                        }
                    }
                    // These fields change only after an item's copy loop ended without an
                    // exception, so downloadedFileName names the last item fully read.
                    InstaDownloadFragment instaDownloadFragment = InstaDownloadFragment.this;
                    instaDownloadFragment.downloadDirPath = instaDownloadFragment.downloadDir;
                    instaDownloadFragment.downloadedFileName = instaDownloadFragment.downloadQueue.get(i2).getName();
                    AppUtils.addRecentFile(new File(InstaDownloadFragment.this.downloadDirPath + InstaDownloadFragment.this.downloadedFileName));
                    i2++;
                } catch (Exception e3) {
                    return null;
                }
            }
        }

        /**
         * The method runs on the UI thread. A non-empty queue is cleared together with both URL
         * fields, so the next link starts fresh. AppUtils.ratingShown becomes true after every
         * run, whether it succeeded or failed.
         */
        @Override
        public void onPostExecute(String str) {
            if (InstaDownloadFragment.this.downloadQueue.size() != 0) {
                InstaDownloadFragment.this.downloadQueue.clear();
                InstaDownloadFragment.this.photoUrl = "";
                InstaDownloadFragment.this.videoUrl = "";
            }
            AppUtils.ratingShown = true;
            try {
                if (!InstaDownloadFragment.this.requireActivity().isFinishing()) {
                    if (this.progressDialog != null && this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                }
            } catch (Exception unused) {
            }
            // A failed run says so and keeps the link; with no file finished in it, the result card
            // stays as it was too.
            if (str != null) {
                Toast.makeText(InstaDownloadFragment.this.context, "Download Failed", 0).show();
                if (InstaDownloadFragment.this.downloadedFileName.equals("")) {
                    return;
                }
            }
            try {
                // The media-scanner broadcast asks the system to index the saved file so gallery
                // apps can list it.
                InstaDownloadFragment.this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(InstaDownloadFragment.this.downloadDirPath + InstaDownloadFragment.this.downloadedFileName))));
                InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
                // downloadedFileName is empty when the run finished no file (an empty queue); the
                // result card is then hidden.
                if (!InstaDownloadFragment.this.downloadedFileName.equals("")) {
                    InstaDownloadFragment.this.dialog.setVisibility(View.VISIBLE);
                    InstaDownloadFragment.this.savedFilePath = InstaDownloadFragment.this.downloadDirPath + InstaDownloadFragment.this.downloadedFileName;
                    if (str == null && new File(InstaDownloadFragment.this.savedFilePath).exists()) {
                        // The field and clipboard are cleared only once the run succeeded and the
                        // file is confirmed on disk, so the same link is not left there after a
                        // successful save.
                        InstaDownloadFragment.this.etText.setText("");
                        InstaDownloadFragment.this.clipboard.setText("");
                    }
                    if (InstaDownloadFragment.this.context != null && !TextUtils.isEmpty(InstaDownloadFragment.this.savedFilePath)) {
                        Glide.with(InstaDownloadFragment.this.context).load(InstaDownloadFragment.this.savedFilePath).into(InstaDownloadFragment.this.img);
                    }
                    InstaDownloadFragment.this.txtName.setText(InstaDownloadFragment.this.downloadedFileName);
                    // A name containing .mp4 shows the play icon over the thumbnail, and any other
                    // name hides it.
                    if (InstaDownloadFragment.this.downloadedFileName.contains(".mp4")) {
                        InstaDownloadFragment.this.play.setVisibility(View.VISIBLE);
                    } else {
                        InstaDownloadFragment.this.play.setVisibility(View.GONE);
                    }
                } else {
                    InstaDownloadFragment.this.dialog.setVisibility(View.GONE);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The value is the item index sent by doInBackground, shown against the max set in
            // onPreExecute.
            this.progressDialog.setProgress(values[0].intValue());
        }

        /**
         * The method runs on the UI thread before doInBackground. Style 1 is STYLE_HORIZONTAL, and
         * the max is the queue size at this moment, matching the item indexes sent as progress.
         * Back presses and outside taps cannot cancel it, so onPostExecute dismisses it.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(InstaDownloadFragment.this.context);
            this.progressDialog.setMessage("Downloading, Please Wait...");
            this.progressDialog.setProgressStyle(1);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setMax(InstaDownloadFragment.this.downloadQueue.size());
            this.progressDialog.setCancelable(false);
            try {
                if (!InstaDownloadFragment.this.requireActivity().isFinishing()) {
                    this.progressDialog.show();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * The task downloads only downloadQueue.get(0) into downloadDir plus its name and reports
     * progress as a percentage. The result is null on success and an error text otherwise. It does
     * not reset downloadedFileName at the start, but onPostExecute returns before reading that
     * field whenever the result is an error.
     */
    @SuppressLint("StaticFieldLeak")
    public class SingleFileDownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;

        @Override
        public String doInBackground(String... args) {
            // The three resources are locals that start as null, so the catch and finally blocks
            // can tell which of them were opened.
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(InstaDownloadFragment.this.downloadQueue.get(0).getPath()).openConnection());
                connection.connect();
                // A non-200 response returns its status as the failure, before downloadDirPath and
                // downloadedFileName are set, and onPostExecute says the download failed.
                if (connection.getResponseCode() != 200) {
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }
                int contentLength = connection.getContentLength();
                inputStream = connection.getInputStream();
                outputStream = new FileOutputStream(InstaDownloadFragment.this.downloadDir + InstaDownloadFragment.this.downloadQueue.get(0).getName(), false);
                byte[] bArr = new byte[4096];
                // total is a long, and 100L * total is computed in long arithmetic, so files above
                // about 21 MB do not overflow before the division. For example, 50000 of 200000
                // bytes gives 100 * 50000 / 200000 = 25.
                long total = 0L;
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    // On cancel AsyncTask calls onCancelled instead of onPostExecute, so the
                    // progress dialog and the queue are left as they are by this task.
                    if (isCancelled()) {
                        inputStream.close();
                        return null;
                    }
                    total += (long) read;
                    if (contentLength > 0) {
                        publishProgress(new Integer[]{Integer.valueOf((int) (100L * total / contentLength))});
                    }
                    outputStream.write(bArr, 0, read);
                }
            } catch (Exception e2) {
                // No part of the file is left behind for the existence checks to take as saved.
                if (outputStream != null) {
                    // The delete is reached only when the output file was opened. A connection or
                    // stream failure before that point deletes nothing.
                    new File(InstaDownloadFragment.this.downloadDir + InstaDownloadFragment.this.downloadQueue.get(0).getName()).delete();
                }
                return e2.toString();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException unused2) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // The fields are set only after the copy finished; an error while setting them is
            // ignored and null is still returned.
            try {
                InstaDownloadFragment instaDownloadFragment = InstaDownloadFragment.this;
                instaDownloadFragment.downloadDirPath = instaDownloadFragment.downloadDir;
                instaDownloadFragment.downloadedFileName = instaDownloadFragment.downloadQueue.get(0).getName();
                AppUtils.addRecentFile(new File(InstaDownloadFragment.this.downloadDirPath + InstaDownloadFragment.this.downloadedFileName));
            } catch (Exception unused3) {
            }
            return null;
        }

        /**
         * Unlike the multi-file task, any error result returns right after the toast, and the
         * success path clears the link whenever the saved file exists.
         */
        @Override
        public void onPostExecute(String str) {
            try {
                if (InstaDownloadFragment.this.downloadQueue.size() != 0) {
                    InstaDownloadFragment.this.downloadQueue.clear();
                    InstaDownloadFragment.this.photoUrl = "";
                    InstaDownloadFragment.this.videoUrl = "";
                }
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            } catch (Exception unused) {
            }
            InstaDownloadFragment.this.loadingAnimation.setVisibility(8);
            AppUtils.ratingShown = true;
            // A failed run says so and leaves the result card and the link as they were.
            if (str != null) {
                Toast.makeText(InstaDownloadFragment.this.context, "Download Failed", 0).show();
                return;
            }
            try {
                InstaDownloadFragment.this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(InstaDownloadFragment.this.downloadDirPath + InstaDownloadFragment.this.downloadedFileName))));
                if (!InstaDownloadFragment.this.downloadedFileName.equals("")) {
                    InstaDownloadFragment.this.dialog.setVisibility(View.VISIBLE);
                    InstaDownloadFragment.this.savedFilePath = InstaDownloadFragment.this.downloadDirPath + InstaDownloadFragment.this.downloadedFileName;
                    if (new File(InstaDownloadFragment.this.savedFilePath).exists()) {
                        InstaDownloadFragment.this.etText.setText("");
                        InstaDownloadFragment.this.clipboard.setText("");
                    }
                    // savedFilePath was just built from two strings, so this check only guards the
                    // Glide call that loads the saved file as the card's thumbnail.
                    if (!TextUtils.isEmpty(InstaDownloadFragment.this.savedFilePath)) {
                        Glide.with(InstaDownloadFragment.this.context).load(InstaDownloadFragment.this.savedFilePath).into(InstaDownloadFragment.this.img);
                    }
                    InstaDownloadFragment.this.txtName.setText(InstaDownloadFragment.this.downloadedFileName);
                    if (InstaDownloadFragment.this.downloadedFileName.contains(".mp4")) {
                        InstaDownloadFragment.this.play.setVisibility(View.VISIBLE);
                    } else {
                        InstaDownloadFragment.this.play.setVisibility(View.GONE);
                    }
                } else {
                    InstaDownloadFragment.this.dialog.setVisibility(View.GONE);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // The values are percentages from doInBackground. The dialog's max is left at its
            // default of 100, so they fill the bar directly.
            this.progressDialog.setProgress(values[0].intValue());
        }

        @Override
        public void onPreExecute() {
            // The dialog is shown without the isFinishing check that the multi-file task uses.
            // Since it cannot be cancelled, onPostExecute is what dismisses it.
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(InstaDownloadFragment.this.context);
            this.progressDialog.setMessage("Downloading, Please Wait...");
            this.progressDialog.setProgressStyle(1);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }
}
