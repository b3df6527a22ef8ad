package app.facebook.fragment;

import java.util.List;

/**
 * Its field b gives loadStories the element type to parse stored JSON into.
 */
public class StoryListReadToken extends i.h.e.o0.a<List<StoryItem>> {
    public StoryListReadToken(StoryPrefs storyPrefs) {
    }
}
