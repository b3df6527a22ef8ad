/*
 * Stateless dialog button handler, shared through INSTANCE, that increments AppUtils.clickCount
 * and dismisses the dialog without firing a cancel listener.
 */
package app.listeners;

import android.content.DialogInterface;

import app.helper.AppUtils;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppUtils.clickCount++;
        dialogInterface.dismiss();
    }
}
