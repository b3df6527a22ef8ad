/*
 * Dialog button handler that cancels rather than dismisses, so any cancel listener set on the
 * dialog also runs.
 */
package app.velnodor.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
