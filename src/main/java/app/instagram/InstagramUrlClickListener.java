/*
 * On tap, clears the fragment's URL field and refills it with the clipboard link when that link
 * contains "instagram.com"; otherwise it shows an alert. Each tap also increments the shared
 * AppUtils.clickCount, which StatusItemClickListener checks against the "Count_Click" limit.
 */
package app.instagram;

import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;

public final class InstagramUrlClickListener implements View.OnClickListener {
    public final InstaDownloadFragment fragment;

    public InstagramUrlClickListener(InstaDownloadFragment instaDownloadFragment) {
        this.fragment = instaDownloadFragment;
    }

    @Override
    public final void onClick(View view) {
        InstaDownloadFragment instaDownloadFragment = this.fragment;
        Objects.requireNonNull(instaDownloadFragment);
        AppUtils.clickCount++;
        try {
            instaDownloadFragment.etText.setText("");
            // A null clipboardLink throws NullPointerException, which the catch only prints,
            // leaving the field empty.
            if (!instaDownloadFragment.clipboardLink.equals("") && instaDownloadFragment.clipboardLink.contains("instagram.com")) {
                instaDownloadFragment.etText.setText(instaDownloadFragment.clipboardLink);
            } else {
                instaDownloadFragment.showAlert("Please enter valid URL for download instagram posts or reels, try different URL.", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
