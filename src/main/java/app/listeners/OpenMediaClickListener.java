/*
 * Opens one item of the image pager's list by file type when its page is tapped. Paths containing
 * mp4 open in VideoPlayer_Activity with the path passed as the path extra; paths containing mp3 go
 * to an external viewer as a FileProvider content URI with an audio type. Any other path does
 * nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;

public final class OpenMediaClickListener implements View.OnClickListener {

    /**
     * Adapter whose list and context are read at click time, not when the listener is created.
     */
    public final ViewImagePager_Activity.ImagePagerAdapter holder;
    /**
     * Index into holder.list, fixed when the listener is built for a page.
     */
    public final int position;

    public OpenMediaClickListener(ViewImagePager_Activity.ImagePagerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ViewImagePager_Activity.ImagePagerAdapter holder = this.holder;
        int position = this.position;
        AppUtils.clickCount++;
        Intent intent;
        // Matching uses contains, so mp4 anywhere in the path counts; mp4 is tested before mp3.
        if (holder.list.get(position).contains("mp4")) {
            if (holder.list.size() == 0) {
                return;
            }
            intent = new Intent(holder.context, VideoPlayer_Activity.class);
            intent.putExtra("path", holder.list.get(position));
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else if (holder.list.get(position).contains("mp3")) {
            if (holder.list.size() == 0) {
                return;
            }
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            File file = new File(holder.list.get(position));
            // The authority is the package name plus .provider, and it must match the app's
            // declared FileProvider or getUriForFile throws.
            intent.setDataAndType(
                    FileProvider.getUriForFile(holder.context, holder.context.getPackageName() + ".provider", file),
                    "audio/*");
            intent.addFlags(1);
        } else {
            return;
        }
        holder.context.startActivity(intent);
    }
}
