package app.facebook.fragment;

import java.util.List;

/**
 * Its field b supplies the list element type when StoryFetcher serializes stories.
 */
public class StoryListTypeToken extends i.h.e.o0.a<List<StoryItem>> {
    public StoryListTypeToken(StoryPrefs storyPrefs) {
    }
}
