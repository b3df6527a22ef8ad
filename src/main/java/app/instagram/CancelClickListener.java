/*
 * Stateless dialog button listener that cancels whichever dialog it is attached to, shared through
 * the single INSTANCE.
 */
package app.instagram;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
