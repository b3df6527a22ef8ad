/*
 * Dismiss listener that clears the fragment's dialogShown flag whenever the dialog is dismissed,
 * by whatever path.
 */
package app.twitter.download;

import android.content.DialogInterface;

public final class DismissResetListener implements DialogInterface.OnDismissListener {
    public final TwitterFragment fragment;

    public DismissResetListener(TwitterFragment twitterFragment) {
        this.fragment = twitterFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.dialogShown = false;
    }
}
