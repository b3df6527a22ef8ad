/*
 * Holds one InstaDownloadFragment.Callback in a final field set at construction.
 */
package app.instagram;

public final class CallbackHolder {
    public final InstaDownloadFragment.Callback callback;

    public CallbackHolder(InstaDownloadFragment.Callback callback) {
        this.callback = callback;
    }
}
