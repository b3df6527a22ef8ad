/*
 * Click handler that counts the tap in the shared AppUtils.clickCount and closes the given dialog
 * if it is still showing.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.helper.AppUtils;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        AppUtils.clickCount++;
        // Any exception raised while checking or dismissing is printed and swallowed, so the tap
        // never propagates an error.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
