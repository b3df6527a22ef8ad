/*
 * When a download starts or resumes, builds a fresh non-cancelable progress dialog on the
 * fragment. It stores the dialog, its bar and its percent text in fragment fields that
 * MainProgressListener then writes to. A null context skips everything and leaves those fields as
 * they were.
 */
package app.facebook.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import video.downloader.storydownloader.R;
import com.downloader.OnStartOrResumeListener;

public final class ShowProgressDialogListener implements OnStartOrResumeListener {

    public final FacebookFragment fragment;

    public ShowProgressDialogListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartOrResume() {
        if (fragment.context != null) {
            (fragment.progressDialog = new Dialog(fragment.context)).setContentView(R.layout.dialog_download_prog);
            fragment.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fragment.progressDialog.setCancelable(false);
            // full width, wrapped height
            fragment.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fragment.progressBar = (RoundCornerProgressBar) fragment.progressDialog.findViewById(R.id.seekbar);
            fragment.progressText = (TextView) fragment.progressDialog.findViewById(R.id.tv_prog);
            try {
                Dialog dialog = fragment.progressDialog;
                // A failure while showing, such as an activity that is finishing, is printed
                // instead of escaping the callback.
                if (dialog != null && !dialog.isShowing()) {
                    fragment.progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
