/*
 * Click handler for the login prompt's confirm action. It closes loginDialog and opens
 * ActivityLoginAuth for a result under request code 100, the same code the other login handler
 * uses.
 */
package app.instagram;

import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.dp_download.activities.ActivityLoginAuth;

public final class LoginStartClickListener implements View.OnClickListener {
   public final InstaDownloadFragment fragment;

   @Override
   public final void onClick(View view) {
       this.fragment.loginDialog.dismiss();
       this.fragment.startActivityForResult(new Intent(fragment.requireActivity(), ActivityLoginAuth.class), 100);
   }

   public LoginStartClickListener(InstaDownloadFragment fragment) {
      this.fragment = fragment;
   }
}
