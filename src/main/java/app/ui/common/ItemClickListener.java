/*
 * Generic callback that receives the clicked view together with the item of type T.
 */
package app.ui.common;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View viewHolder, T item);
}
