/*
 * View holder for a story row that caches the preview image, video badge, download button,
 * downloaded-marker layout, and share and delete buttons. InstaStoryAdapter toggles downloadButton
 * and downloadLayout as a pair, so one of them is visible after each bind.
 */
package app.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import video.downloader.storydownloader.R;

public class InstaStoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteButton;
    public final ImageView downloadButton;
    /**
     * Shown in place of downloadButton once the story's file exists in storageDir.
     */
    public final LinearLayout downloadLayout;
    public final ImageView playButton;
    public final ImageView shareButton;
    public final ImageView storyImage;

    public InstaStoryViewHolder(View view) {
        super(view);
        downloadButton = view.findViewById(R.id.tv_download);
        storyImage = view.findViewById(R.id.pcw);
        playButton = view.findViewById(R.id.iv_play);
        downloadLayout = view.findViewById(R.id.ll_download_show);
        shareButton = (ImageView) view.findViewById(R.id.share);
        deleteButton = (ImageView) view.findViewById(R.id.delete);
    }
}
