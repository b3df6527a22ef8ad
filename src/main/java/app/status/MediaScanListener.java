/*
 * Stateless scan-completion callback that ignores the path and URI; DeleteItemDialogListener
 * passes INSTANCE to scanFile after deleting a file.
 */
package app.status;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
