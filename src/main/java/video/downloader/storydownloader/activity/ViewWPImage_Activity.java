/*
 * Shows WhatsApp status images in a swipeable ViewPager, with one ImageViewFragment per status.
 * The list comes by reference from a static field of WhatsappSavedAdapter or
 * WhatsappPictureAdapter, chosen by the SAVED extra. Each control gets a listener object built
 * with this activity, and the activity also stores itself in a static field. Whether delete or
 * download shows depends on whether a file with the status's name already exists in one fixed
 * download folder, where saves also go. A VideoView overlay sits above the pager: back closes it
 * before finishing, resume restarts it, and destroy stops it and clears progressHandler.
 */
package video.downloader.storydownloader.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import app.helper.AppUtils;
import app.instagram.ImageViewFragment;
import app.callback.Selectable;
import app.listeners.PlayPauseClickListener;
import app.listeners.BackPressClickListener;
import app.listeners.WpImageSaveListener;
import app.listeners.WhatsappStatusPageListener;
import app.listeners.DeleteConfirmClickListener;
import app.listeners.ShareToWhatsappStatusClickListener;
import app.listeners.WpImageShareListener;
import app.status.WhatsappPictureAdapter;
import app.status.WhatsappSavedAdapter;
import app.status.FragmentsPagerAdapter;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public class ViewWPImage_Activity extends AppCompatActivity implements Selectable {

    /**
     * Set to this activity in onCreate, before any view lookups or extras are read.
     */
    public static ViewWPImage_Activity instance;
    public TextView currentTimeText;

    /**
     * Starts empty, and in onCreate is replaced by the adapter's static list itself rather than a
     * copy, so index i here lines up with pager page i and with that adapter's data.
     */
    public ArrayList<WhatsappStatusModel> statusModels = new ArrayList();
    /**
     * Page to open first, from the "pos" extra; 0 when the extra is absent.
     */
    public int position;

    /**
     * From the "SAVED" extra: true reads WhatsappSavedAdapter.statuses, false reads
     * WhatsappPictureAdapter.statuses.
     */
    public boolean isSaved;
    public LinearLayout viewDownloadLayout;
    public TextView nameText;
    public ViewPager viewPager;
    public LinearLayout downloadLayout;
    public LinearLayout deleteLayout;
    /**
     * A value of "del" means the paths are plain file paths. Any other non-empty value means the
     * display name is taken from after the last '%'. An absent extra counts as empty.
     */
    public String deleteMode;
    public int currentPosition;
    public int videoDuration;

    public VideoView videoView;
    public SeekBar seekBar;
    public LinearLayout videoLayout;
    public LinearLayout seekLayout;
    public ImageView pauseImage;
    /** Runs the player's progress updates; one loop at a time, released at destroy. */
    public final Handler progressHandler = new Handler();

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewimage_pager);
        instance = this;

        ProgressBar progressBar=findViewById(R.id.progressBar);

        downloadLayout =  findViewById(R.id.download);

        viewDownloadLayout =  findViewById(R.id.view_download);

        nameText = findViewById(R.id.txtname);
        deleteLayout = findViewById(R.id.delete);

        videoView = findViewById(R.id.videoview);
        videoLayout = findViewById(R.id.llvideo);
        seekLayout = findViewById(R.id.llseek);
        seekBar = findViewById(R.id.seekbar);
        currentTimeText = findViewById(R.id.current);
        pauseImage = findViewById(R.id.pause);

        // When the "del" extra is present, this makes a first choice of control: delete for "del",
        // download for anything else. The file-existence check further down can overrule it. Any
        // exception here is printed and ignored.
        try {
            this.position = getIntent().getIntExtra("pos", 0);
            this.isSaved = getIntent().getBooleanExtra("SAVED", false);
            String stringExtra = getIntent().getStringExtra("del");
            this.deleteMode = stringExtra == null ? "" : stringExtra;
            if (stringExtra != null) {
                if (stringExtra.equals("del")) {
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                } else {
                    this.deleteLayout.setVisibility(View.GONE);
                    this.downloadLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the chosen list is null or empty, statusModels keeps its empty list, so the pager
        // gets no pages and the name and control setup below is skipped.
        try {
            if (this.isSaved)
            {
                if (WhatsappSavedAdapter.statuses != null && WhatsappSavedAdapter.statuses.size() != 0) {
                    this.statusModels = WhatsappSavedAdapter.statuses;
                }
            }
            else {
                if (WhatsappPictureAdapter.statuses != null && WhatsappPictureAdapter.statuses.size() != 0) {
                    this.statusModels = WhatsappPictureAdapter.statuses;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }


        this.deleteLayout.setOnClickListener(new DeleteConfirmClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.share).setOnClickListener(new WpImageShareListener(this));
        pauseImage.setOnClickListener(new PlayPauseClickListener(this));
        this.downloadLayout.setOnClickListener(new WpImageSaveListener(this));
        findViewById(R.id.re_post).setOnClickListener(new ShareToWhatsappStatusClickListener(this));


        final ArrayList<Fragment> arrayList = new ArrayList<>();


        this.viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Builds one fragment per status in the same order, each given the status path under the
        // "url" key, so a pager index maps straight to a statusModels index.
        if (this.statusModels != null && this.statusModels.size() != 0) {
            for (int i = 0; i < this.statusModels.size(); i++) {
                Fragment imageViewFragment = new ImageViewFragment();
                arrayList.add(imageViewFragment);
                Bundle bundle = new Bundle();
                bundle.putString("url", this.statusModels.get(i).getPath());
                imageViewFragment.setArguments(bundle);
            }
        }

        FragmentsPagerAdapter fragmentsPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), arrayList);
        this.viewPager.setAdapter(fragmentsPagerAdapter);
        this.viewPager.setCurrentItem(this.position);
        // Labels the first page and picks delete or download for it, but only when a "del" extra
        // with a non-empty value was given; otherwise the controls keep their layout defaults.
        if (this.statusModels != null && this.statusModels.size() != 0 && !this.deleteMode.equals("")) {
            if (this.deleteMode.equals("del")) {
                File file = new File(this.statusModels.get(this.viewPager.getCurrentItem()).getPath());
                this.nameText.setText(file.getName());
                // A file of the same name in the download folder means this status is already
                // saved, so delete is offered instead of download.
                if (new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                } else {
                    this.deleteLayout.setVisibility(View.GONE);
                    this.downloadLayout.setVisibility(View.VISIBLE);
                }

            } else {
                // Takes the text after the last '%': for "a%b%c.jpg" the split gives ["a", "b",
                // "c.jpg"] and the name is "c.jpg"; a path with no '%' is used whole.
                String[] split = this.statusModels.get(this.viewPager.getCurrentItem()).getPath().split("%");
                String fileName = split[split.length - 1];
                this.nameText.setText(fileName);
                if (new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", fileName).exists()) {
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);
                } else {
                    this.deleteLayout.setVisibility(View.GONE);
                    this.downloadLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Registered after setCurrentItem, so the jump to the starting page does not reach the
        // listener; it sees only later page changes.
        this.viewPager.setOnPageChangeListener(new WhatsappStatusPageListener(this));
    }

    /**
     * Builds a content URI for the current page's file with the package name plus ".provider" as
     * authority; FileProvider throws IllegalArgumentException when the path is not under a root
     * configured for that provider.
     */
    public final Uri getCurrentFileUri() {
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.statusModels.get(this.viewPager.getCurrentItem()).getPath()));
    }

    /**
     * Shares one status through the system chooser, adding a promo text. Above API 29, path is
     * handled by its last '%' segment. When no file by that name exists in the download folder, the
     * status is copied there first, and that copy is shared; a failed copy shares nothing.
     */
    public void shareStatus(String mimeType, String path) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String[] split = path.split("%");
            // A saved status (from the saved tab) has a plain file path: its name is the last segment.
            String fileName = new File(split[split.length - 1]).getName();
            // This check decides between sharing an existing copy and copying first; it looks only
            // at the name, so any file with that name in the folder counts.
            boolean exists = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName).exists();
            try {
                Intent intent;
                if (exists) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType(mimeType);
                    File file = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName);

                    Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                    intent = Intent.createChooser(sendIntent, "Share via");
                } else {
                    // The status is copied into the download folder first, then shared from there
                    if (!saveStatus(this, path)) {
                        return;
                    }

                    // The copy now exists in the download folder, so the screen switches to the
                    // delete control, just as after a save.
                    this.deleteLayout.setVisibility(View.VISIBLE);
                    this.downloadLayout.setVisibility(View.GONE);

                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType(mimeType);
                    File file2 = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName);

                    Uri uriForFile2 = FileProvider.getUriForFile(this, getPackageName() + ".provider", file2);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uriForFile2);
                    intent = Intent.createChooser(sendIntent, "Share via");
                }
                // Exceptions from building the URI or starting the chooser are printed and
                // dropped; the user sees nothing.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // On API 29 and older the given path is shared in place, with no copy; this branch has
            // no try, so a failure from getUriForFile or startActivity reaches the caller.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            File file2 = new File(path);

            Uri uriForFile2 = FileProvider.getUriForFile(this, getPackageName() + ".provider", file2);
            intent.putExtra(Intent.EXTRA_TEXT, "Get more status with this app \nDownload Now \n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile2);
            intent =  Intent.createChooser(intent, "Share via");
            startActivity(intent);
            return;
        }

    }

    /**
     * Copies one file with a single channel transfer, first creating any missing parent folders
     * and the target. Only when the source has bytes does it toast, switch to the delete control
     * and record the target with AppUtils.addRecentFile; an empty source leaves an empty target
     * and no message. Both channels close through try-with-resources, and any IOException goes to
     * the caller, which in copyFiles is caught per file.
     */
    public void copyFile(File file, File file2) throws IOException {
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }

        try (
        FileChannel source = new FileInputStream(file).getChannel();
        FileChannel destination = new FileOutputStream(file2).getChannel()){

            if (source != null && source.size() != 0) {
                destination.transferFrom(source, 0, source.size());
                Toast.makeText(this, "Status Saved", Toast.LENGTH_SHORT).show();
                this.deleteLayout.setVisibility(View.VISIBLE);
                this.downloadLayout.setVisibility(View.GONE);
                AppUtils.addRecentFile(file2);
            }
        }

    }

    /**
     * Recursively copies a file or a directory tree into targetDir, keeping names. For example,
     * "/a/b/c.jpg" copied from sourcePath "/a/b" with targetDir "/t" lands at "/t/b/c.jpg". Each
     * level catches its own errors, so one failed child does not stop its siblings. Returns false
     * when any copy failed.
     */
    public boolean copyFiles(String sourcePath, String targetDir) {
        // The non-short-circuit &= runs every recursive call, so one false result still lets later
        // siblings copy, while the final value becomes false.
        boolean copied = true;
        try {
            File file = new File(sourcePath);
            File file2 = new File(targetDir, file.getName());
            if (file.isDirectory()) {
                // File.list returns null for a directory it cannot read; the resulting exception
                // lands in the catch below and marks this level as failed.
                for (String childName : file.list()) {
                    copied &= copyFiles(new File(file, childName).getPath(), file2.getPath());
                }
                return copied;
            }
            copyFile(file, file2);
        } catch (Exception e) {
            e.printStackTrace();
            copied = false;
        }
        return copied;
    }

    /**
     * Copies the content at uriString, parsed as a Uri and read through the content resolver, into
     * the download folder under the name after its last '%'. Any file already there is overwritten
     * through "w" mode. On success it asks the media scanner to index the file, records it with
     * AppUtils.addRecentFile and returns true; an IOException returns false. Unlike copyFile, it
     * changes no views and shows no toast.
     */
    public boolean saveStatus(Context context, String uriString) {
        File fileLocation;
        // The folder must exist before openOutputStream can create the file inside it.
        if (!new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/").exists()) {
            new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/").mkdirs();
        }
        String[] split = uriString.split("%");
        String fileName = split[split.length - 1];
        fileLocation = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName);
        Uri fromFile = Uri.fromFile(fileLocation);
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(Uri.parse(uriString));
            OutputStream openOutputStream = context.getContentResolver().openOutputStream(fromFile, "w");
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns no more bytes (-1 at end of stream), then
            // flushes and closes both streams.
            while (true) {
                int read = openInputStream.read(buffer);
                if (read > 0) {
                    openOutputStream.write(buffer, 0, read);
                } else {
                    openInputStream.close();
                    openOutputStream.flush();
                    openOutputStream.close();
                    // The broadcast lets the media store pick up the new file so that it appears
                    // in gallery apps.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(fromFile);
                    context.sendBroadcast(intent);
                    AppUtils.addRecentFile(new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + fileName));
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onBackPressed() {

        // While the video overlay is shown, back only closes it, stops playback and restores the
        // pager and download bar; a second back leaves the activity.
        if (videoLayout.getVisibility() == View.VISIBLE) {
            videoLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            viewDownloadLayout.setVisibility(View.VISIBLE);
            seekLayout.setVisibility(View.GONE);
            if(videoView.isPlaying())
            {
                videoView.stopPlayback();
            }
        } else {


            // Each exit by back raises the shared session counter in AppUtils.
            AppUtils.sessionCount++;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so no queued progress update
        // runs after the views are gone.
        progressHandler.removeCallbacksAndMessages(null);
        if(videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
    }
    @Override
    public void onPause(){
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts on return only when the video view was left visible, and the icon is
        // set to the pause drawable to match a playing video.
        if(videoView.getVisibility() == View.VISIBLE) {
            pauseImage.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
            videoView.start();
        }
    }
    @Override
    public void onStop(){
        super.onStop();
    }
    /**
     * Turns milliseconds into "mm:ss", or "hh:mm:ss" once a full hour is reached. For example,
     * 3725000 gives hour 1, minute 62 % 60 = 2 and second 5000 / 1000 = 5, so "01:02:05", while
     * 65000 gives "01:05". The value is narrowed to int first.
     */
    public String formatTime(long millis) {
        int progress = (int)millis;
        int hour = progress/(1000*60*60);
        int minute = (progress/(1000*60))%60;
        int second = (progress%(1000*60))/1000;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }

    }

}
