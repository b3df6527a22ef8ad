/*
 * Retry button of the no-connection dialog. If the fragment reports a connection, it closes the
 * dialog and submits the URL again; otherwise it shows a short toast and leaves the dialog open.
 */
package app.instagram;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.helper.AppUtils;

public final class RetryConnectionClickListener implements View.OnClickListener {
   public final InstaDownloadFragment fragment;

   public final Dialog dialog;

   @Override
   public final void onClick(View view) {
      InstaDownloadFragment f = fragment;
      Dialog shownDialog = dialog;
      AppUtils.clickCount= AppUtils.clickCount+1;
      if (f.isConnected()) {

         try {
            // Dismissing is skipped while the activity finishes. An exception from a detached
            // fragment is printed, and the submit still runs.
            if (!f.requireActivity().isFinishing() && shownDialog.isShowing()) {
               shownDialog.dismiss();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         f.submitUrl();
      } else {
         Toast.makeText(f.context, "No Internet Connection", 0).show();
      }

   }

   public RetryConnectionClickListener(InstaDownloadFragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }
}
