/*
 * Dialog button handler that only dismisses its dialog; one shared instance serves every caller.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

    @Override
    public final void onClick(DialogInterface dialogs, int j) {
        dialogs.dismiss();
    }
}
