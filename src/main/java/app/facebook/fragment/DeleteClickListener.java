/*
 * Asks for confirmation before deleting a row. "No" dismisses the dialog through the shared
 * NegativeDialogListener, and "Yes" hands the adapter, row position and view holder to
 * DeleteConfirmListener.
 */
package app.facebook.fragment;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DeleteClickListener implements View.OnClickListener {

    public final StoryListAdapter adapter;
    public final int position;
    public final StoryListAdapter.StoryViewHolder holder;

    public DeleteClickListener(StoryListAdapter adapter, int position, StoryListAdapter.StoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
            builder.setMessage("Are you sure want to delete ?");
            NegativeDialogListener negativeListener = NegativeDialogListener.INSTANCE;
            builder.setNegativeButton("No", negativeListener);
            DeleteConfirmListener positiveListener = new DeleteConfirmListener(adapter, position, holder);
            builder.setPositiveButton("Yes", positiveListener);
            // A failure while building or showing the dialog, such as a finished activity, is
            // printed and no dialog appears.
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
