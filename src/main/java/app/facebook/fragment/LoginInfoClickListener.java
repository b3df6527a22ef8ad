/*
 * Explains from the login bottom sheet why signing in is asked for. It opens an alert whose single
 * "Ok" button dismisses it, then closes the sheet.
 */
package app.facebook.fragment;

import android.app.AlertDialog;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LoginInfoClickListener implements View.OnClickListener {

    public final FacebookFragment fragment;
    public final BottomSheetDialog bottomSheet;

    public LoginInfoClickListener(FacebookFragment fragment, BottomSheetDialog bottomSheet) {
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setTitle("Why do you need to login?");
        builder.setMessage("\ud83d\udc49 According to Facebook's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   \ud83d\udc49Private Account Photos, stories, Videos, reels, collections are downloadable after logging in.\n    \ud83d\udc49 The website you will login is the Facebook official website. We won't get your information in any way\n    \ud83d\udc49 After logging in, Facebook will probably send you an email. And we will save cookies locally to work properly.");
        builder.setPositiveButton("Ok", PositiveDialogListener.INSTANCE);
        // Not cancelable, so back or a tap outside does not close it; only the Ok button does.
        builder.setCancelable(false);
        builder.show();
        // The sheet is dismissed after the alert is shown. The alert has its own window, so it
        // stays up.
        bottomSheet.dismiss();
    }
}
