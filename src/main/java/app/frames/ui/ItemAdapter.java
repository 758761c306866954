/*
 * Shows a fixed array of drawable rows as image cells and passes a tap on a cell to the handler.
 * onCreateViewHolder builds each cell as a bare ImageView sized from the shared screen width, and
 * onBindViewHolder sets its drawable and gives it an ItemClickListener that holds the holder and
 * the row. The row count is the array's length, which never changes after construction.
 */
package app.frames.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A list of images; a tap on a row goes to the callbacks. */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    public final ItemResultHandler callbacks;
    public final ListItem[] items;

    public ItemAdapter(ItemResultHandler callbacks, ListItem... items) {
        this.callbacks = callbacks;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = Settings.INSTANCE.getScreenWidth() / 4;
        // Integer math multiplies before dividing: on a 1080-pixel screen, size is 270 and the
        // height is 270 * 5 / 3 = 450.
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size * 5 / 3));
        view.setPadding(8, 8, 8, 8);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(items[position].image);
        // Holders are reused for other positions, so each bind replaces the listener with one for
        // the row now shown.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, items[position]));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdapter outer = ItemAdapter.this;

        public ItemViewHolder(ImageView view) {
            super(view);
        }
    }
}
