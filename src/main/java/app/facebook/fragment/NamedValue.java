/*
 * Constructed from a String key and an int value; the class declares no fields or methods.
 */
package app.facebook.fragment;

public class NamedValue {
    public NamedValue(String key, int value) {
    }
}
