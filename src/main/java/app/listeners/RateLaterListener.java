/*
 * Handles Not now in the rating dialog: it counts the click and dismisses the dialog if it is
 * showing. It leaves check_rate untouched, so the dialog can be opened again.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.helper.AppUtils;

// Listener to handle the 'Not now' click in 'Rate App' dialog
public final class RateLaterListener implements View.OnClickListener {
    public final Dialog dialog;

    public RateLaterListener(Dialog dialog) {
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
