package app.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazily created holder for the "AllInOneDownloader" preferences file.
 */
public class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("AllInOneDownloader", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // Only the first call's context is used. Contexts passed to later calls are ignored.
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void saveBoolean(String str, Boolean bool) {
        // apply() writes in the background. A null bool throws NullPointerException on unboxing.
        this.prefs.edit().putBoolean(str, bool.booleanValue()).apply();
    }
}
