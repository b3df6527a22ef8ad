/*
 * Dialog button handler that only dismisses its dialog, shared through one instance.
 */
package app.status;

import android.content.DialogInterface;

public final class StatusDeleteDismissListener implements DialogInterface.OnClickListener {
    public static final StatusDeleteDismissListener INSTANCE = new StatusDeleteDismissListener();

    @Override
    public final void onClick(DialogInterface dialogs, int j) {
        dialogs.dismiss();
    }
}
