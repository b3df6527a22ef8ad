/*
 * View click listener bound to one dialog: each click bumps the shared AppUtils click counter,
 * then dismisses the dialog only if it is still showing.
 */
package app.instagram;

import android.app.Dialog;
import android.view.View;

import app.helper.AppUtils;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        AppUtils.clickCount++;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
