/*
 * Shared stateless handler for a dialog's positive button that only increments
 * AppUtils.clickCount, while the alert closes itself.
 */
package app.instagram;

import android.content.DialogInterface;

import app.helper.AppUtils;

public final class DialogOkClickListener implements DialogInterface.OnClickListener {
   public static final DialogOkClickListener instance = new DialogOkClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AppUtils.clickCount= AppUtils.clickCount+1;
   }
}
