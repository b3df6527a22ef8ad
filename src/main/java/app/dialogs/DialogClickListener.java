/*
 * Routes an Android dialog button click to a settings-preprompt callback that is stored as a plain
 * Object and cast on each click.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.onesignal.AlertDialogPrepromptForAndroidSettings;

/**
 * kind chooses the call on target: 0 calls onAccept() and 1 calls onDecline().
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                ((AlertDialogPrepromptForAndroidSettings.Callback) this.target).onDecline();
                return;
            }
            throw null;
        }
        ((AlertDialogPrepromptForAndroidSettings.Callback) this.target).onAccept();
    }
}
