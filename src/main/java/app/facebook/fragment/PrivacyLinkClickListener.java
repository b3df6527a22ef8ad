/*
 * Closes the bottom sheet and opens the privacy policy page with an ACTION_VIEW intent. The system
 * routes that intent to an app that can show web links.
 */
package app.facebook.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PrivacyLinkClickListener implements View.OnClickListener {

    public final FacebookFragment fragment;
    public final BottomSheetDialog bottomSheet;

    public PrivacyLinkClickListener(FacebookFragment fragment, BottomSheetDialog bottomSheet) {
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before leaving, so it is gone when the user comes back.
        bottomSheet.dismiss();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://privacy.example/android/app/privacy.html")));
    }
}
