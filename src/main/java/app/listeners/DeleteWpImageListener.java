/*
 * Handles the Yes button that deletes the file of the image on the pager's current page. It builds
 * the file path from the item's URI string or file name, deletes the file if it exists, and asks
 * the media scanner to rescan that path. In deleteMode "del" the item is also removed from
 * statusModels. The activity then finishes, and if items remain it restarts with the same intent
 * and no transition, so the pager is rebuilt from the updated list.
 */
package app.listeners;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;
import video.downloader.storydownloader.model.WhatsappStatusModel;

// Deletes the file of the current image, drops it from the list in "del" mode and reloads the screen
public final class DeleteWpImageListener implements DialogInterface.OnClickListener {
    public final ViewWPImage_Activity activity;

    public DeleteWpImageListener(ViewWPImage_Activity activity) {
        this.activity= activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ViewWPImage_Activity viewWPImage_Activity = activity;
        AppUtils.clickCount++;
        try {
            ArrayList<WhatsappStatusModel> statusModels = viewWPImage_Activity.statusModels;
            // A null or empty list ends the handler with no change.
            if (statusModels != null && statusModels.size() != 0) {
                String uriString = androidx.documentfile.provider.DocumentFile.fromSingleUri(viewWPImage_Activity, Uri.parse(viewWPImage_Activity.statusModels.get(viewWPImage_Activity.viewPager.getCurrentItem()).getPath())).getUri().toString();
                // The URI string is split on '%' and only the last piece is used; a string without
                // '%' gives one piece, the whole string.
                String[] data = uriString.split("%");

                final File file;
                // On API 30 and above, "del" mode treats that last piece as a full path, and any
                // other mode treats it as a name inside the save folder. Below API 30, the save
                // folder is joined with the file name of the item's path.
                if (Build.VERSION.SDK_INT > 29) {
                    if (viewWPImage_Activity.deleteMode.equals("del")) {
                        file = new File(data[data.length - 1]);
                    } else {
                        file = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/" + data[data.length - 1]);
                    }
                } else {
                    file = new File("/storage/emulated/0/Download/All Video Downloader/WhatsApp/", new File(viewWPImage_Activity.statusModels.get(viewWPImage_Activity.viewPager.getCurrentItem()).getPath()).getName());
                }

                if (file.exists()) {
                    file.delete();
                    // The rescan lets the media store register the removed path; completion goes
                    // to the shared MediaScanCompletedListener.
                    MediaScannerConnection.scanFile(viewWPImage_Activity, new String[]{String.valueOf(file)}, null, MediaScanCompletedListener.INSTANCE);
                }
                try {
                    if (!viewWPImage_Activity.deleteMode.equals("")) {
                        // Only "del" mode removes the item, by the current page index, so list
                        // order must match pager order.
                        if (viewWPImage_Activity.deleteMode.equals("del")) {
                            viewWPImage_Activity.statusModels.remove(viewWPImage_Activity.viewPager.getCurrentItem());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ArrayList<WhatsappStatusModel> remainingModels = viewWPImage_Activity.statusModels;
                if (remainingModels != null) {
                    // Read after the removal, so deleting the last item closes the screen instead
                    // of restarting it.
                    if(remainingModels.size() == 0){
                        viewWPImage_Activity.finish();
                    } else {
                        viewWPImage_Activity.finish();
                        viewWPImage_Activity.overridePendingTransition(0, 0);
                        viewWPImage_Activity.startActivity(viewWPImage_Activity.getIntent());
                        viewWPImage_Activity.overridePendingTransition(0, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
