/*
 * Key listener on the search field that runs the same steps as SearchClickListener when Enter goes
 * down: it hides the keyboard, then searches if the field's text is non-empty.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import app.helper.PathUtils;
import video.downloader.storydownloader.activity.Downloader_Main_Activity;

// Listener to initiate search when pressing ENTER key
public final class SearchKeyListener implements View.OnKeyListener {
   public final Downloader_Main_Activity activity;

   public SearchKeyListener(Downloader_Main_Activity downloader_Main_Activity) {
      this.activity = downloader_Main_Activity;
   }

   public final boolean onKey(View view, int i, KeyEvent keyEvent) {
      Downloader_Main_Activity downloader_Main_Activity = this.activity;
      boolean handled = false;
      // Action 0 is KeyEvent.ACTION_DOWN and key 66 is KEYCODE_ENTER, so the search runs once per
      // press and the key-up is left unhandled.
      if (keyEvent.getAction() == 0 && i == 66) {
         downloader_Main_Activity.hideKeyBoard();
         String query = PathUtils.textOf(downloader_Main_Activity.searchField);
         if (!query.equals("")) {
            downloader_Main_Activity.search(query);
         }
         // True even for an empty field, so the Enter press is consumed and not passed on.
         handled = true;
      }
      return handled;
   }
}
