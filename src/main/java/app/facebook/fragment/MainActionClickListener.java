/*
 * Handles the main action button. With a network, it checks the URL field and either calls
 * fetchVideo or shows a message dialog. Without one, it shows the no-internet dialog. The
 * fragment's noInternetDialogShown flag stops that dialog from stacking; it is set after show and
 * cleared by RetryClickListener or BackKeyListener when the dialog closes.
 */
package app.facebook.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import video.downloader.storydownloader.R;

public final class MainActionClickListener implements View.OnClickListener {

    public final FacebookFragment fragment;

    public MainActionClickListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.isNetworkAvailable()) {
            String url = fragment.urlInput.getText().toString();
            String message;
            if (url.equals("")) {
                message = fragment.getResources().getString(R.string.enter_url);
            } else {
                if (url.contains("https") && (url.contains("m.facebook") || url.contains("www.facebook")
                        || url.contains("i.facebook") || url.contains("mbasic.facebook") || url.contains("fb.watch"))) {
                    fragment.fetchVideo();
                    return;
                }
                message = fragment.getResources().getString(R.string.enter_valid_url);
            }
            fragment.showMessageDialog(message, false);
        } else if (!fragment.noInternetDialogShown) {
            try {
                Dialog dialog = new Dialog(fragment.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_nointernetconnection);
                // Not cancelable, so the key listener set below is what lets back close it.
                dialog.setCancelable(false);
                ((Button) dialog.findViewById(R.id.tryagain)).setOnClickListener(new RetryClickListener(fragment, dialog));
                dialog.show();
                fragment.noInternetDialogShown = true;
                dialog.setOnKeyListener(new BackKeyListener(fragment, dialog));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
