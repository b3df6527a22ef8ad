/*
 * Handles keys on a dialog owned by InstaDownloadFragment. A back press dismisses the dialog if it
 * is still showing and clears the fragment's noInternetShown flag, while every other key is
 * reported as unhandled so default handling goes on.
 */
package app.instagram;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
   public final InstaDownloadFragment fragment;

   public final Dialog dialog;

   @Override
   public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      boolean handled = true;
      InstaDownloadFragment f = this.fragment;
      Dialog shownDialog = dialog;
      // 4 == KeyEvent.KEYCODE_BACK
      if (keyCode != 4) {
         handled = false;
      } else {
         // requireActivity throws when the fragment is detached; the catch prints that and the
         // back press still counts as handled, so the dialog's own back handling does not run.
         try {

            if (!f.requireActivity().isFinishing()) {
               if (shownDialog.isShowing()) {
                  shownDialog.dismiss();
               }

               f.noInternetShown = false;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return handled;
   }

   public BackKeyDismissListener(InstaDownloadFragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }
}
