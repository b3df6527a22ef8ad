/*
 * Bare RecyclerView holder; MediaAdapter finds each child view by id at bind time.
 */
package app.zenvolio.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }

}
