/*
 * Click listener that dismisses the dialog it was given, with no isShowing check, unlike
 * DismissClickListener.
 */
package app.facebook.fragment;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
