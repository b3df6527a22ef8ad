package app.helper;

import android.widget.EditText;

/**
 * Small text helpers shared by the listeners.
 */
public abstract class PathUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The field's current text as a String.
     */
    public static String textOf(EditText editText) {
        return editText.getText().toString();
    }
}
