/*
 * RecyclerView adapter over status items, each a file path or content URI string, with helpers
 * that save a status into the app's fixed download folder. Each bind loads the thumbnail with
 * Glide, hides the download button when a file with the same name is already saved, and shows a
 * play icon for anything not ending in ".jpg". It also wires save and open listeners by position.
 * Plain files are saved with copyDirectory and copyFile, content URIs with saveStatus through the
 * ContentResolver.
 */
package app.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Activity_Whatsapp;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public class WhatsappPictureAdapter extends RecyclerView.Adapter {
    public final Activity activity;

    /**
     * Refreshed on every getItemCount call, so it mirrors statuses.size() as of the last count.
     */
    public int itemCount;

    public Dialog dialog;

    public final Activity_Whatsapp helper = new Activity_Whatsapp();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PictureViewHolder holder = (PictureViewHolder) viewHolder;
        // The position comes from the holder instead of the argument, and it is stored as a tag on
        // the row and on the download and share buttons for later lookup.
        int position2 = holder.getAdapterPosition();
        WhatsappStatusModel image = statuses.get(position2);
        holder.itemView.setTag(Integer.valueOf(position2));
        holder.downloadButton.setTag(Integer.valueOf(position2));
        holder.shareButton.setTag(Integer.valueOf(position2));
        com.bumptech.glide.Glide.with(this.activity).load(image.getPath()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(holder.thumbnail);

        File file = new File(image.getPath());

        if (Build.VERSION.SDK_INT > 29) {
            // on newer versions the path is a content URI; the file name follows the last '%'
            String[] array = image.getPath().split("%");
            // Split keeps the text after the last '%', or the whole path when it has no '%'. For
            // "a/x%2Fy%2Fabc.jpg" the name is "2Fabc.jpg". saveStatus derives the name the same
            // way, so this check finds the file it saved.
            String name = array[array.length - 1];

            File test1 = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", name);

            if (!test1.exists()) {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.downloadButton.setImageResource(R.drawable.ic_download_rec_btn_01_new);

            } else {
                holder.downloadButton.setVisibility(View.GONE);

            }
        } else {

            // Up to API 29 the plain file name is checked in the same folder, which matches where
            // copyDirectory writes a single file.
            if (!new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", file.getName()).exists()) {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.downloadButton.setImageResource(R.drawable.ic_download_rec_btn_01_new);

            } else {
                holder.downloadButton.setVisibility(View.GONE);

            }
        }

        // Any path not ending in ".jpg", such as ".mp4" or ".png", shows the play icon.
        if (!image.getPath().endsWith(".jpg")) {
            holder.playIcon.setVisibility(View.VISIBLE);

        } else {
            holder.playIcon.setVisibility(View.GONE);

        }

        // Both listeners hold the bind-time position, so after the list changes they rely on the
        // rows being rebound.
        holder.downloadButton.setOnClickListener(new WhatsappSaveClickListener(this, position2, holder));

        holder.itemView.setOnClickListener(new WhatsappStatusClickListener(this, position2));

    }

    public WhatsappPictureAdapter(Activity activity,
                                  ArrayList<WhatsappStatusModel> paths) {
        this.activity = activity;
        statuses = paths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whatsapp_pictures_new, parent, false);
        return new PictureViewHolder(view);
    }

    /**
     * Static, so every instance and its listeners share whichever list a constructor assigned
     * last; it must be assigned before the RecyclerView asks for a count or binds a row.
     */
    public static ArrayList<WhatsappStatusModel> statuses;


    public class PictureViewHolder extends RecyclerView.ViewHolder {
        // Lets the click listeners reach the adapter that owns this holder.
        public final WhatsappPictureAdapter outer = WhatsappPictureAdapter.this;
        public final CardView cardView;
        public final ImageView playIcon;
        public final ImageView downloadButton;
        public final ImageView shareButton;
        public final ImageView thumbnail;


        public PictureViewHolder(View view) {
            super(view);

            this.playIcon = (ImageView) view.findViewById(R.id.iv_play);
            this.cardView = (CardView) view.findViewById(R.id.card_view_order_cancel);
            // The card uses a software layer, as in the other row holders.
            this.cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView);

            this.shareButton = (ImageView) view.findViewById(R.id.img_btn_share);
            // The share listener is attached once per holder rather than on each bind, and it
            // receives the holder instead of a position.
            this.shareButton.setOnClickListener(new WhatsappShareClickListener(this));
            this.downloadButton = (ImageView) view.findViewById(R.id.img_btn_download);
        }
    }

    @Override
    public int getItemCount() {
        itemCount = statuses.size();
        return itemCount;
    }

    /**
     * Creates any missing parent folders and the target file, then copies all of the source's
     * bytes in one transferFrom starting at offset 0. Try-with-resources closes both channels.
     * Because the destination exists before copying, the success branch runs whenever the transfer
     * does not throw: the file is recorded as recent and the row's download button is hidden.
     */
    public void copyFile(File sourceFile, File destFile, PictureViewHolder holder) throws IOException {

        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        try (FileChannel source = new FileInputStream(sourceFile).getChannel();
             FileChannel destination = new FileOutputStream(destFile).getChannel()) {
            destination.transferFrom(source, 0L, source.size());

            if (destFile.exists()) {
                AppUtils.addRecentFile(destFile);
                holder.downloadButton.setVisibility(View.GONE);
            } else {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.downloadButton.setImageResource(R.drawable.ic_download_rec_btn_01_new);
            }
        }

    }

    /**
     * Copies recursively, and the destination keeps the source's own name. For example,
     * "/a/Statuses" copied to "/b" becomes "/b/Statuses/…". Each level catches its own errors, so
     * one failed file does not stop its siblings. Returns false when any copy failed.
     */
    public boolean copyDirectory(String sourcePath, String destPath, PictureViewHolder holder) {
        boolean copied = true;
        try {
            File sourceDir = new File(sourcePath);
            File destDir = new File(destPath, sourceDir.getName());

            if (sourceDir.isDirectory()) {

                // list() returns null when the directory cannot be read; the loop then throws, and
                // the catch below records the failure.
                String files[] = sourceDir.list();

                for (String file : files) {
                    File srcFile = new File(sourceDir, file);
                    // The &= keeps the result false once any child fails, so children returning
                    // true, false and true give false.
                    copied &= copyDirectory(srcFile.getPath(), destDir.getPath(), holder);
                }

            } else {

                // For a plain file, destDir is destPath plus the file's own name, so copyFile
                // writes to exactly that path.
                copyFile(sourceDir, destDir, holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            copied = false;
        }
        return copied;
    }

    /**
     * Streams a content-URI status into the save folder under the name that follows its last '%'.
     * It copies in 1024-byte chunks, broadcasts a media scan for the new file and records it as
     * recent. It returns true after that, or false on any IOException from opening, reading or
     * writing.
     */
    public boolean saveStatus(Context context, String srcPath) {
        // Creates the save folder and any missing parents before the output file is opened in it.
        File test1 = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/");
        if (!test1.exists()) {
            test1.mkdirs();
        }
        // This naming matches onBindViewHolder's check above API 29, so a saved status hides its
        // download button on the next bind.
        String[] array = srcPath.split("%");
        String name = array[array.length - 1];
        File srcFile = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + name);
        Uri uri = Uri.fromFile(srcFile);

        try {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(srcPath));
            // Mode "w" opens the destination for writing through a file URI built from the save
            // folder path.
            OutputStream out = context.getContentResolver().openOutputStream(uri, "w");

            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the len bytes just read.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();

            // This broadcast asks the media scanner to index the new file so other apps can list
            // it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);

            AppUtils.addRecentFile(new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + name));


            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }
}
