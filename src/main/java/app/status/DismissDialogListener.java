/*
 * Stateless dialog button handler that only dismisses its dialog; the shared INSTANCE serves as
 * the delete dialog's negative button.
 */
package app.status;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
