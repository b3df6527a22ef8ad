/*
 * Copies the stories saved in preferences into the fragment's list and its adapter. The adapter is
 * left unchanged when nothing is saved.
 */
package app.facebook.fragment;

public final class ListUpdater implements Runnable {
    public final StoryFetcher owner;

    public ListUpdater(StoryFetcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // owner.listener must be a FragmentHolder, or this cast throws ClassCastException.
        FacebookFragment fragment = ((FragmentHolder) owner.listener).fragment;

        if (fragment.fbLoginManager.loadStories() != null &&
                fragment.fbLoginManager.loadStories().size() > 0) {
            fragment.storyList = fragment.fbLoginManager.loadStories();
            StoryAdapter adapter = fragment.storyAdapter;
            if (fragment.storyList != null) {
                // The adapter's own list is cleared and refilled rather than replaced, so the
                // adapter keeps the same list object.
                adapter.stories.clear();
                adapter.stories.addAll(fragment.storyList);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
