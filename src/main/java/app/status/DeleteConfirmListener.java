package app.status;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;

/**
 * Asks for confirmation before deleting the row at the captured position.
 */
public final class DeleteConfirmListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        AppUtils.clickCount++;
        // With no paths left there is nothing to delete, so no dialog is shown.
        if (adapter.paths.size() != 0) {
            h.b.c.l_2.a builder = new h.b.c.l_2.a(adapter.context);
            builder.b(R.string.collage_lib_delete_message);
            // The clicked view is passed on so the Snackbar shown after deletion has an anchor.
            builder.d(R.string.yes, new DeleteItemDialogListener(adapter, position, view));
            builder.c(R.string.no, DismissDialogListener.INSTANCE);
            // not cancelable
            builder.a.k = false;
            builder.e();
        }
    }

    public DeleteConfirmListener(InstaDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
