/*
 * Click listener for the downloads tab button. It moves the activity's pager to page 1 and swaps
 * the two buttons' looks: downloadTab gets the pressed background and white text, twitterTab the
 * unpressed background and black text.
 */
package app.twitter.download;

import android.graphics.Color;
import android.view.View;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.twitter.activity.Twitter_activity;

public final class MediaTabClickListener implements View.OnClickListener {
    public final Twitter_activity activity;

    public MediaTabClickListener(Twitter_activity twitter_activity) {
        this.activity = twitter_activity;
    }

    @Override
    public final void onClick(View view) {
        Twitter_activity twitter_activity = this.activity;
        // Page 1 is the second page. TwitterTabClickListener selects page 0 and applies the
        // mirror-image styling.
        twitter_activity.pager.setCurrentItem(1);
        twitter_activity.downloadTab.setBackgroundResource(R.drawable.ic_tiwtter_press_bottom_btn_custom);
        twitter_activity.twitterTab.setBackgroundResource(R.drawable.ic_twitter_unpress_bottom_btn_01);
        twitter_activity.downloadTab.setTextColor(Color.parseColor("#ffffff"));
        twitter_activity.twitterTab.setTextColor(Color.parseColor("#000000"));
    }
}
