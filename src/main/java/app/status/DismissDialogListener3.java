package app.status;

import android.content.DialogInterface;

/**
 * Stateless button handler that only dismisses, so one shared INSTANCE is enough.
 */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener3 INSTANCE = new DismissDialogListener3();

    @Override
    public final void onClick(DialogInterface dialogs, int j) {
        dialogs.dismiss();
    }
}
