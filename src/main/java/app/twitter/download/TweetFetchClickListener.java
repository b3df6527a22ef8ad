/*
 * Fetch-button listener. It first shows both loading indicators. If the URL field contains
 * "twitter.com/" and parseTweetId finds an id, it starts fetchTweet under a new "tweetPosts_" key
 * built from the current time in milliseconds.
 */
package app.twitter.download;

import android.view.View;

public final class TweetFetchClickListener implements View.OnClickListener {
    public final TwitterFragment fragment;

    public TweetFetchClickListener(TwitterFragment twitterFragment) {
        this.fragment = twitterFragment;
    }

    @Override
    public final void onClick(View view) {
        TwitterFragment twitterFragment = this.fragment;
        twitterFragment.loadingAnimation.setVisibility(View.VISIBLE);
        twitterFragment.progressBar.setVisibility(View.VISIBLE);
        if (twitterFragment.urlInput.getText().length() > 0 && twitterFragment.urlInput.getText().toString().contains("twitter.com/")) {
            Long parseTweetId = twitterFragment.parseTweetId(twitterFragment.urlInput.getText().toString());
            StringBuilder builder = new StringBuilder("tweetPosts_");
            builder.append(System.currentTimeMillis());
            String sb = builder.toString();
            if (parseTweetId != null) {
                twitterFragment.fetchTweet(parseTweetId, sb);
                return;
            }
        }
        // Empty text, a non-Twitter link and an unparsable id all end here. Only loadingAnimation
        // is hidden; progressBar keeps the visibility set above.
        twitterFragment.loadingAnimation.setVisibility(View.GONE);
        twitterFragment.showUrlError();
    }
}
