/*
 * Cancels the dialog whose button was pressed; one stateless shared INSTANCE serves every dialog
 * that uses it.
 */
package app.creater.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
