/*
 * When an avatar is tapped, starts loading that owner's stories. It shows the host fragment's
 * loading bar, runs StoriesFetcher on a new thread and flags the fragment as showing user stories.
 * The host must be a FacebookFragment, or the cast throws ClassCastException.
 */
package app.facebook.fragment;

import android.view.View;

import java.util.Objects;

public final class StoryClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final StoryItem story;

    public StoryClickListener(StoryAdapter storyAdapter, StoryItem storyItem) {
        this.adapter = storyAdapter;
        this.story = storyItem;
    }

    @Override
    public final void onClick(View view) {
        StoryAdapter storyAdapter = this.adapter;
        StoryItem storyItem = this.story;
        StoryAdapterHost callback = storyAdapter.host;
        // The item's title is what gets passed to the fetcher as the story id.
        String storyId = storyItem.title;
        FacebookFragment facebookFragment = (FacebookFragment) callback;
        facebookFragment.loadingBar.setVisibility(View.VISIBLE);
        StoryFetcher storyFetcher = facebookFragment.storyFetcher;
        Objects.requireNonNull(storyFetcher);
        new Thread(new StoriesFetcher(storyFetcher, storyId)).start();
        facebookFragment.showingUserStories = true;
    }
}
