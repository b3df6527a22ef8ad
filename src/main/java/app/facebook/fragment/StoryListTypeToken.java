package app.facebook.fragment;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Its getType() supplies the list element type when StoryFetcher serializes stories.
 */
public class StoryListTypeToken extends TypeToken<List<StoryItem>> {
    public StoryListTypeToken(StoryPrefs storyPrefs) {
    }
}
