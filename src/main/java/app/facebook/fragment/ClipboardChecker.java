/*
 * Takes a link from the clipboard, or failing that from the activity's "CopyIntent" extra, puts it
 * in the URL field and starts a fetch. A link is used only if it contains "facebook.com" or
 * "fb.watch". The "Fbtxt" preference holds the last link fetched, so finding the same link again
 * does not start a second fetch. Any exception, such as an empty clip or a missing extra, is
 * printed and ends the run.
 */
package app.facebook.fragment;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.text.TextUtils;

import video.downloader.storydownloader.application_class.VideoApplication;

public final class ClipboardChecker implements Runnable {

    public final FacebookFragment fragment;

    public ClipboardChecker(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            if (fragment.clipboardManager.hasPrimaryClip()) {
                ClipData primaryClip = fragment.clipboardManager.getPrimaryClip();
                if (fragment.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    fragment.clipboardText = primaryClip.getItemAt(0).getText().toString();
                }
                String savedText;
                SharedPreferences.Editor editor;
                // coerceToText turns any clip item into text, so only an empty result falls back
                // to the intent extra.
                if (!TextUtils.isEmpty(fragment.clipboardText = primaryClip.getItemAt(0).coerceToText(fragment.context).toString())) {
                    if (!fragment.clipboardText.contains("facebook.com") && !fragment.clipboardText.contains("fb.watch")) {
                        return;
                    }
                    fragment.urlInput.setText(fragment.clipboardText);
                    // skip a link that was already handled
                    if (VideoApplication.prefs.getString("Fbtxt", "").equals(fragment.clipboardText)) {
                        return;
                    }
                    savedText = fragment.clipboardText;
                    editor = VideoApplication.prefsEditor;
                } else {
                    // getStringExtra returns null when the extra is absent, so contains throws
                    // here and the catch ends the run.
                    if (!fragment.requireActivity().getIntent().getStringExtra("CopyIntent").contains("facebook.com")
                            && !fragment.requireActivity().getIntent().getStringExtra("CopyIntent").contains("fb.watch")) {
                        return;
                    }
                    fragment.urlInput.setText(fragment.requireActivity().getIntent().getStringExtra("CopyIntent"));
                    if (VideoApplication.prefs.getString("Fbtxt", "").equals(fragment.urlInput.getText().toString())) {
                        return;
                    }
                    savedText = fragment.urlInput.getText().toString();
                    editor = VideoApplication.prefsEditor;
                }
                // commit writes the preference synchronously before fetchVideo starts, so the link
                // is recorded as handled whatever the fetch then does.
                editor.putString("Fbtxt", savedText).commit();
                fragment.fetchVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
