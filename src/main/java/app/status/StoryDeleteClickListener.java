/*
 * Handles the delete button on an Instagram story row. It raises the shared click count, then
 * builds the prompt from the adapter's context. The yes button gets a StoryDeleteDialogListener
 * that carries this row's item and holder, and the no button gets the shared
 * StoryDeleteDismissListener.
 */
package app.status;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.model.Item_Model;

/**
 * Shows a yes/no prompt before removing a story's saved file. Nothing is deleted here;
 * StoryDeleteDialogListener does that only when yes is chosen.
 */
public final class StoryDeleteClickListener implements View.OnClickListener {
    public final InstaStoryAdapter host;
    public final Item_Model item;
    public final InstaStoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        InstaStoryAdapter host = this.host;
        Item_Model item = this.item;
        InstaStoryViewHolder holder = this.holder;
        Objects.requireNonNull(host);
        // Adds to the shared click total that WhatsappStatusClickListener compares with its ad
        // threshold.
        AppUtils.clickCount++;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
            builder.setMessage(R.string.collage_lib_delete_message);
            builder.setPositiveButton(R.string.yes, new StoryDeleteDialogListener(host, item, holder));
            builder.setNegativeButton(R.string.no, StoryDeleteDismissListener.INSTANCE);
            // The dialog cannot be cancelled, so it closes only through yes or no.
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public StoryDeleteClickListener(InstaStoryAdapter host, Item_Model item, InstaStoryViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }
}
