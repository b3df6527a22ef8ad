/*
 * Submit button handler that checks the link field. Empty or non-URL text gets a short toast,
 * while a valid URL resets two flags and is passed to submitUrl.
 */
package app.instagram;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import app.helper.AppUtils;

import video.downloader.storydownloader.R;

public final class UrlSubmitClickListener implements View.OnClickListener {
   public final InstaDownloadFragment fragment;

   @Override
   public final void onClick(View view) {
      InstaDownloadFragment f = fragment;
      AppUtils.clickCount= AppUtils.clickCount+1;
      String link = f.etText.getText().toString();
      Context context;
      if (link.equals("")) {
         context = f.context;
         Toast.makeText(context, f.getResources().getString(R.string.enter_url), 0).show();
      } else if (Patterns.WEB_URL.matcher(link).matches()) {
         AppUtils.ratingShown = false;
         // lastLink is cleared and AppUtils.ratingShown lowered before submitUrl runs, so that
         // call sees both reset.
         f.lastLink = "";
         f.submitUrl();
      } else {
         context = f.context;
         Toast.makeText(context, f.getResources().getString(R.string.enter_valid_url), 0).show();
      }

   }

   public UrlSubmitClickListener(InstaDownloadFragment fragment) {
      this.fragment = fragment;
   }
}
