/*
 * Holds a FacebookFragment as a StoryFetcher.StoryFetchListener and declares no methods of its
 * own.
 */
package app.facebook.fragment;

public final class FragmentHolder implements StoryFetcher.StoryFetchListener {

    public final FacebookFragment fragment;

    public FragmentHolder(FacebookFragment fragment) {
        this.fragment = fragment;
    }
}
