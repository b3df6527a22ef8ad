/*
 * Shared, stateless listener that dismisses the dialog its button belongs to; DeleteClickListener
 * uses it for "No".
 */
package app.facebook.fragment;

import android.content.DialogInterface;

public final class NegativeDialogListener implements DialogInterface.OnClickListener {

    public static final NegativeDialogListener INSTANCE = new NegativeDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
