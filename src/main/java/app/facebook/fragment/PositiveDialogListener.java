/*
 * Shared, stateless listener that dismisses its dialog; LoginInfoClickListener uses it for the Ok
 * button.
 */
package app.facebook.fragment;

import android.content.DialogInterface;

public final class PositiveDialogListener implements DialogInterface.OnClickListener {

    public static final PositiveDialogListener INSTANCE = new PositiveDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
