/*
 * Closes the login prompt bottom sheet and opens the login screen for a result, using request code
 * 100 as LoginClickListener does.
 */
package app.facebook.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.fbnewmodule.MainLoginScreen;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LoginDialogListener implements View.OnClickListener {
    public final FacebookFragment fragment;
    public final BottomSheetDialog dialog;

    public LoginDialogListener(FacebookFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The sheet is dismissed before the launch, so it closes even if the launch fails.
        dialog.dismiss();

        try {
            fragment.startActivityForResult(new Intent(fragment.context, MainLoginScreen.class), 100);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
