/*
 * Runnable that reads the clipboard and, when the text mentions twitter.com, fills the fragment's
 * URL field and starts a tweet fetch with no button press. A link with no parsable tweet id hides
 * the loading animation and shows the URL error. Text without twitter.com, or an empty clipboard,
 * is silently ignored.
 */
package app.twitter.download;

import android.content.ClipData;
import android.text.TextUtils;
import android.view.View;

public final class ClipboardAutoPasteRunnable implements Runnable {
    public final TwitterFragment fragment;

    public ClipboardAutoPasteRunnable(TwitterFragment twitterFragment) {
        this.fragment = twitterFragment;
    }

    @Override
    public final void run() {
        TwitterFragment twitterFragment = this.fragment;
        try {
            // clipboardManager must already be set on the fragment; otherwise the
            // NullPointerException goes to the catch and nothing happens.
            if (twitterFragment.clipboardManager.hasPrimaryClip()) {
                ClipData primaryClip = twitterFragment.clipboardManager.getPrimaryClip();
                if (primaryClip.getDescription().hasMimeType("text/plain")) {
                    twitterFragment.pendingUrl = primaryClip.getItemAt(0).getText().toString();
                }
                // This coerceToText result overwrites whatever the plain-text branch stored. Clips
                // that are not plain text, such as URIs, are therefore turned into text as well.
                twitterFragment.pendingUrl = primaryClip.getItemAt(0).coerceToText(twitterFragment.requireActivity()).toString();
                if (!TextUtils.isEmpty(twitterFragment.pendingUrl) && twitterFragment.pendingUrl.contains("twitter.com")) {
                    twitterFragment.urlInput.setText(twitterFragment.pendingUrl);
                    Long parseTweetId = twitterFragment.parseTweetId(twitterFragment.urlInput.getText().toString());
                    // Each fetch gets its own key: the "tweetPosts_" prefix followed by the
                    // current time in milliseconds.
                    String str = "tweetPosts_" + System.currentTimeMillis();
                    if (parseTweetId != null) {
                        twitterFragment.fetchTweet(parseTweetId, str);
                        return;
                    }
                    twitterFragment.loadingAnimation.setVisibility(View.GONE);
                    twitterFragment.showUrlError();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
