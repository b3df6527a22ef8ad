/*
 * Answers the no button of the story delete prompt by dismissing the dialog; it holds no state, so
 * one shared instance serves every prompt.
 */
package app.status;

import android.content.DialogInterface;

public final class StoryDeleteDismissListener implements DialogInterface.OnClickListener {
    public static final StoryDeleteDismissListener INSTANCE = new StoryDeleteDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
