package app.instagram;

import android.graphics.drawable.Drawable;
import android.view.View;

import video.downloader.storydownloader.R;

public final class LoginInfoClickListener implements View.OnClickListener {
   public final InstaDownloadFragment fragment;

   /**
    * Shows a dialog explaining why login is needed, with an Ok button that only counts the click.
    * It then dismisses the login dialog this was opened from.
    */
   @Override
   public final void onClick(View view) {
      InstaDownloadFragment f = fragment;
      h.b.c.l_2.a builder = new h.b.c.l_2.a(f.o0());
      h.b.c.i_2 params = builder.a;
      params.d = "Why do you need to login?";
      params.f = "\ud83d\udc49 According to instagram's new requirements,user in some countries need to login to access contents. You will find all downloader apps need login to perform well. \n   \ud83d\udc49Posts, stories, highlights, IGTV, reels, collections are downloadable after logging in.\n    \ud83d\udc49 The website you will login is the Instagram official website. We won't get your information in any way\n    \ud83d\udc49 After logging in, Instagram will probably send you an email. And we will save cookies locally to work properly.";
      Drawable drawable = f.v().getDrawable(R.drawable.img_message);
      h.b.c.i_2 iconParams = builder.a;
      iconParams.c = drawable;
      iconParams.g = "Ok";
      iconParams.h = DialogOkClickListener.instance;
      builder.e();
      f.loginDialog.dismiss();
   }

   public LoginInfoClickListener(InstaDownloadFragment fragment) {
      this.fragment = fragment;
   }
}
