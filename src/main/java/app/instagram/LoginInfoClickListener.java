/*
 * Click handler in the login prompt that explains why signing in is needed. It builds and shows an
 * alert with a fixed title, message, icon and Ok button on the host activity, and then closes the
 * fragment's loginDialog, so only the explanation stays open.
 */
package app.instagram;

import android.graphics.drawable.Drawable;
import android.view.View;

import video.downloader.storydownloader.R;
import androidx.appcompat.app.AlertDialog;

public final class LoginInfoClickListener implements View.OnClickListener {
   public final InstaDownloadFragment fragment;

   @Override
   public final void onClick(View view) {
      InstaDownloadFragment f = fragment;
      // The alert is built on requireActivity, which throws if the fragment is detached at click
      // time.
      AlertDialog.Builder builder = new AlertDialog.Builder(f.requireActivity());
      builder.setTitle("Why do you need to login?");
      builder.setMessage("\ud83d\udc49 According to instagram's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   \ud83d\udc49Posts, stories, highlights, IGTV, reels, collections are downloadable after logging in.\n    \ud83d\udc49 The website you will login is the Instagram official website. We won't get your information in any way\n    \ud83d\udc49 After logging in, Instagram will probably send you an email. And we will save cookies locally to work properly.");
      Drawable drawable = f.getResources().getDrawable(R.drawable.img_message);
      builder.setIcon(drawable);
      // The Ok handler only counts the click, and the alert dismisses itself.
      builder.setPositiveButton("Ok", DialogOkClickListener.instance);
      builder.show();
      // loginDialog must already be set on the fragment, since it is dismissed here without a
      // check.
      f.loginDialog.dismiss();
   }

   public LoginInfoClickListener(InstaDownloadFragment fragment) {
      this.fragment = fragment;
   }
}
