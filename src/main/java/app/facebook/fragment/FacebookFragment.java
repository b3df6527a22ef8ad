/*
 * Runs the Facebook download screen: a pasted link is fetched, scanned for video or image URLs,
 * and the chosen file is downloaded with PRDownloader into a fixed save folder. onCreateView wires
 * the views, click listeners, story tray and event bus. fetchVideo starts FetchPageTask; its
 * background step fills the task's own URL and size fields, and onPostExecute reads them to pick a
 * video dialog, a login or error prompt, or an image download. startDownload shows progress in a
 * dialog and, on completion, shows the saved-file card and records currentFilePath, which onResume
 * checks again later. The context field is set in onAttach, which the fragment lifecycle runs
 * before onCreateView uses it.
 */
package app.facebook.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.downloader.request.DownloadRequest;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import video.downloader.storydownloader.R;

/**
 * The fragment passes itself to StoryAdapter as the StoryAdapterHost and to the listener classes
 * as their owner, so those classes work through its public fields.
 */
public class FacebookFragment extends Fragment implements StoryAdapterHost {
    public static final int DEFAULT_INT = 0;
    /**
     * Assigned in onAttach and used from onCreateView on for services, Glide, toasts and dialogs;
     * it stays null until the fragment is attached.
     */
    public Context context;

    public ImageView saveImageView;

    public TextView fileNameText;

    public LinearLayout saveLayout;

    public ImageView fbPreviewImage;

    public LottieAnimationView progressAnimation;

    /**
     * Path of the last completed download, built from AppUtils.downloadFolderPath; an empty string
     * means nothing has been saved this session, and onResume then leaves the saved-file card
     * alone.
     */
    public String currentFilePath = "";
    public FbPageFetcher pageFetcher;
    public EditText urlInput;
    public String clipboardText = "";
    public String intentUrl = "";
    public boolean noInternetDialogShown = false;

    public ImageView playIcon;

    /**
     * Trimmed input text that last started an image download; onPostExecute returns early when the
     * same text is submitted again and the file is not yet on disk.
     */
    public String lastUrl = "";

    /**
     * Created and shown by the start listener passed to the downloader, and dismissed by the
     * complete and error callbacks, which first check that it is non-null and showing.
     */
    public Dialog progressDialog;
    public RoundCornerProgressBar progressBar;
    public TextView progressText;

    /**
     * Computed once when the fragment is constructed; fetchVideo and onCreateView create it, with
     * any missing parents, before a download can target it.
     */
    public final File saveDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Facebook_Saver");
    public String pendingSource = "";
    public String pendingUrl;

    public Switch loginSwitch;

    public StoryPrefs fbLoginManager;
    public StoryFetcher storyFetcher;
    /**
     * Replaced by the list loaded from StoryPrefs after a login result; the adapter keeps its own
     * copy in its stories list.
     */
    public List<StoryItem> storyList = new ArrayList<>();
    /**
     * Set to false when the view is built; onComplete fills the user-stories grid only while this
     * is true.
     */
    public boolean showingUserStories;
    public LinearLayout loginLayout;
    public TextView noDataText;
    public RecyclerView storiesRecyclerView;
    public StoryAdapter storyAdapter;
    public ProgressBar loadingBar;
    public RecyclerView userStoriesRecyclerView;
    public boolean downloadActive = false;
    public ClipboardManager clipboardManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Login state and page fetching both depend on context, so they are built here, after
        // onAttach has set it.
        final View rootView = inflater.inflate(R.layout.fragmentfb_main, container, false);
        this.fbLoginManager = new StoryPrefs(context);
        this.pageFetcher = new FbPageFetcher(context);

        try {
            // StoryFetcher gets a FragmentHolder wrapping this fragment; if its constructor
            // throws, the exception is only printed.
            this.storyFetcher = new StoryFetcher(context, new FragmentHolder(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.urlInput = (EditText) rootView.findViewById(R.id.et_pastlint);
        this.saveImageView = (ImageView) rootView.findViewById(R.id.img_save);
        this.playIcon = (ImageView) rootView.findViewById(R.id.play);
        this.fileNameText = (TextView) rootView.findViewById(R.id.txtname);
        this.saveLayout = (LinearLayout) rootView.findViewById(R.id.rl_saveview);
        this.fbPreviewImage = (ImageView) rootView.findViewById(R.id.imgFB);
        this.progressAnimation = (LottieAnimationView) rootView.findViewById(R.id.lottie_progress);
        // The loading animation is started once here; later code shows and hides its view around
        // each page fetch.
        this.progressAnimation.setAnimation("loading.json");
        this.progressAnimation.playAnimation();


        this.loginSwitch = (Switch) rootView.findViewById(R.id.SwitchLoginfb);
        this.loginLayout = rootView.findViewById(R.id.storyll);
        this.noDataText = rootView.findViewById(R.id.txt_nodata);
        this.loadingBar = (ProgressBar) rootView.findViewById(R.id.pr_loading_bar);
        this.storiesRecyclerView = (RecyclerView) rootView.findViewById(R.id.RVStoryList);
        // Stories appear in a horizontal row, while the user-stories grid below uses two columns.
        this.storiesRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        StoryAdapter adapter = new StoryAdapter(this.context, this);
        this.storyAdapter = adapter;
        this.storiesRecyclerView.setAdapter(adapter);
        this.userStoriesRecyclerView = (RecyclerView) rootView.findViewById(R.id.RVUserStories);
        // The user-stories grid starts hidden and is shown only when onComplete receives results
        // in that mode.
        this.userStoriesRecyclerView.setVisibility(View.GONE);
        this.showingUserStories = false;
        this.userStoriesRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
        // The switch and story tray mirror the saved login state, so a logged-out user sees the
        // switch off and no tray.
        if (this.fbLoginManager.isLoggedIn()) {
            this.loginSwitch.setChecked(true);
            this.loginLayout.setVisibility(View.VISIBLE);
        } else {
            this.loginSwitch.setChecked(false);
            this.loginLayout.setVisibility(View.GONE);
        }
        // Story loading is requested every time the view is created, whatever the login state.
        this.storyFetcher.fetchStories(true);
        if (!this.saveDirectory.exists()) {
            this.saveDirectory.mkdirs();
        }

        // Register this fragment's subscriber methods with the event bus
        EventBus.getDefault().register(this);

        // The clipboard service is fetched again in onResume before ClipboardChecker runs.
        this.clipboardManager = (ClipboardManager) this.context.getSystemService("clipboard");
        // Tapping the saved-file card opens the downloaded media, and the other buttons handle
        // sharing, the main download action, pasting and login.
        this.saveLayout.setOnClickListener(new MediaOpenListener(this));
        rootView.findViewById(R.id.shareimg).setOnClickListener(new ShareFileClickListener(this));
        rootView.findViewById(R.id.btn_download).setOnClickListener(new MainActionClickListener(this));
        rootView.findViewById(R.id.btn_past).setOnClickListener(new PasteUrlClickListener(this));
        rootView.findViewById(R.id.btn_loginFB).setOnClickListener(new LoginClickListener(this));
        return rootView;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        this.context = ctx;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception in the refresh below is printed and dropped, so a failed refresh leaves
        // the screen as it was.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // For request code 100 the login state is read again and the switch, tray and stories
            // are brought in line with it.
            if (requestCode == 100) {
                if (this.fbLoginManager.isLoggedIn()) {
                    this.loginSwitch.setChecked(true);
                    this.loginLayout.setVisibility(View.VISIBLE);
                } else {
                    this.loginSwitch.setChecked(false);
                    this.loginLayout.setVisibility(View.GONE);
                }
                // Fetching is started again and the stories saved in StoryPrefs are shown at once;
                // a null list leaves the adapter's current items untouched.
                this.storyFetcher.fetchStories(true);
                List<StoryItem> resultList = this.fbLoginManager.loadStories();
                this.storyList = resultList;
                StoryAdapter adapter = this.storyAdapter;
                if (resultList != null) {
                    // The adapter list is cleared and refilled in place instead of being replaced,
                    // then the whole adapter is redrawn.
                    adapter.stories.clear();
                    adapter.stories.addAll(resultList);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n"})
    public void startDownload(String url, String fileName, String fileType) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Facebook_Saver/");

        String filePath = null;
        // The type match ignores case. A Video URL without ".mp4" and any type other than Video,
        // Audio or Image leave filePath null, which is then passed to PRDownloader as it is.
        if (fileType.equalsIgnoreCase("Video")) {
            if (url.contains(".mp4")) {
                if (!file.exists()) {
                    file.mkdir();
                }
                filePath = file.getAbsolutePath();
                File file3 = new File(filePath, fileName);
                // An older file with the same name is deleted first, so the new download replaces
                // it.
                if (file3.exists()) {
                    file3.delete();
                }

            }
        } else if (fileType.equalsIgnoreCase("Audio")) {
            if (!file.exists()) {
                file.mkdir();
            }
            filePath = file.getAbsolutePath();
            File file3 = new File(filePath, fileName);
            if (file3.exists()) {
                file3.delete();
            }

        } else if (fileType.equalsIgnoreCase("Image")) {
            if (!file.exists()) {
                file.mkdir();
            }
            filePath = file.getAbsolutePath();
            File file3 = new File(filePath, fileName);
            if (file3.exists()) {
                file3.delete();
            }

        }

        // Start and resume show the progress dialog, pause does nothing, and MainProgressListener
        // updates the bar and text.
        DownloadRequest downloader = PRDownloader.download(url, filePath, fileName).build();
        downloader.setOnStartOrResumeListener(new ShowProgressDialogListener(this));
        downloader.setOnPauseListener(NoOpPauseListener.INSTANCE);
        MainProgressListener progressListener = new MainProgressListener(this);
        downloader.setOnProgressListener(progressListener);


        // The folder path is copied into a local so the anonymous listener can read it when the
        // download finishes.
        String dirPath = filePath;
        downloader.start(new OnDownloadListener() {

            @Override
            public void onDownloadComplete() {
                File downloadedFile = new File(dirPath + "/" + fileName);
                // The finished file is recorded as recent and announced to the media scanner so
                // gallery apps pick it up.
                AppUtils.addRecentFile(downloadedFile);

                FacebookFragment.this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(downloadedFile)));
                // The saved-file card replaces the preview image, and onResume later swaps them
                // back if the file is deleted.
                FacebookFragment.this.saveLayout.setVisibility(View.VISIBLE);
                FacebookFragment.this.fbPreviewImage.setVisibility(View.GONE);
                Toast.makeText(FacebookFragment.this.context, "Download completed", Toast.LENGTH_SHORT).show();
                try {
                    // The dialog is dismissed only while the activity is still running;
                    // requireActivity throws if the fragment is detached, and that exception is
                    // caught here.
                    if (!FacebookFragment.this.requireActivity().isFinishing() && FacebookFragment.this.progressDialog != null && FacebookFragment.this.progressDialog.isShowing()) {
                        FacebookFragment.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FacebookFragment.this.fileNameText.setText(new File(fileName).getName());


                // The saved path is rebuilt from AppUtils.downloadFolderPath, and the input,
                // clipboard and the activity's CopyIntent extra are cleared only if a file exists
                // at that path.
                FacebookFragment.this.currentFilePath = AppUtils.downloadFolderPath + fileName;
                if (new File((FacebookFragment.this.currentFilePath)).exists()) {
                    FacebookFragment.this.urlInput.setText("");
                    FacebookFragment.this.clipboardManager.setText("");
                    FacebookFragment.this.requireActivity().getIntent().putExtra("CopyIntent", "");
                }
                try {
                    if (FacebookFragment.this.context != null) {
                        // An ".mp3" path gets a headphone icon, while any other file is loaded by
                        // Glide from its own path, both center-cropped with 16-pixel rounded
                        // corners.
                        if (FacebookFragment.this.currentFilePath.contains(".mp3")) {
                            RequestBuilder<Drawable> builder = Glide.with(FacebookFragment.this.context).load(R.drawable.headphone);
                            RequestOptions options = new RequestOptions();
                            builder.apply(options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(16)))).placeholder(R.drawable.headphone).into(FacebookFragment.this.saveImageView);
                        } else {
                            RequestBuilder<Drawable> builder2 = Glide.with(FacebookFragment.this.context).load(FacebookFragment.this.currentFilePath);
                            RequestOptions options2 = new RequestOptions();
                            builder2.apply(options2.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(16)))).into(FacebookFragment.this.saveImageView);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The play icon appears only when the file name contains ".mp4" or ".mp3", so
                // images show none.
                if (new File(fileName).getName().contains(".mp4") || new File(fileName).getName().contains(".mp3")) {
                    FacebookFragment.this.playIcon.setVisibility(View.VISIBLE);
                } else {
                    FacebookFragment.this.playIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(com.downloader.Error error) {
                // Any download error shows the URL-problem dialog and then closes the progress
                // dialog.
                FacebookFragment.this.showMessageDialog("There is issue with this URL please try different URL.", false);
                try {
                    if (!FacebookFragment.this.requireActivity().isFinishing() && FacebookFragment.this.progressDialog != null && FacebookFragment.this.progressDialog.isShowing()) {
                        FacebookFragment.this.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(ArrayList<LinkPair> resultList) {
        // Results fill the user-stories grid only in that mode. An empty list shows the no-data
        // text. The story tray's StoryItem lists are posted under the same type and are skipped.
        if (this.showingUserStories && (resultList.isEmpty() || ((ArrayList<?>) resultList).get(0) instanceof LinkPair)) {
            this.userStoriesRecyclerView.setVisibility(View.VISIBLE);
            this.loadingBar.setVisibility(View.GONE);
            try {
                if (resultList.size() != 0) {
                    this.noDataText.setVisibility(View.GONE);
                } else {
                    this.noDataText.setVisibility(View.VISIBLE);
                }
                this.userStoriesRecyclerView.setAdapter(new StoryListAdapter(requireActivity(), resultList));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

        }
        // Lists that do not fill the user-stories grid lead to a reload of saved stories, and the
        // returned list is not used here.
        this.fbLoginManager.loadStories();
    }


    @Override
    public void onDestroy() {
        // The event bus registration made in onCreateView ends here, so the fragment receives no
        // more posts once it is destroyed.
        super.onDestroy();
        // Unregister this fragment from the event bus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.clipboardManager = (ClipboardManager) this.context.getSystemService("clipboard");
        // The clipboard is checked 200 ms after resuming, on the main thread through a new
        // Handler.
        new Handler().postDelayed(new ClipboardChecker(this), 200);
        // When the last download has been deleted since, the preview image comes back in place of
        // the saved-file card; otherwise the card stays shown.
        if (!this.currentFilePath.equals("")) {
            if (!new File(this.currentFilePath).exists()) {
                this.saveLayout.setVisibility(View.GONE);
                this.fbPreviewImage.setVisibility(View.VISIBLE);
                return;
            }
            this.saveLayout.setVisibility(View.VISIBLE);
            this.fbPreviewImage.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the page behind the input link in the background and turns it into HD and SD video
     * URLs with sizes, or a thumbnail image URL. These results pass through the task's fields, not
     * through the returned Document.
     */
    public class FetchPageTask extends AsyncTask<String, Void, Document> {
        public String hdSize;
        public String hdUrl;
        public String sdSize;
        public String sdUrl;
        public String thumbUrl;

        /**
         * Always returns null; onPostExecute reads the fields set here. A failed step sets its own
         * fields to empty strings and the later steps still run.
         */
        @Override
        public Document doInBackground(String... params) {
            String urlString;
            try {
                // Mobile and basic host prefixes are rewritten to the desktop host, so the same
                // page markup is searched for every link form.
                String url = FacebookFragment.this.urlInput.getText().toString().trim().replace("https://m.", "https://www.").replace("https://mbasic.", "https://www.");
                FbPageFetcher fbPageFetcher = FacebookFragment.this.pageFetcher;
                Objects.requireNonNull(fbPageFetcher);
                try {
                    // The page is fetched on a separate single-thread executor, shut down once the
                    // task is queued, and joined with get(). Any failure leaves urlString null, so
                    // the SD and HD blocks below fall into their catch blocks and leave empty strings.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Future<Document> page = executor.submit(new PageDocumentCallable(fbPageFetcher, url));
                    executor.shutdown();
                    urlString = page.get().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    urlString = null;
                }
                try {
                    // The key `playable_url"` is 13 characters, and 2 more skip the `:"` that
                    // follows it, so 13 + 2 = 15 lands on the first character of the quoted value.
                    // The value runs up to the next double quote. A page without it throws here.
                    int startIndex = urlString.indexOf("playable_url\"") < 0 ? -1 : urlString.indexOf("playable_url\"") + 15;
                    // Escaped slashes in the page's JSON text become plain slashes and escaped
                    // percent signs become "%", which leaves a usable URL.
                    this.sdUrl = urlString.substring(startIndex, urlString.indexOf("\"", startIndex)).replaceAll("\\\\/", "/").replaceAll("\\\\u0025", "%");
                    // Each URL costs one extra network request, which reads its content length for
                    // the size shown in the dialog.
                    this.sdSize = FacebookFragment.this.getFileSize(this.sdUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.sdUrl = "";
                    this.sdSize = "";
                }
                try {
                    // The key `playable_url_quality_hd":"` is 23 letters plus the three characters
                    // `":"`, so 23 + 3 = 26 lands on the first character of the HD value. A page
                    // without it throws here.
                    int startIndex2 = urlString.indexOf("playable_url_quality_hd\":\"") < 0 ? -1 : urlString.indexOf("playable_url_quality_hd\":\"") + 26;
                    this.hdUrl = urlString.substring(startIndex2, urlString.indexOf("\"", startIndex2)).replaceAll("\\\\/", "/").replaceAll("\\\\u0025", "%");
                    // A page with only the SD value fails here and leaves hdUrl empty, so the
                    // dialog later shows only the SD card.
                    this.hdSize = FacebookFragment.this.getFileSize(this.hdUrl);
                } catch (Exception e) {
                    this.hdUrl = "";
                    this.hdSize = "";
                }
                try {
                    Document doc = Jsoup.parse(urlString);
                    // The last og:image meta tag supplies the thumbnail unless it is the generic
                    // icon, in which case thumbUrl stays null. A page with no such tag throws and
                    // leaves it empty.
                    if (!doc.select("meta[property=\"og:image\"]").last().attr("content").equals("https://www.facebook.com/images/fb_icon_325x325.png")) {
                        this.thumbUrl = doc.select("meta[property=\"og:image\"]").last().attr("content");
                    }
                } catch (Exception e) {
                    this.thumbUrl = "";
                    e.printStackTrace();
                }
                return null;
            } catch (Exception ignored) {

            }
            return null;
        }

        @Override
        public void onPostExecute(Document doc) {
            // The spinner is hidden first, whichever of the three outcomes follows.
            FacebookFragment.this.progressAnimation.setVisibility(View.GONE);
            // Either URL containing ".mp4" counts as a video: a quality dialog opens with a card
            // for each non-empty URL, and a card with no URL stays in its layout's default state.
            if (this.sdUrl.contains(".mp4") || this.hdUrl.contains(".mp4")) {
                FacebookFragment facebookFragment = FacebookFragment.this;
                String sdSizeText = sdSize;
                String sdVideoUrl = sdUrl;
                String hdSizeText = this.hdSize;
                String hdVideoUrl = this.hdUrl;
                Objects.requireNonNull(facebookFragment);
                Dialog dialog = new Dialog(facebookFragment.context);
                dialog.setContentView(R.layout.dialog_videodown_new);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(dialog));
                FrameLayout cardHd = dialog.findViewById(R.id.btn_hddownload);
                FrameLayout cardSd = dialog.findViewById(R.id.btn_sddownload);
                String fileNameSd = "";
                String fileNameHd = "";
                // The SD card shows the size text, a Glide preview loaded from the video URL
                // itself, and a file name taken from that URL's path.
                if (!Objects.equals(sdVideoUrl, "")) {
                    cardSd.setVisibility(View.VISIBLE);
                    ((TextView) dialog.findViewById(R.id.txt_sddetails)).setText(sdSizeText);
                    try {
                        if (facebookFragment.context != null) {
                            RequestManager requestManager = Glide.with(facebookFragment.context.getApplicationContext());
                            RequestBuilder<Drawable> request = requestManager.asDrawable().load(Uri.parse(sdVideoUrl)).placeholder(R.drawable.placeholder);
                            request.into((ImageView) dialog.findViewById(R.id.img_sd));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // For short-link input the file name is the raw last path segment. Otherwise a
                    // few percent codes are decoded first and the last segment of the result is
                    // used, so the path "/v/x%2Fclip.mp4" gives "x%2Fclip.mp4", then "x/clip.mp4",
                    // then "clip.mp4".
                    if (facebookFragment.urlInput.getText().toString().contains("fb.watch")) {
                        fileNameSd = facebookFragment.getFileNameFromUrl(sdVideoUrl);
                    } else {
                        fileNameSd = new File(facebookFragment.getFileNameFromUrl(sdVideoUrl).replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&")).getName();
                    }
                    ((TextView) dialog.findViewById(R.id.txt_sdtitle)).setText(fileNameSd);
                }
                if (!Objects.equals(hdVideoUrl, "")) {
                    cardHd.setVisibility(View.VISIBLE);
                    ((TextView) dialog.findViewById(R.id.txt_hddetails)).setText(hdSizeText);
                    try {
                        if (facebookFragment.context != null) {
                            RequestManager requestManager2 = Glide.with(facebookFragment.context.getApplicationContext());
                            RequestBuilder<Drawable> request = requestManager2.asDrawable().load(Uri.parse(hdVideoUrl)).placeholder(R.drawable.placeholder);
                            request.into((ImageView) dialog.findViewById(R.id.img_Hd));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (facebookFragment.urlInput.getText().toString().contains("fb.watch")) {
                        fileNameHd = facebookFragment.getFileNameFromUrl(hdVideoUrl);
                    } else {
                        fileNameHd = new File(facebookFragment.getFileNameFromUrl(hdVideoUrl).replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&")).getName();
                    }
                    ((TextView) dialog.findViewById(R.id.txt_hdtitle)).setText(fileNameHd);
                }
                // Each card downloads its own URL under its own name; an empty name or URL is
                // still passed if that card is hidden.
                cardSd.setOnClickListener(new DownloadClickListener(facebookFragment, dialog, fileNameSd, sdVideoUrl));
                cardHd.setOnClickListener(new DownloadFileClickListener(facebookFragment, dialog, fileNameHd, hdVideoUrl));
                dialog.show();
            } else if (this.thumbUrl == null || thumbUrl.equals("")) {
                if (FacebookFragment.this.fbLoginManager.isLoggedIn()) {
                    FacebookFragment.this.showMessageDialog("There is issue with this url please try different url.", false);
                } else {
                    FacebookFragment fragment = FacebookFragment.this;
                    View dialogView = View.inflate(fragment.requireActivity(), R.layout.dialog_logininsta, null);
                    BottomSheetDialog bottomSheet = new BottomSheetDialog(fragment.requireActivity());
                    ((TextView) dialogView.findViewById(R.id.txt1)).setText(fragment.getResources().getString(R.string.login_info_fb));
                    ((TextView) dialogView.findViewById(R.id.txt2)).setText(fragment.getResources().getString(R.string.login_note_fb));
                    ((TextView) dialogView.findViewById(R.id.txt3)).setText(fragment.getResources().getString(R.string.login_infotxt_fb));
                    // The shared login sheet layout is changed to show only the Facebook login
                    // button, next to the privacy and why-login links.
                    dialogView.findViewById(R.id.btn_logininsta).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.btn_loginFacebook).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.btn_ppc).setOnClickListener(new PrivacyLinkClickListener(fragment, bottomSheet));
                    dialogView.findViewById(R.id.btn_whylogin).setOnClickListener(new LoginInfoClickListener(fragment, bottomSheet));
                    dialogView.findViewById(R.id.btn_loginFacebook).setOnClickListener(new LoginDialogListener(fragment, bottomSheet));
                    bottomSheet.setContentView(dialogView);
                    bottomSheet.show();
                }
            } else {
                // A thumbnail is downloaded only if its URL contains ".jpg" or ".png"; any other
                // thumbnail does nothing.
                if (thumbUrl.contains(".jpg") || thumbUrl.contains(".png")) {
                    // The name is the last path segment before the query, after a few percent
                    // codes are decoded: "/p/a%2Fb.jpg?x=1" becomes "/p/a/b.jpg?x=1", then
                    // "/p/a/b.jpg", then "b.jpg".
                    String fileName = StringUtils.substringAfterLast(StringUtils.substringBefore(thumbUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&"), "?"), "/");
                    FacebookFragment.this.progressAnimation.setVisibility(View.GONE);
                    if (!new File(AppUtils.downloadFolderPath + fileName).exists()) {
                        // A missing file starts a download unless the same input text already
                        // started one, which blocks repeated taps on one link.
                        if (!FacebookFragment.this.lastUrl.equals("") && FacebookFragment.this.lastUrl.equals(FacebookFragment.this.urlInput.getText().toString().trim())) {
                            return;
                        }
                        FacebookFragment.this.lastUrl = FacebookFragment.this.urlInput.getText().toString().trim();
                        FacebookFragment.this.startDownload(this.thumbUrl, fileName, "Image");
                    } else if (!AppUtils.appOpenAdShown) {
                        AppUtils.appOpenAdShown = true;
                        Toast.makeText(FacebookFragment.this.requireActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            FacebookFragment.this.progressAnimation.setVisibility(View.VISIBLE);
        }
    }

    public void fetchVideo() {
        // The save folder is created if missing, and the task runs only when the trimmed input is
        // not blank.
        if (!this.saveDirectory.exists()) {
            this.saveDirectory.mkdirs();
        }
        if (!this.urlInput.getText().toString().trim().equals("")) {
            new FetchPageTask().execute(new String[]{this.urlInput.getText().toString()});
        }
    }

    /**
     * Returns the last segment of the URL's path without its query. A malformed URL gives the
     * current time in milliseconds as the name.
     */
    public String getFileNameFromUrl(String urlString) {
        try {
            return new File(new URL(urlString).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "" + System.currentTimeMillis();
        }
    }

    /**
     * True only when an active network exists and reports itself connected; requireActivity throws
     * if the fragment is detached.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo resultList = ((ConnectivityManager) requireActivity().getSystemService("connectivity")).getActiveNetworkInfo();
        return resultList != null && resultList.isConnected();
    }

    /**
     * Opens a connection wrapped by Firebase Performance monitoring, reads the Content-Length
     * header and formats it through FbPageFetcher. Any IOException, including a malformed URL,
     * gives "Unknown".
     */
    public String getFileSize(String urlString) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(urlString).openConnection());
            httpURLConnection.connect();

            // getContentLength() returns -1 when the length is unknown or exceeds an int, and -1
            // is passed on to the formatter unchanged. The connection is closed once it is read.
            String size = this.pageFetcher.formatFileSize(httpURLConnection.getContentLength());
            httpURLConnection.disconnect();
            return size;

        } catch (IOException e) {
            e.printStackTrace();
            return "Unknown";
        }
    }

    /**
     * Builds a full-width alert centered on a transparent background. loginRequired chooses
     * between a login title with the login view and a URL-problem title with the OK button.
     */
    public void showMessageDialog(String msg, boolean loginRequired) {
        try {
            Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setAttributes(layoutParams);

            if (loginRequired) {
                ((TextView) dialog.findViewById(R.id.title)).setText("Login instagram");
                dialog.findViewById(R.id.login).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.ok_btn).setVisibility(View.GONE);
            } else {
                ((TextView) dialog.findViewById(R.id.title)).setText("URL problem occur");
                dialog.findViewById(R.id.ok_btn).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.login).setVisibility(View.GONE);
            }

            ((TextView) dialog.findViewById(R.id.text1)).setText(msg);
            // Only the OK button gets a listener, which dismisses the dialog; any exception while
            // building it is printed and no dialog appears.
            dialog.findViewById(R.id.ok_btn).setOnClickListener(new DismissDialogClickListener(dialog));
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
