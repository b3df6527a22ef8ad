/*
 * Reads the clipboard's primary clip and, when its text contains a fixed host string, puts it in
 * the fragment's link field. It then starts a download unless the text matches the link saved
 * under link_insta. Any failure, such as an empty clip, is printed and ignored.
 */
package app.instagram;

import android.content.ClipData;
import android.text.TextUtils;

public final class ClipboardCheckRunnable implements Runnable {
   public final InstaDownloadFragment fragment;

   @Override
   public final void run() {
      InstaDownloadFragment f = this.fragment;

      try {
         boolean hasClip = f.clipboard.hasPrimaryClip();
         if (hasClip) {
            ClipData primaryClip = f.clipboard.getPrimaryClip();
            if (primaryClip.getDescription().hasMimeType("text/plain")) {
               String clipText = primaryClip.getItemAt(0).getText().toString();
               f.clipboardLink = clipText;
            }

            // The coerced text of the first item overwrites clipboardLink whatever the MIME check
            // above stored, so clips that are not plain text are considered too.
            if (!TextUtils.isEmpty(f.clipboardLink = primaryClip.getItemAt(0).coerceToText(f.context).toString())) {
               String link = f.clipboardLink;
               if (link.contains("instagram.com")) {
                  f.etText.setText(f.clipboardLink);
                  // only start a download when the pasted link differs from the last saved one
                  if (!f.linkPrefs.getString("link_insta", "").equalsIgnoreCase(f.etText.getText().toString().trim())) {
                     f.submitUrl();
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public ClipboardCheckRunnable(InstaDownloadFragment fragment) {
      this.fragment = fragment;
   }
}
