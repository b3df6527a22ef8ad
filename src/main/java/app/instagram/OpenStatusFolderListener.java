/*
 * Opens the system folder picker so the user can grant access to the WhatsApp statuses folder,
 * with the result returned to the fragment under request code 1011. It starts from the
 * Android/media path when that folder exists on external storage, and from the older
 * WhatsApp/Media path otherwise. On API 29 and above the starting point is built from the primary
 * volume's own picker intent; below that a plain OPEN_DOCUMENT_TREE intent gets the bare relative
 * path.
 */
package app.instagram;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.View;

import java.io.File;

public final class OpenStatusFolderListener implements View.OnClickListener {
    public final WhatsappStatusFragment fragment;

    public OpenStatusFolderListener(WhatsappStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        StorageManager storageManager = (StorageManager) fragment.requireActivity().getSystemService("storage");
        String statusesPath = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        // The path is already percent-encoded, with %2F for each slash, because it is spliced into
        // a document URI below.
        String initialPath = new File(statusesPath).isDirectory() ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses" : "WhatsApp%2FMedia%2F.Statuses";
        if (Build.VERSION.SDK_INT >= 29) {
            Intent createOpenDocumentTreeIntent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            // Turns the volume's root URI into a document URI and appends an encoded ':' plus the
            // path. For example, ".../root/primary" becomes
            // ".../document/primary%3AWhatsApp%2FMedia%2F.Statuses".
            initialPath = createOpenDocumentTreeIntent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/") + "%3A" + initialPath;
            createOpenDocumentTreeIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialPath));
            // Flags 2, 1, 128 and 64 request write, read, prefix and persistable URI permission
            // grants.
            createOpenDocumentTreeIntent.addFlags(2);
            createOpenDocumentTreeIntent.addFlags(1);
            createOpenDocumentTreeIntent.addFlags(128);
            createOpenDocumentTreeIntent.addFlags(64);
            try {
                fragment.startActivityForResult(createOpenDocumentTreeIntent, 1011);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            // On older versions the initial URI is only the encoded relative path, not a content
            // URI.
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialPath));
            intent.addFlags(2);
            intent.addFlags(1);
            intent.addFlags(128);
            intent.addFlags(64);
            try {
                fragment.startActivityForResult(intent, 1011);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
