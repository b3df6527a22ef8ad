/*
 * Click handler that counts the click in AppUtils.clickCount and opens ActivityLoginAuth from the
 * fragment.
 */
package app.instagram;

import android.content.Intent;
import android.view.View;

import app.helper.AppUtils;

import video.downloader.storydownloader.dp_download.activities.ActivityLoginAuth;

public final class InstagramLoginClickListener implements View.OnClickListener {
   public final InstaDownloadFragment fragment;

   @Override
   public final void onClick(View view) {
      InstaDownloadFragment f = fragment;
      AppUtils.clickCount= AppUtils.clickCount+1;
       // Because it is started from the fragment for a result, the outcome comes back to the
       // fragment's onActivityResult under request code 100.
       f.startActivityForResult(new Intent(f.context, ActivityLoginAuth.class), 100);
   }

   public InstagramLoginClickListener(InstaDownloadFragment fragment) {
      this.fragment = fragment;
   }
}
