/*
 * Shared, stateless dialog button listener that cancels the dialog it is clicked in, which also
 * fires that dialog's cancel listener.
 */
package app.facebook.fragment;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
