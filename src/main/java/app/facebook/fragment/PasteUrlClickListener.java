/*
 * Fills the URL field when the paste button is clicked. A non-empty "CopyIntent" extra wins;
 * otherwise the fragment's clipboardText, which ClipboardChecker sets, is used. Either source must
 * contain "facebook.com" or "fb.watch". A bad intent link or empty clipboard text gives a message
 * dialog, while clipboard text without such a link leaves the field empty with no message.
 */
package app.facebook.fragment;

import android.view.View;
import android.widget.EditText;

public final class PasteUrlClickListener implements View.OnClickListener {

    public final FacebookFragment fragment;

    public PasteUrlClickListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            fragment.urlInput.setText("");
            EditText editText;
            String text;
            // The field was cleared above, so each early return leaves it empty. With no extra,
            // getStringExtra gives null and equals throws, which sends control to the catch.
            if ((fragment.intentUrl = fragment.requireActivity().getIntent().getStringExtra("CopyIntent")).equals("")) {
                if (fragment.clipboardText.equals("")) {
                    fragment.showMessageDialog("Please enter valid URL for download facebook posts, try different URL.", false);
                    return;
                }
                if (!fragment.clipboardText.contains("facebook.com") && !fragment.clipboardText.contains("fb.watch")) {
                    return;
                }
                editText = fragment.urlInput;
                text = fragment.clipboardText;
            } else {
                if (!fragment.intentUrl.contains("facebook.com") && !fragment.intentUrl.contains("fb.watch")) {
                    fragment.showMessageDialog("Please enter valid URL for download facebook posts, try different URL.", false);
                    return;
                }
                editText = fragment.urlInput;
                text = fragment.intentUrl;
            }
            editText.setText(text);
        } catch (Exception e) {
            // This fallback fills the field with the clipboard text whether or not it holds a
            // Facebook link.
            if (!fragment.clipboardText.equals("")) {
                fragment.urlInput.setText(fragment.clipboardText);
            } else {
                fragment.showMessageDialog("There is issue with this URL please try different URL.", false);
            }
            e.printStackTrace();
        }
    }
}
