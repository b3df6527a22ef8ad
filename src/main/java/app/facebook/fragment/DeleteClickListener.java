package app.facebook.fragment;

import android.view.View;

/**
 * Asks for confirmation before a row's file is deleted.
 */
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
        // Any failure while building the dialog is logged, and the click then does nothing.
        try {
            h.b.c.l_2.a builder = new h.b.c.l_2.a(adapter.activity);
            h.b.c.i_2 params = builder.a;
            params.f = "Are you sure want to delete ?";
            NegativeDialogListener negativeListener = NegativeDialogListener.INSTANCE;
            params.i = "No";
            params.j = negativeListener;
            // Deletion waits in this listener, so nothing is removed unless "Yes" is chosen; "No"
            // only dismisses.
            DeleteConfirmListener positiveListener = new DeleteConfirmListener(adapter, position, holder);
            params.g = "Yes";
            params.h = positiveListener;
            builder.e();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
