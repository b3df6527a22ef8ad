/*
 * Shared dialog button handler that only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDeleteDialogListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so one instance serves every dialog.
     */
    public static final DismissDeleteDialogListener INSTANCE = new DismissDeleteDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
