/*
 * Forwards a click on one list row to the adapter's callbacks, cast to ItemResultHandler, passing
 * the ListItem captured when the listener was built.
 */
package app.frames.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ListItem item;
    public final ItemAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(View it) {
        ((ItemResultHandler) this.holder.outer.callbacks).onItemSelected(this.item);
    }

    public ItemClickListener(ItemAdapter.ItemViewHolder holder, ListItem item) {
        this.holder = holder;
        this.item = item;
    }
}
