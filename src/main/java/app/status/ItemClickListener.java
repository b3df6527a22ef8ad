/*
 * Row click handler for InstaDownloadAdapter that bumps the shared click counter and reports the
 * bind-time position to the adapter's callback, which decides what opening a row means. Nothing is
 * reported when the list is empty.
 */
package app.status;

import android.view.View;

import app.helper.AppUtils;

public final class ItemClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        AppUtils.clickCount++;
        if (adapter.paths.size() != 0) {
            adapter.callback.onIndexSelected(position);
        }
    }

    public ItemClickListener(InstaDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
