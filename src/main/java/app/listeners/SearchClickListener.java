/*
 * Search-button handler that hides the keyboard and reads the search field's text through
 * PathUtils.textOf. It calls search() on the activity only when that text is non-empty.
 */
package app.listeners;

import android.view.View;

import app.helper.PathUtils;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;

// Listener to initiate search when click on search button
public final class SearchClickListener implements View.OnClickListener {
   public final Downloader_Main_Activity activity;

   public SearchClickListener(Downloader_Main_Activity downloader_Main_Activity) {
      this.activity = downloader_Main_Activity;
   }

   public final void onClick(View view) {
      Downloader_Main_Activity downloader_Main_Activity = this.activity;
      downloader_Main_Activity.hideKeyBoard();
      String query = PathUtils.textOf(downloader_Main_Activity.searchField);
      // An empty field still hides the keyboard but starts no search.
      if (!query.equals("")) {
         downloader_Main_Activity.search(query);
      }
   }
}
