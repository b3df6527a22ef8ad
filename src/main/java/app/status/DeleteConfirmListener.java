/*
 * Click handler for a download row's delete button that asks for confirmation before anything is
 * removed. The yes button hands the adapter, the position captured at bind time and the clicked
 * view to DeleteItemDialogListener, which does the deletion. The no button only dismisses the
 * dialog.
 */
package app.status;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import androidx.appcompat.app.AlertDialog;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        AppUtils.clickCount++;
        // With an empty list no dialog is shown, so the stored position is never used to index an
        // empty paths list.
        if (adapter.paths.size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setMessage(R.string.collage_lib_delete_message);
            builder.setPositiveButton(R.string.yes, new DeleteItemDialogListener(adapter, position, view));
            builder.setNegativeButton(R.string.no, DismissDialogListener.INSTANCE);
            // not cancelable
            builder.setCancelable(false);
            builder.show();
        }
    }

    public DeleteConfirmListener(InstaDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
