/*
 * Save-button handler on the full-screen image view. It counts the click, sets
 * WhatsappStatusFragment.firstLoadPending, and saves the item on the pager's current page. On API
 * 30 and above it uses the activity's saveStatus; below that it uses copyFiles into the fixed save
 * folder. When the save reports success, the download controls are hidden and the delete controls
 * shown.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import java.util.ArrayList;

import app.helper.AppUtils;
import app.instagram.WhatsappStatusFragment;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;
import video.downloader.storydownloader.model.WhatsappStatusModel;

// Listener for save button in full-screen image view
public final class WpImageSaveListener implements View.OnClickListener {
    public final ViewWPImage_Activity activity;

    public WpImageSaveListener(ViewWPImage_Activity viewWPImage_Activity) {
        activity = viewWPImage_Activity;
    }

    @Override
    public final void onClick(View view) {
        ViewWPImage_Activity viewWPImage_Activity = this.activity;
        AppUtils.clickCount++;
        // Set before the save is tried, so it stays true even when the list is empty or the save
        // fails.
        WhatsappStatusFragment.firstLoadPending = true;
        try {
            ArrayList<WhatsappStatusModel> statusModels = viewWPImage_Activity.statusModels;
            // A null or empty list skips the save and leaves the controls as they are.
            if (statusModels != null && statusModels.size() != 0) {
            if (Build.VERSION.SDK_INT > 29) {
                // Saves the item at the pager's current page, so list order must match pager
                // order.
                // The controls switch to delete only when the copy was made.
                if (viewWPImage_Activity.saveStatus(viewWPImage_Activity, viewWPImage_Activity.statusModels.get(viewWPImage_Activity.viewPager.getCurrentItem()).getPath())) {
                    viewWPImage_Activity.deleteLayout.setVisibility(View.VISIBLE);
                    viewWPImage_Activity.downloadLayout.setVisibility(View.GONE);
                }
            } else {
                    String savedDir = "/storage/emulated/0/Download/All Video Downloader/WhatsApp/";

                    // The copy target is the folder DeleteWpImageListener deletes from below API
                    // 30, so save and delete point at the same place.
                    if (viewWPImage_Activity.copyFiles(viewWPImage_Activity.statusModels.get(viewWPImage_Activity.viewPager.getCurrentItem()).getPath(), savedDir)) {
                        viewWPImage_Activity.deleteLayout.setVisibility(View.VISIBLE);
                        viewWPImage_Activity.downloadLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
