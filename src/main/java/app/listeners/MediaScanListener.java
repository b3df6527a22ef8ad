/*
 * Completion callback for MediaScannerConnection scans that ignores the result. It holds no state,
 * so one shared INSTANCE serves every caller.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // Nothing to do after the scan
    }
}
