package app.facebook.fragment;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Its getType() gives loadStories the element type to parse stored JSON into.
 */
public class StoryListReadToken extends TypeToken<List<StoryItem>> {
    public StoryListReadToken(StoryPrefs storyPrefs) {
    }
}
