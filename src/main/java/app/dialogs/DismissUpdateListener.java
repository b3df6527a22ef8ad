/*
 * Dialog button handler that dismisses the dialog and stores false under the showupdate preference
 * key.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DismissUpdateListener implements DialogInterface.OnClickListener {
    public final SharedPreferences prefs;

    public DismissUpdateListener(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public final void onClick(DialogInterface dialogs, int j) {
        dialogs.dismiss();
        // apply() writes in the background, so the dialog is already closed when the flag is
        // saved.
        this.prefs.edit().putBoolean("showupdate", false).apply();
    }
}
