package app.instagram;

import android.content.Intent;
import android.view.View;

import video.downloader.storydownloader.activity.Instagram_Login_Activity;

public final class LoginStartClickListener implements View.OnClickListener {
   public final InstaDownloadFragment fragment;

   /**
    * The login dialog is dismissed before login starts with request code 100, the same code
    * InstagramLoginClickListener uses.
    */
   @Override
   public final void onClick(View view) {
       this.fragment.loginDialog.dismiss();
       this.fragment.C0(new Intent(fragment.o0(), Instagram_Login_Activity.class), 100);
   }

   public LoginStartClickListener(InstaDownloadFragment fragment) {
      this.fragment = fragment;
   }
}
