/*
 * Callback that reports a chosen int index; TwitterDownloadsFragment implements it to open a file.
 */
package app.callback;

public interface OnIndexSelectedListener {
    void onIndexSelected(int i);
}
