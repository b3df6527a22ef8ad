/*
 * Click listener for the Twitter tab button. It shows pager page 0 and styles twitterTab as
 * pressed with white text and downloadTab as unpressed with black text, the mirror of
 * MediaTabClickListener.
 */
package app.twitter.download;

import android.graphics.Color;
import android.view.View;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.twitter.activity.Twitter_activity;

public final class TwitterTabClickListener implements View.OnClickListener {
    public final Twitter_activity activity;

    public TwitterTabClickListener(Twitter_activity twitter_activity) {
        this.activity = twitter_activity;
    }

    @Override
    public final void onClick(View view) {
        Twitter_activity twitter_activity = this.activity;
        // Background and text colour change together, so exactly one of the pair looks pressed
        // after the click.
        twitter_activity.pager.setCurrentItem(0);
        twitter_activity.twitterTab.setBackgroundResource(R.drawable.ic_tiwtter_press_bottom_btn_custom);
        twitter_activity.downloadTab.setBackgroundResource(R.drawable.ic_twitter_unpress_bottom_btn_01);
        twitter_activity.twitterTab.setTextColor(Color.parseColor("#ffffff"));
        twitter_activity.downloadTab.setTextColor(Color.parseColor("#000000"));
    }
}
