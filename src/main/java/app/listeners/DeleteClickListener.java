/*
 * Opens a Yes/No confirmation before deleting one item of the creations list. The adapter and list
 * position are captured when the listener is built and handed to DeleteConfirmListener, which
 * performs the deletion; No uses the shared dialog-dismiss listener.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ImageCreation_Activity;

public final class DeleteClickListener implements View.OnClickListener {
    public final ImageCreation_Activity.ImageAdapter adapter;
    public final int position;
    public DeleteClickListener(ImageCreation_Activity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageCreation_Activity.ImageAdapter imageAdapter = this.adapter;
        int itemPosition = this.position;
        
        AppUtils.clickCount++;
        // The dialog is built on the adapter's activity, while the finishing check below uses its
        // creationActivity field.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(imageAdapter.activity);
        builder.setMessage(R.string.collage_lib_delete_message);

        DeleteConfirmListener confirmListener = new DeleteConfirmListener(imageAdapter, itemPosition);
        builder.setPositiveButton(R.string.yes, confirmListener);
        DismissDeleteDialogListener dismissListener = DismissDeleteDialogListener.INSTANCE;
        builder.setNegativeButton(R.string.no, dismissListener);
        // Not cancelable, so back or an outside tap cannot close it; only Yes or No can.
        builder.setCancelable(false);
        // Showing a dialog on a finishing activity is skipped, so a click during teardown does
        // nothing.
        if (!imageAdapter.creationActivity.isFinishing()) {
            builder.show();
        }

    }

}
