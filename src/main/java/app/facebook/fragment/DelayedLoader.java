/*
 * Waits half a second, reloads the saved stories from StoryPrefs into the fetcher's shared stories
 * field, and posts that list on the default EventBus.
 */
package app.facebook.fragment;

import org.greenrobot.eventbus.EventBus;

public final class DelayedLoader implements Runnable {
    public final StoryFetcher owner;

    public DelayedLoader(StoryFetcher owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(500L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        StoryPrefs pref = new StoryPrefs(owner.context);
        owner.stories = pref.loadStories();

        EventBus.getDefault().post(owner.stories);
    }
}
