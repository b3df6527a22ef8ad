/*
 * View click handler that counts the click and closes the given dialog if it is showing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.helper.AppUtils;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        AppUtils.clickCount++;
        // Any exception from the check or the dismiss, including one from a null dialog, is
        // printed and swallowed, so the click never crashes.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
