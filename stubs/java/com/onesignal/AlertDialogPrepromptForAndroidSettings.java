// Stand-in for OneSignal's com.onesignal.AlertDialogPrepromptForAndroidSettings (OneSignal is not
// served): only the callback type of its "open the settings" dialog.
package com.onesignal;

/** The dialog that offers to open the app's notification settings. */
public final class AlertDialogPrepromptForAndroidSettings {

    private AlertDialogPrepromptForAndroidSettings() {
    }

    /** Hears which button of the dialog was pressed. */
    public interface Callback {

        void onAccept();

        void onDecline();
    }
}
