/*
 * Runnable behind the paste button. It coerces the first clipboard item to text and puts it in the
 * URL field when it mentions twitter.com; otherwise it shows a "No URL found..." dialog. Unlike
 * the auto-paste runnable, it never starts a fetch.
 */
package app.twitter.download;

import android.content.ClipData;
import android.text.TextUtils;

public final class ClipboardPasteRunnable implements Runnable {
    public final TwitterFragment fragment;

    public ClipboardPasteRunnable(TwitterFragment twitterFragment) {
        this.fragment = twitterFragment;
    }

    @Override
    public final void run() {
        TwitterFragment twitterFragment = this.fragment;
        try {
            if (twitterFragment.clipboardManager.hasPrimaryClip()) {
                ClipData primaryClip = twitterFragment.clipboardManager.getPrimaryClip();
                if (primaryClip.getDescription().hasMimeType("text/plain")) {
                    twitterFragment.pendingUrl = primaryClip.getItemAt(0).getText().toString();
                }
                twitterFragment.pendingUrl = primaryClip.getItemAt(0).coerceToText(twitterFragment.requireActivity()).toString();
                // Empty text and text without twitter.com both take the dialog branch. A clipboard
                // with no primary clip shows nothing at all.
                if (TextUtils.isEmpty(twitterFragment.pendingUrl) || !twitterFragment.pendingUrl.contains("twitter.com")) {
                    twitterFragment.showDialog("No URL found...", false);
                } else {
                    twitterFragment.urlInput.setText(twitterFragment.pendingUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
