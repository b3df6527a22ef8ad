/*
 * Page-change listener that keeps the two bottom buttons of Facebook_Downloader_Activity in step
 * with the pager. On each selection it gives the button for the new page its pressed icon and
 * gives the other button its unpressed icon.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.activity.Facebook_Downloader_Activity;

// Updates the bottom button icons when a page of the view pager is selected
public class FacebookPageListener implements ViewPager.OnPageChangeListener {
   public final Facebook_Downloader_Activity activity;

   public FacebookPageListener(Facebook_Downloader_Activity facebookDownloaderActivity) {
      this.activity = facebookDownloaderActivity;
   }

   /**
    * Scroll progress and scroll state are ignored; only a settled selection changes the icons.
    */
   public void onPageScrolled(int i, float v, int i1) {
   }

   public void onPageSelected(int i) {
      Facebook_Downloader_Activity facebookDownloaderActivity;
      // Page 0 marks facebookButton as pressed; every other index, not only 1, marks
      // downloadButton as pressed.
      if (i == 0) {
         facebookDownloaderActivity = this.activity;
         facebookDownloaderActivity.facebookButton.setImageResource(R.drawable.ic_facebook_press_bottom_btn_01_01);
         facebookDownloaderActivity.downloadButton.setImageResource(R.drawable.ic_download_unpress_bottom_btn_01);
      } else {
         facebookDownloaderActivity = this.activity;
         facebookDownloaderActivity.facebookButton.setImageResource(R.drawable.ic_facebook_unpress_bottom_btn_01);
         facebookDownloaderActivity.downloadButton.setImageResource(R.drawable.ic_download_press_bottom_btn_01_01);
      }

   }

   public void onPageScrollStateChanged(int i) {
   }
}
