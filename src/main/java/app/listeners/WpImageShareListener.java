/*
 * Click handler that shares whichever status the activity's pager currently shows. It bumps the
 * shared click counter and sets the fragment's firstLoadPending flag. It then reads the current
 * pager item from the activity's statusModels list and passes that item's path, with a MIME type
 * guessed from its extension, to shareStatus. A null or empty list shares nothing, and any
 * exception is printed and swallowed.
 */
package app.listeners;

import android.view.View;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;

import app.helper.AppUtils;
import app.instagram.WhatsappStatusFragment;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;
import video.downloader.storydownloader.model.WhatsappStatusModel;

public final class WpImageShareListener implements View.OnClickListener {
    public final ViewWPImage_Activity activity;

    public WpImageShareListener(ViewWPImage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewWPImage_Activity activity = this.activity;
        AppUtils.clickCount++;
        WhatsappStatusFragment.firstLoadPending = true;
        try {
            ArrayList<WhatsappStatusModel> statusList = activity.statusModels;
            if (statusList != null && statusList.size() != 0) {
                // MIME type of the status on the current page, guessed from its extension
                String extension = MimeTypeMap.getFileExtensionFromUrl(activity.statusModels.get(activity.viewPager.getCurrentItem())
                        .getPath());
                // A path with no readable extension passes a null MIME type, and
                // getMimeTypeFromExtension can also return null for an unknown extension, so
                // shareStatus must accept a null type.
                activity.shareStatus(extension != null
                                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null,
                        activity.statusModels.get(activity.viewPager.getCurrentItem()).getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
