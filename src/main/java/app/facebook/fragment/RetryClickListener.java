/*
 * Try-again button of the no-internet dialog. With a network, it calls fetchVideo, closes the
 * dialog and clears the fragment's flag so the dialog can appear again. Without one, it only shows
 * a toast and the dialog stays open.
 */
package app.facebook.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class RetryClickListener implements View.OnClickListener {

    public final FacebookFragment fragment;
    public final Dialog dialog;

    public RetryClickListener(FacebookFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.isNetworkAvailable()) {
            fragment.fetchVideo();
            dialog.dismiss();
            fragment.noInternetDialogShown = false;
        } else {
            Toast.makeText(fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
