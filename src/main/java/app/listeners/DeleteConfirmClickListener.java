/*
 * Asks the user to confirm deleting the current item in the viewer activity. The yes button hands
 * the work to DeleteWpImageListener, and the no button uses the shared DismissDialogClickListener
 * instance.
 */
package app.listeners;

import android.view.View;

import app.helper.AppUtils;
import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.ViewWPImage_Activity;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final ViewWPImage_Activity activity;

    public DeleteConfirmClickListener(ViewWPImage_Activity viewWPImage_Activity) {
        this.activity = viewWPImage_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewWPImage_Activity viewWPImage_Activity = this.activity;
        AppUtils.clickCount++;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(viewWPImage_Activity);
        builder.setMessage("Are you sure want to delete?");
        builder.setPositiveButton(R.string.yes, new DeleteWpImageListener(viewWPImage_Activity));
        DismissDialogClickListener dismissListener = DismissDialogClickListener.INSTANCE;
        builder.setNegativeButton("No", dismissListener);
        // The dialog is not cancelable, so a back press or an outside tap cannot close it; only
        // yes or no ends it.
        builder.setCancelable(false);
        builder.show();
    }
}
