/*
 * Turns a tweet link into saved media files. The link reaches urlInput from the paste button, from
 * text shared to the host activity, or by typing; parseTweetId takes the numeric id from it, and
 * fetchTweet asks the Twitter API client for that tweet. The success callback turns the tweet's
 * media into Download_Model entries in download_modelArrayList, then starts DownloadTask for one
 * entry or DownloadAllTask for several photos. Both tasks write the entries into downloadDir,
 * record the last saved name in saveDir and fileName, clear the shared list and show a preview
 * panel; lastDownloadedPath lets onResume restore or hide that panel later. Errors and unsupported
 * tweets end in showDialog, which shows an alert only while dialogShown is false.
 */
package app.twitter.download;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.TweetEntities;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.helper.AppUtils;
import app.helper.Permissions;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.Download_Model;

/**
 * The download tasks are non-static inner classes, so they read and write this fragment's fields
 * directly. The list, saveDir, fileName and the views are therefore shared by the API callback,
 * the background threads and onPostExecute.
 */
public class TwitterFragment extends Fragment {

    /**
     * Used as the index of the first media item, its first video variant and the first progress
     * value.
     */
    public static final int ZERO = 0;

    public View rootView;
    /**
     * Filled by the fetchTweet callback and read by the download tasks. DownloadTask only uses
     * element 0, DownloadAllTask uses every entry in order, and both clear the list in
     * onPostExecute.
     */
    public final ArrayList<Download_Model> download_modelArrayList = new ArrayList<>();

    /**
     * Written on the background thread once a file is fully copied and read in onPostExecute;
     * saveDir + fileName is the full path of the last saved file. Both start empty, so before any
     * download that path is "".
     */
    public String saveDir = "";

    public String fileName = "";

    public String extraName = "";

    /**
     * Logo shown in place of the preview panel; the tasks hide it when a preview is shown and show
     * it again when there is nothing to preview.
     */
    public ImageView imgTwitter;

    public EditText urlInput;

    /**
     * The preview panel (R.id.dialog). It is the same view onResume shows or hides, and clicking
     * it runs OpenMediaClickListener.
     */
    public LinearLayout dialogLayout;

    /** Clipboard text read by the paste runnables before it goes into urlInput. */
    public String pendingUrl = "";

    /**
     * Empty until a download finishes; onResume uses it to restore the preview.
     */
    public String lastDownloadedPath = "";

    /**
     * Assigned in onResume rather than onCreateView. The tasks clear it after a finished download,
     * so it has to be set by then.
     */
    public ClipboardManager clipboardManager;
    /**
     * Every saved file goes to this folder plus "/" plus the model's name, and the "Already
     * Downloaded" checks in fetchTweet build their paths the same way.
     */
    public final File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Twitter");
    public ProgressBar progressBar;

    /**
     * Set to true by showDialog when it shows an alert; while it is true, later calls build a
     * dialog but do not show it.
     */
    public boolean dialogShown = false;
    /**
     * The Lottie loading animation; each branch of the fetchTweet callback that finishes hides it.
     */
    public LottieAnimationView loadingAnimation;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_twitter, container, false);

        // Creates the whole folder chain up front so the FileOutputStream calls in the tasks can
        // open files inside it.
        if (!this.downloadDir.exists()) {
            this.downloadDir.mkdirs();
        }
        this.imgTwitter = rootView.findViewById(R.id.imgTwitter);

        this.loadingAnimation = rootView.findViewById(R.id.animationView);
        loadingAnimation.setAnimation("loading.json");
        loadingAnimation.playAnimation();

        this.dialogLayout = rootView.findViewById(R.id.dialog);
        this.urlInput = rootView.findViewById(R.id.et_text);
        rootView.findViewById(R.id.shareimg).setOnClickListener(new ShareClickListener(this));
        // Sets up the Twitter SDK with a debug logger each time the view is created;
        // TwitterCore.getInstance() in fetchTweet relies on this having run first.
        Twitter.initialize(new TwitterConfig.Builder(requireActivity()).logger(new DefaultLogger(Log.DEBUG)).twitterAuthConfig(new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET")).debug(true).build());


        // Reads the intent that started the host activity. A text/plain ACTION_SEND fills
        // urlInput: single-word text such as a bare link goes in whole as element 0. Shared text
        // with two to four words has no fifth element, so the lookup throws and the catch leaves
        // the field unchanged.
        Intent intent = requireActivity().getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null && "text/plain".equals(type)) {
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (sharedText != null) {
                try {
                    // Shared text with several words carries the link as its fifth word
                    if (sharedText.split("\\ ").length > 1) {
                        this.urlInput.setText(sharedText.split("\\ ")[4]);
                    } else {
                        this.urlInput.setText(sharedText.split("\\ ")[0]);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // z ends up true when the device is below API 23, where storage access is granted at
        // install time, or when write permission is already held. Otherwise the storage
        // permissions are requested with request code 1.
        boolean z = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            z = false;
        }
        if (!z) {
            ActivityCompat.requestPermissions(requireActivity(), Permissions.storagePermissions, 1);
        }
        progressBar = new ProgressBar(requireActivity());
        // Each click handler is a separate listener class that gets this fragment, so it can reach
        // the fields and methods here.
        rootView.findViewById(R.id.btn_paste).setOnClickListener(new PasteClickListener(this));
        rootView.findViewById(R.id.btn_download).setOnClickListener(new TweetFetchClickListener(this));
        rootView.findViewById(R.id.dialog).setOnClickListener(new OpenMediaClickListener(this));


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clipboard manager is fetched on each resume before the auto-paste runnable is posted
        // 200 ms later on this thread's Handler, so the field is set by the time that runnable
        // runs.
        this.clipboardManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        new Handler().postDelayed(new ClipboardAutoPasteRunnable(this), 200);
        try {
            // Nothing happens until a download has finished. After that the panel is shown only
            // while the file is still on disk, so a file deleted while the app was away hides the
            // preview.
            if (!this.lastDownloadedPath.equals("")) {
                if (new File(this.lastDownloadedPath).exists()) {
                    rootView.findViewById(R.id.dialog).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.dialog).setVisibility(View.GONE);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds a new dialog_alert dialog on each call. showLogin picks between the login view and
     * the OK button, and str goes into text1. Any exception, for example when the fragment is not
     * attached and requireActivity throws, is printed and no dialog appears.
     */
    public void showDialog(final String str, boolean showLogin) {
        try {
            final Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Starts from the window's own attributes so that only width, height and gravity
            // change; the result is a full-width, content-high dialog centred on screen over a
            // transparent background.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(layoutParams);
            if (showLogin) {
                dialog.findViewById(R.id.login).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.ok_btn).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.login).setVisibility(View.GONE);
            }
            ((TextView) dialog.findViewById(R.id.text1)).setText(str);
            dialog.findViewById(R.id.ok_btn).setOnClickListener(new DialogDismissListener(dialog));
            // Because dialogShown stays true once set, a second message that arrives while the
            // first alert is up is dropped rather than stacked.
            if (!dialog.isShowing() && !dialogShown) {
                dialog.show();
                dialogShown = true;
            }
            // The dismiss listener is attached even when the dialog was not shown; for a shown
            // dialog it still fires on a later dismiss.
            dialog.setOnDismissListener(new DismissResetListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by parseTweetId when the link cannot be parsed.
     */
    public final void showUrlError() {
        showDialog("Something went wrong with this URL.", false);
    }

    /**
     * Shows the progress bar and looks the tweet up without blocking; all the work happens in the
     * callback. baseName is used only to name a streamed (.m3u8) video, as baseName + ".mp4".
     */
    public final void fetchTweet(Long tweetId, String baseName) {
        progressBar.setVisibility(View.VISIBLE);
        TwitterCore.getInstance().getApiClient().getStatusesService().show(tweetId, null, null, null).enqueue(new Callback<Tweet>() {
            @Override
            public void failure(TwitterException twitterException) {
                loadingAnimation.setVisibility(View.GONE);
                showDialog(requireActivity().getString(R.string.internet_warning1), false);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void success(com.twitter.sdk.android.core.Result<Tweet> result) {
                // The media list is read only from extendedEntities; entities.media is only
                // checked for presence. With extendedEntities null but entities.media present, the
                // flow falls through to "Not supported type"; with both missing, it reaches the
                // URL error at the end.
                TweetEntities tweetEntities = result.data.extendedEntities;
                if (tweetEntities != null || result.data.entities.media != null) {
                    if (tweetEntities != null) {
                        int index = 0;
                        int size = tweetEntities.media.size();
                        if (size > 0) {
                            // Only the first media item decides the branch; video and animated_gif
                            // are handled the same way, as an mp4 download.
                            if (result.data.extendedEntities.media.get(ZERO).type.equals("video") || result.data.extendedEntities.media.get(ZERO).type.equals("animated_gif")) {
                                String streamName = baseName + ".mp4";
                                // The first variant's URL picks the path: it must contain "video",
                                // and then either ".mp4" or ".m3u8". Any other URL returns without
                                // a dialog.
                                String videoUrl = result.data.extendedEntities.media.get(ZERO).videoInfo.variants.get(ZERO).url;
                                if (videoUrl.contains("video")) {
                                    if (videoUrl.contains(".mp4")) {
                                        try {
                                            if (result.data.extendedEntities.media.get(ZERO).videoInfo.variants.get(ZERO) != null) {
                                                String mp4Url = result.data.extendedEntities.media.get(ZERO).videoInfo.variants.get(ZERO).url;
                                                Download_Model videoModel = new Download_Model();
                                                videoModel.setPath(mp4Url);
                                                // The saved name is the last path segment without
                                                // its query. For a URL ending in
                                                // ".../vid/abc.mp4?tag=12", substringAfterLast gives
                                                // "abc.mp4?tag=12" and substringBefore gives
                                                // "abc.mp4".
                                                videoModel.setName(StringUtils.substringBefore(StringUtils.substringAfterLast(mp4Url, "/"), "?"));
                                                videoModel.setType("video");
                                                download_modelArrayList.add(videoModel);
                                                loadingAnimation.setVisibility(View.GONE);
                                                // Built with the same formula as the model name, so
                                                // it matches the file DownloadTask would write. If
                                                // that file exists, a toast is shown and no task
                                                // starts.
                                                String targetPath = downloadDir + "/" + StringUtils.substringBefore(StringUtils.substringAfterLast(mp4Url, "/"), "?");
                                                if (!new File(targetPath).exists()) {
                                                    new DownloadTask().execute(new String[0]);
                                                } else {
                                                    Toast.makeText(requireActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            // Returning here skips the "Not supported type" dialog
                                            // at the end. An empty variants list throws
                                            // IndexOutOfBoundsException, which ends the flow with
                                            // only the animation hidden.
                                            return;
                                        } catch (IndexOutOfBoundsException ignored) {
                                            loadingAnimation.setVisibility(View.GONE);
                                            return;
                                        }
                                    } else if (videoUrl.contains(".m3u8") && result.data.extendedEntities.media.get(ZERO).videoInfo.variants.size() > 1) {
                                        // Streamed video: download the second variant instead
                                        String streamUrl = result.data.extendedEntities.media.get(ZERO).videoInfo.variants.get(1).url;
                                        // This branch does not check whether the file exists
                                        // first; DownloadTask opens its output with append set to
                                        // false, so an existing file with this name is
                                        // overwritten.
                                        Download_Model streamModel = new Download_Model();
                                        streamModel.setPath(streamUrl);
                                        streamModel.setName(streamName);
                                        streamModel.setType("video");
                                        download_modelArrayList.add(streamModel);
                                        loadingAnimation.setVisibility(View.GONE);
                                        new DownloadTask().execute(new String[0]);
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                // Each media item's mediaUrlHttps becomes a photo model named by
                                // its last path segment, so three photos give three entries in the
                                // list.
                                if (result.data.extendedEntities.media.get(ZERO).type.equals("photo")) {
                                    String photoUrl = null;
                                    while (index < size) {
                                        try {
                                            if (result.data.extendedEntities.media.get(index).mediaUrlHttps != null) {
                                                photoUrl = result.data.extendedEntities.media.get(index).mediaUrlHttps;
                                                Download_Model photoModel = new Download_Model();
                                                photoModel.setPath(photoUrl);
                                                photoModel.setName(StringUtils.substringAfterLast(photoUrl, "/"));
                                                photoModel.setType("photo");
                                                download_modelArrayList.add(photoModel);
                                                loadingAnimation.setVisibility(View.GONE);
                                                index++;
                                            }
                                        } catch (IndexOutOfBoundsException ignored) {
                                            loadingAnimation.setVisibility(View.GONE);
                                        }
                                    }
                                    // photoUrl holds the last item's URL after the loop, so only
                                    // the last photo's file decides "Already Downloaded". With
                                    // more than one entry the whole batch goes to DownloadAllTask;
                                    // a single photo uses DownloadTask.
                                    String photoPath = downloadDir + "/" + StringUtils.substringAfterLast(photoUrl, "/");
                                    if (!new File(photoPath).exists()) {
                                        if (download_modelArrayList.size() > 1) {
                                            new DownloadAllTask().execute(new String[0]);
                                        } else {
                                            new DownloadTask().execute(new String[0]);
                                        }
                                    } else {
                                        Toast.makeText(requireActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                } else {
                                    // The first item is neither video, animated_gif nor photo; the
                                    // flow continues to the "Not supported type" dialog.
                                    progressBar.setVisibility(View.GONE);
                                    loadingAnimation.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // extendedEntities is present but has no media items, which also ends
                            // in "Not supported type".
                            loadingAnimation.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        loadingAnimation.setVisibility(View.GONE);
                    }
                    // Reached only from the three branches above that do not return.
                    showDialog("Not supported type", false);
                    return;
                }
                // Neither entities list had media, so the link is treated as bad.
                loadingAnimation.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                showDialog("Something went wrong with this URL.", false);
            }
        });
    }

    public final Long parseTweetId(String str) {
        try {
            return Long.parseLong(str.split("\\/")[5].split("\\?")[0]);
        } catch (Exception ignored) {
            showUrlError();
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;

        public DownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A horizontal progress dialog keeps its default maximum of 100, which matches the
            // percentages sent from doInBackground. Being non-cancelable, it stays until the task
            // dismisses it.
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                HttpURLConnection connection = null;
                try {
                    // FirebasePerfUrlConnection.instrument wraps the connection for Firebase
                    // Performance Monitoring; the result is cast back to HttpURLConnection to read
                    // the status code.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(download_modelArrayList.get(0).getPath()).openConnection());
                    connection.connect();
                    // A non-200 reply returns its message before saveDir and fileName are set, so
                    // onPostExecute shows it instead of the previous download.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                    }
                    // getContentLength returns -1 when the server sends no length, and then no
                    // progress is published. Otherwise, 2,000,000 of 8,000,000 bytes gives 100 *
                    // 2000000 / 8000000 = 25; the multiply is done in long so 100 * total cannot
                    // overflow an int.
                    int contentLength = connection.getContentLength();
                    inputStream = connection.getInputStream();
                    outputStream = new FileOutputStream(downloadDir + "/" + download_modelArrayList.get(0).getName(), false);
                    byte[] buffer = new byte[4096];
                    long total = 0L;
                    while (true) {
                        int count = inputStream.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        // Cancelling returns null without setting saveDir or fileName.
                        if (isCancelled()) {
                            inputStream.close();
                            return null;
                        }
                        total += count;
                        if (contentLength > 0) {
                            publishProgress((int) (100L * total / contentLength));
                        }
                        outputStream.write(buffer, 0, count);
                    }
                } catch (Exception exception) {
                    // Any exception during connect or copy becomes the returned message. The
                    // finally block then closes the output before the input, ignores close errors
                    // and disconnects.
                    return exception.toString();
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException ignored) {
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Reached only after the whole stream is copied. Fields set here are visible in
                // onPostExecute because AsyncTask publishes the doInBackground results to the main
                // thread.
                saveDir = downloadDir + "/";
                fileName = download_modelArrayList.get(0).getName();
                AppUtils.addRecentFile(new File(saveDir + fileName));
            } catch (Exception exception) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // Input and clipboard are cleared only when this download put the file on disk,
                // so a failed download keeps the link for a retry.
                if (result == null && new File(saveDir + fileName).exists()) {
                    urlInput.setText("");
                    clipboardManager.setText("");
                }
                // The list is cleared whether the download worked or not, so the next fetch fills
                // it again.
                if (download_modelArrayList.size() != 0) {
                    download_modelArrayList.clear();
                }
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            } catch (Exception exception) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
            }
            // This flag is set after every download, whether it worked or failed.
            AppUtils.ratingShown = true;
            // A failed download shows its message and leaves the preview of the last file as is.
            if (result != null) {
                showDialog(result, false);
                return;
            }
            try {
                // The media-scan broadcast asks the system to index the new file so gallery apps
                // can find it.
                requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(saveDir + fileName))));
                // Recorded so onResume can show or hide the preview on the next resume depending on
                // whether the file still exists.
                lastDownloadedPath = saveDir + fileName;
                // An empty fileName means no download has finished yet, so the logo is shown
                // instead of the preview.
                if (!fileName.equals("")) {
                    dialogLayout.setVisibility(View.VISIBLE);
                    imgTwitter.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(saveDir + fileName)) {
                        // Glide loads the saved file into the preview image; the play icon appears
                        // only for names containing ".mp4".
                        Glide.with(TwitterFragment.this).load(saveDir + fileName).into((ImageView) rootView.findViewById(R.id.img));
                    }
                    ((TextView) rootView.findViewById(R.id.txtname)).setText(fileName);
                    if (fileName.contains(".mp4")) {
                        rootView.findViewById(R.id.play).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.play).setVisibility(View.GONE);
                    }
                } else {
                    dialogLayout.setVisibility(View.GONE);
                    imgTwitter.setVisibility(View.VISIBLE);
                }
            } catch (Exception exception) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {
                } finally {
                    progressDialog = null;
                }
                exception.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // Progress is set only while the dialog is still showing, for example not after an
            // error path has dismissed and nulled it.
            ProgressDialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                progressDialog.setProgress(values[ZERO]);
            }
        }
    }

    /**
     * Downloads every entry of the shared list in order into downloadDir. It stops at the first
     * failure and returns that message; the files saved before it remain on disk.
     */
    public class DownloadAllTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;
        public InputStream inputStream;
        public OutputStream outputStream;
        public HttpURLConnection httpURLConnection;

        public DownloadAllTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage("Downloading, Please Wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCanceledOnTouchOutside(false);
            // The maximum is the number of files, because progress here is counted in files.
            progressDialog.setMax(download_modelArrayList.size());
            progressDialog.setCancelable(false);
            try {
                // getActivity() can be null when the fragment is detached; the catch then skips
                // showing the dialog.
                if (!TwitterFragment.this.getActivity().isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public String doInBackground(String... strings) {
            // Nothing of this batch is finished yet.
            fileName = "";
            try {
                for (int i = 0; i < download_modelArrayList.size(); i++) {
                    try {
                        httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(download_modelArrayList.get(i).getPath()).openConnection());
                        httpURLConnection.connect();
                        if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            return "Server returned HTTP " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage();
                        }
                        // As in DownloadTask, a length of -1 means no progress is published for
                        // that file.
                        int fileLength = httpURLConnection.getContentLength();
                        inputStream = httpURLConnection.getInputStream();
                        outputStream = new FileOutputStream(downloadDir + "/" + download_modelArrayList.get(i).getName(), false);
                        byte[] bytes = new byte[4096];
                        while (true) {
                            int count = inputStream.read(bytes);
                            if (count == -1) {
                                break;
                            }
                            if (isCancelled()) {
                                inputStream.close();
                                return null;
                            }
                            // Progress counts finished files, not bytes
                            if (fileLength > 0) {
                                // With three photos the bar reads 0, 1 and 2 while each file is
                                // written, out of a maximum of 3.
                                publishProgress(i);
                            }
                            outputStream.write(bytes, 0, count);
                        }
                    } catch (Exception exception) {
                        return exception.toString();
                    } finally {
                        try {
                            OutputStream output = outputStream;
                            if (output != null) {
                                output.close();
                            }
                            InputStream input = inputStream;
                            if (input != null) {
                                input.close();
                            }
                        } catch (IOException ignored) {
                        }
                        HttpURLConnection connection = httpURLConnection;
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    // Updated after each finished file, so at the end fileName names the last
                    // saved file, or the last one saved before an error.
                    saveDir = downloadDir + "/";
                    fileName = download_modelArrayList.get(i).getName();
                    AppUtils.addRecentFile(new File(saveDir + fileName));
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String string) {
            // The list is cleared whatever the result, and the loading animation is hidden.
            if (download_modelArrayList.size() != 0) {
                download_modelArrayList.clear();
            }
            AppUtils.ratingShown = true;
            loadingAnimation.setVisibility(View.GONE);
            try {
                // The dismiss is skipped while the activity is finishing; getActivity() returning
                // null is caught.
                if (!TwitterFragment.this.getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
            // A failed batch shows its message and keeps the link; with no file finished in it,
            // the preview stays as it was too.
            if (string != null) {
                showDialog(string, false);
                if (fileName.equals("")) {
                    return;
                }
            }
            try {
                // Only the last saved file is sent to the media scanner.
                requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(saveDir + fileName))));
                // The link is cleared from the input and clipboard only when the whole batch
                // succeeded and the last file exists.
                if (string == null && new File(saveDir + fileName).exists()) {
                    urlInput.setText("");
                    clipboardManager.setText("");
                }
                // An empty fileName means this batch finished no file; the logo is shown in
                // place of the preview.
                if (!fileName.equals("")) {
                    dialogLayout.setVisibility(View.VISIBLE);
                    imgTwitter.setVisibility(View.GONE);
                    // lastDownloadedPath is set only when a file was saved, so onResume keeps the
                    // earlier preview state otherwise.
                    lastDownloadedPath = saveDir + fileName;
                    if (!TextUtils.isEmpty(lastDownloadedPath)) {
                        // The preview shows the last saved photo, with the play icon only for
                        // names containing ".mp4".
                        Glide.with(requireActivity()).load(lastDownloadedPath).into((ImageView) rootView.findViewById(R.id.img));
                    }
                    ((TextView) rootView.findViewById(R.id.txtname)).setText(fileName);
                    if (fileName.contains(".mp4")) {
                        rootView.findViewById(R.id.play).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.play).setVisibility(View.GONE);
                    }
                } else {
                    dialogLayout.setVisibility(View.GONE);
                    imgTwitter.setVisibility(View.VISIBLE);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the index of the file being written, within the maximum set in
            // onPreExecute.
            progressDialog.setProgress(values[0]);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
