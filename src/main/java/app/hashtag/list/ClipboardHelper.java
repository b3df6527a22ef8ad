/*
 * Copies text to the system clipboard through the older text-only ClipboardManager.setText call,
 * and shows a short toast saying whether anything was copied.
 */
package app.hashtag.list;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ClipboardHelper {

    @SuppressWarnings("deprecation")
    public void copyToClipboard(Activity activity, String copyText) {

        // Null or empty text never reaches the clipboard, so its current content is left as it
        // was.
        if (TextUtils.isEmpty(copyText)) {
            Toast.makeText(activity, "No tag copied", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(copyText);
    }
}
