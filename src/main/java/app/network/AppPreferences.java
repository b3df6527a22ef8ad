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

    public void saveBoolean(String key, Boolean value) {
        // apply() writes in the background. A null value throws NullPointerException on unboxing.
        this.prefs.edit().putBoolean(key, value.booleanValue()).apply();
    }
}
