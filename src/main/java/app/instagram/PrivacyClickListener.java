/*
 * Closes the fragment's login dialog, then opens the privacy policy page in whatever app handles a
 * view intent for that web address.
 */
package app.instagram;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PrivacyClickListener implements View.OnClickListener {
    public final InstaDownloadFragment fragment;

    @Override
    public final void onClick(View view) {
        InstaDownloadFragment fragment = this.fragment;
        fragment.loginDialog.dismiss();
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/android/privacy.html")));
    }

    public PrivacyClickListener(InstaDownloadFragment fragment) {
        this.fragment = fragment;
    }
}
