package app.helper;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes the type argument to ArrayList<String>. Its type is read when AppUtils decodes the
 * recent-file list.
 */
public class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
