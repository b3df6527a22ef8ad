/*
 * Click listener that counts the click and dismisses the held dialog only if it is showing; any
 * exception from the check or the dismiss is caught and printed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.helper.AppUtils;

// Dismisses the given dialog if it is showing
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        AppUtils.clickCount++;
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
