package app.listeners;

import android.view.View;
import android.widget.TextView;

import video.downloader.storydownloader.activity.Downloader_Main_Activity;

// Toggles the given ad label by ad load result
public class BannerAdVisibilityListener extends i.h.b.b.a.c {
   public final TextView textView;

   public BannerAdVisibilityListener(Downloader_Main_Activity activity, TextView textView) {
      this.textView = textView;
   }

   /**
    * b() shows the given label and d() hides it, the same rule as WebBrowserAdListener but for a
    * label passed in.
    */
   @Override
   public void b(i.h.b.b.a.m_2 error) {
      this.textView.setVisibility(View.VISIBLE);
   }

   @Override
   public void d() {
      this.textView.setVisibility(View.GONE);
   }
}
