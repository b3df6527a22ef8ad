/*
 * Clears the fragment's noInternetShown flag whenever the dialog it is attached to is dismissed,
 * whatever closed it.
 */
package app.instagram;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   public final InstaDownloadFragment fragment;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      fragment.noInternetShown = false;
   }

   public DialogDismissListener(InstaDownloadFragment fragment) {
      this.fragment = fragment;
   }
}
