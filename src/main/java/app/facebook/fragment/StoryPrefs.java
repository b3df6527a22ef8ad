/*
 * Wraps one private SharedPreferences file named after the app package, where every value is kept
 * as a string. StoryFetcher writes the story list there as Gson JSON, and loadStories reads it
 * back under the same "stories" plus c_user key.
 */
package app.facebook.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

public class StoryPrefs {
    public Context context;

    /**
     * Any exception while reading or parsing the stored JSON yields an empty list instead.
     */
    public List<StoryItem> loadStories() {
        try {
            StoryListReadToken storyListReadToken = new StoryListReadToken(this);
            String pref = getPref("c_user");
            return (List) this.gson.fromJson(getPref("stories" + pref), storyListReadToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public Gson gson = new Gson();

    public StoryPrefs(Context context) {
        this.context = context;
    }

    public boolean isLoggedIn() {
        try {
            // Only "true" in any letter case counts as logged in. A missing key reads as "null",
            // which parses to false.
            return Boolean.parseBoolean(getPref("login"));
        } catch (Exception e) {
            return false;
        }
    }

    public String getPref(String key) {
        Context ctx = this.context;
        // A missing key returns the literal string "null", not Java null, and callers build keys
        // from that text as it is.
        return ctx.getSharedPreferences(ctx.getPackageName(), 0).getString(key, "null");
    }

    public void setPref(String key, String value) {
        Context ctx = this.context;
        SharedPreferences.Editor edit = ctx.getSharedPreferences(ctx.getPackageName(), 0).edit();
        edit.putString(key, value);
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        edit.apply();
    }
}
