/*
 * Closes the no-internet dialog when the back key reaches it. It also clears the fragment's flag,
 * so MainActionClickListener can show the dialog again on a later attempt.
 */
package app.facebook.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final FacebookFragment fragment;
    public final Dialog dialog;

    public BackKeyListener(FacebookFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
            fragment.noInternetDialogShown = false;
            // Returning true consumes the back key, so it does not also reach the fragment's
            // activity; any other key is left to the default handling.
            handled = true;
        }
        return handled;
    }
}
