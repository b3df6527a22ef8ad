/*
 * Paste-button listener. It stores the clipboard service on the fragment, schedules
 * ClipboardPasteRunnable for 200 ms later, and meanwhile pastes the first clip item's raw text
 * straight into the URL field.
 */
package app.twitter.download;

import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;

public final class PasteClickListener implements View.OnClickListener {
    public final TwitterFragment fragment;

    public PasteClickListener(TwitterFragment twitterFragment) {
        this.fragment = twitterFragment;
    }

    @Override
    public final void onClick(View view) {
        TwitterFragment twitterFragment = this.fragment;
        twitterFragment.clipboardManager = (ClipboardManager) twitterFragment.requireActivity().getSystemService("clipboard");
        new Handler().postDelayed(new ClipboardPasteRunnable(twitterFragment), 200);
        try {
            // With an empty clipboard getPrimaryClip returns null; the resulting exception is only
            // logged.
            twitterFragment.urlInput.setText(twitterFragment.clipboardManager.getPrimaryClip().getItemAt(0).getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
