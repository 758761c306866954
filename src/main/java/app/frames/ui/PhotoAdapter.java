/*
 * Feeds a RecyclerView with album cells, one per path string in photosList. onCreateViewHolder
 * inflates album_item, and onBindViewHolder sizes the photo, its container and three icon buttons
 * from the screen width held in Settings. It then loads the image with Glide and attaches click
 * listeners carrying the path. The list is stored by reference, so a caller that changes it must
 * notify the adapter for the count and bindings to follow.
 */
package app.frames.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.mvltr.rainphotoframes.AlbumActivity;
import com.mvltr.rainphotoframes.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    /**
     * May be null at construction; binding then fails its null check, and the cell is reported as
     * an error instead of loaded.
     */
    public final Context context;
    public final AlbumActivity.Callbacks callbacks;
    public final ArrayList<String> photosList;

    @Override
    public PhotoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        } else {
            // Inflating with attachToRoot false lets the RecyclerView add the view itself while
            // the parent's layout params still apply.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(v, "v");
            return new PhotoAdapter.PhotoViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(PhotoAdapter.PhotoViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // Holders are reused, so every size and listener below is set again on each bind rather
        // than once per holder.
        Object item = this.photosList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "photosList.get(position)");
        final String selectedImage = (String)item;
        try {
            // Each icon button is a square one eighth of the screen width, so a width of 1080
            // gives 135.
            int iconSize = Settings.INSTANCE.getScreenWidth() / 8;

            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ImageButton button = (ImageButton) itemView.findViewById(ViewIds.delete_img);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.delete_img");
            button.getLayoutParams().width = iconSize;

            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            button = (ImageButton) itemView.findViewById(ViewIds.delete_img);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.delete_img");
            button.getLayoutParams().height = iconSize;

            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            button = (ImageButton) itemView.findViewById(ViewIds.share_img);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.share_img");
            button.getLayoutParams().width = iconSize;

            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            button = (ImageButton) itemView.findViewById(ViewIds.share_img);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.share_img");
            button.getLayoutParams().height = iconSize;
            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            button = (ImageButton) itemView.findViewById(ViewIds.setwall_img);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.setwall_img");
            button.getLayoutParams().width = iconSize;
            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            button = (ImageButton) itemView.findViewById(ViewIds.setwall_img);
            Intrinsics.checkNotNullExpressionValue(button, "itemView.setwall_img");
            button.getLayoutParams().height = iconSize;

            int width = Settings.INSTANCE.getScreenWidth();
            // Cells take the screen width divided by 3.2 and truncated: 1080 / 3.2 = 337.5 becomes
            // 337.
            int cellWidth = (int) (width / 3.2D);

            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ImageView photo = (ImageView) itemView.findViewById(ViewIds.photo_img);
            Intrinsics.checkNotNullExpressionValue(photo, "itemView.photo_img");
            photo.getLayoutParams().width = cellWidth;

            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            photo = (ImageView) itemView.findViewById(ViewIds.photo_img);
            Intrinsics.checkNotNullExpressionValue(photo, "itemView.photo_img");
            // The photo keeps a 3:5 width to height ratio; 5 * 337 is computed in int as 1685
            // before dividing by 3.0, giving 561.67, stored as 561.
            double photoHeight = 5 * cellWidth / 3.0D;
            photo.getLayoutParams().height = (int) photoHeight;

            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            RelativeLayout layout = (RelativeLayout) itemView.findViewById(ViewIds.mainlayout);
            Intrinsics.checkNotNullExpressionValue(layout, "itemView.mainlayout");
            layout.getLayoutParams().width = cellWidth;

            itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            layout = (RelativeLayout) itemView.findViewById(ViewIds.mainlayout);
            Intrinsics.checkNotNullExpressionValue(layout, "itemView.mainlayout");
            // Adds the icon size and 10 to the unrounded photo height: 135 + 561.67 + 10 = 706.67,
            // truncated to 706.
            layout.getLayoutParams().height = (int) ((double) iconSize + photoHeight + 10.0D);

            if (context != null) {
                // Glide gets the application context, so the request is tied to the application's
                // lifetime rather than an activity's, and it loads the path into the photo view.
                Glide.with(context.getApplicationContext()).load(selectedImage).into((ImageView) holder.itemView.findViewById(ViewIds.photo_img));
                // Each listener gets a distinct code, 0 for the whole cell and 1 to 3 for the
                // delete_img, share_img and setwall_img buttons, along with the holder and the
                // same path.
                holder.itemView.setOnClickListener(new unnamed.AlbumClickListener(0, holder, selectedImage));
                ((ImageButton) holder.itemView.findViewById(ViewIds.delete_img)).setOnClickListener(new unnamed.AlbumClickListener(1, holder, selectedImage));
                ((ImageButton) holder.itemView.findViewById(ViewIds.share_img)).setOnClickListener(new unnamed.AlbumClickListener(2, holder, selectedImage));
                ((ImageButton) holder.itemView.findViewById(ViewIds.setwall_img)).setOnClickListener(new unnamed.AlbumClickListener(3, holder, selectedImage));
            } else {
                // throwNpe raises a NullPointerException, which the surrounding catch turns into
                // an error report for this cell.
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception ex) {
            (new ErrorReportTask()).execute(new String[]{"AlbumAdapter - MyViewHolder", ex.getLocalizedMessage()});
        }

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count reflects the list as it stands whenever
        // RecyclerView asks.
        return this.photosList.size();
    }

    /**
     * Rejects a null callbacks object or list with a Kotlin null-check exception before any field
     * is set; context is not checked here.
     */
    public PhotoAdapter(Context context, AlbumActivity.Callbacks navigateToNextScreen, ArrayList<String> photosList) {
        super();
        if(navigateToNextScreen == null) {
            Intrinsics.checkNotNullParameter(navigateToNextScreen, "navigateToNextScreen");
            throw null;
        } else if(photosList == null) {
            Intrinsics.checkNotNullParameter(photosList, "photosList");
            throw null;
        } else {
            this.context = context;
            this.callbacks = navigateToNextScreen;
            this.photosList = photosList;
        }
    }

    /**
     * Holds only the inflated view, and views are found again through itemView on every bind
     * instead of being cached.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoAdapter adapter = PhotoAdapter.this;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }
        }
    }
}
