/*
 * Handles a tap on a creator item. It records the selection in the adapter and publishes the
 * item's background url and pro flag to DPMainCreater_Activity's static state. It then previews
 * the item or, for a locked pro item, brings up the rewarded layout. The adapter is redrawn
 * afterwards, so the selection border follows the tap.
 */
package app.zenvolio.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.dpcreater.activity.DPMainCreater_Activity;

public class ItemClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final ItemViewHolder holder;
    public final Item item;

    public ItemClickListener(MediaAdapter adapter, ItemViewHolder holder, Item item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, because the holder may have been rebound since this
        // listener was created.
        adapter.selectedPosition = holder.getAdapterPosition();
        String background = item.background;
        Boolean isPro = item.isPro;

        try {
            // Being offline only shows a warning, and the selection still goes ahead.
            if (!VideoApplication.isNetworkAvailable(DPMainCreater_Activity.appContext)) {
                Toast.makeText(DPMainCreater_Activity.appContext, DPMainCreater_Activity.appContext.getResources().getString(R.string.internet_warning1), 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DPMainCreater_Activity.link = background;
        DPMainCreater_Activity.isPro = isPro;
        // PhotoSelected decides whether the save icon is reset in the two unlocked branches.
        Boolean isSelected = DPMainCreater_Activity.prefs.getBoolean("PhotoSelected", false);
        if (!isPro) {
            if (isSelected) {
                DPMainCreater_Activity.saveButton.setImageResource(R.drawable.ic_save_01_new);
            }
            DPMainCreater_Activity.newBadge.setVisibility(View.GONE);
            DPMainCreater_Activity.showPreviewImage();

        } else if (DPMainCreater_Activity.prefs.getBoolean(DPMainCreater_Activity.link, false)) {
            if (isSelected) {
                DPMainCreater_Activity.saveButton.setImageResource(R.drawable.ic_save_01_new);
            }
            DPMainCreater_Activity.showPreviewImage();
            DPMainCreater_Activity.newBadge.setVisibility(View.GONE);
        } else {
            // For a locked pro item, no preview is shown, and the rewarded layout slides up with
            // the bottom_up animation.
            DPMainCreater_Activity.saveButton.setImageResource(R.drawable.ic_save_01_new);
            DPMainCreater_Activity.rewardedLayout.startAnimation(AnimationUtils.loadAnimation(DPMainCreater_Activity.appContext, R.anim.bottom_up));
            DPMainCreater_Activity.rewardedLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
