/*
 * Handles clicks on a photo in the album list, where action picks one of four effects on the photo
 * at path: open it, delete it, share it or set it as wallpaper. Each branch reaches the adapter
 * through the view holder held in host. The open, share and wallpaper branches first store path as
 * the current image in the shared Settings singleton. An action outside 0 to 3 throws a
 * NullPointerException from throw null.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import app.frames.ui.AlbumCallbacks;
import app.frames.ui.ErrorReportTask;
import app.frames.ui.PhotoAdapter;
import app.frames.ui.Settings;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import kotlin.io.FilesKt;

public final class AlbumClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and is fixed at construction.
     */
    public final int action;
    /**
     * Cast to PhotoAdapter.PhotoViewHolder in every branch, so any other object fails with
     * ClassCastException on click.
     */
    public final Object host;
    /**
     * Cast to String wherever it is used, since it is both the file path and the entry removed
     * from photosList.
     */
    public final Object path;

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0:
                Settings.INSTANCE.setCurrentImage((String) path);
                ((AlbumCallbacks) ((PhotoAdapter.PhotoViewHolder) host).adapter.callbacks).openPhotoScreen();
                break;
            case 1:
                File file = new File((String) path);
                Boolean mFlagForDeleteSuccessful = true;

                if (file.exists()) {
                    // walkBottomUp visits children before their directory, so a directory's
                    // contents are deleted before the directory itself; a plain file yields just
                    // itself.
                    Iterator<File> mDeleteFileIterator = FilesKt.walkBottomUp(file).iterator();
                    while (mDeleteFileIterator.hasNext()) {
                        File mTempDeleteFileObj = mDeleteFileIterator.next();
                        // A failed delete counts as a failure only if the entry still exists
                        // afterwards.
                        if (!mTempDeleteFileObj.delete() && mTempDeleteFileObj.exists()) {
                            mFlagForDeleteSuccessful = false;
                        }
                    }

                    // Both outcomes, and a path that no longer exists, remove the path from
                    // photosList and refresh the whole list.
                    if (mFlagForDeleteSuccessful) {
                        ((PhotoAdapter.PhotoViewHolder) host).adapter.photosList.remove((String) path);
                        ((PhotoAdapter.PhotoViewHolder) host).adapter.notifyDataSetChanged();
                    } else {
                        ((PhotoAdapter.PhotoViewHolder) host).adapter.photosList.remove((String) path);
                        ((PhotoAdapter.PhotoViewHolder) host).adapter.notifyDataSetChanged();
                    }

                } else {
                    ((PhotoAdapter.PhotoViewHolder) host).adapter.photosList.remove((String) path);
                    ((PhotoAdapter.PhotoViewHolder) host).adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                Settings.INSTANCE.setCurrentImage((String) path);
                ((AlbumCallbacks) ((PhotoAdapter.PhotoViewHolder) host).adapter.callbacks).shareApp();
                break;
            case 3:
                Settings.INSTANCE.setCurrentImage((String) path);

                AlbumCallbacks callbacks = (AlbumCallbacks) ((PhotoAdapter.PhotoViewHolder) host).adapter.callbacks;
                WallpaperManager wallManager = WallpaperManager.getInstance(callbacks.activity.getApplicationContext());
                try {
                    // Decodes the path stored just above, because getCurrentImage reads back the
                    // same Settings value.
                    wallManager.setBitmap(BitmapFactory.decodeFile(Settings.INSTANCE.getCurrentImage()));
                    Toast.makeText(callbacks.activity, "Set image as wallpaper.", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    // IOException and any other exception are handled alike: the trace is printed
                    // and an error report is sent with the same tag.
                    ErrorReportTask errorReportTask = new ErrorReportTask();
                    String[] errorReportTaskArgs = new String[]{"AlbumActivity - Set as wall", e.getLocalizedMessage()};
                    errorReportTask.execute(errorReportTaskArgs);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReportTask errorReportTask = new ErrorReportTask();
                    String[] errorReportTaskArgs = new String[]{"AlbumActivity - Set as wall", e.getLocalizedMessage()};
                    errorReportTask.execute(errorReportTaskArgs);
                }
                break;
            default:
                throw null;
        }
    }

    public AlbumClickListener(int action, Object host, Object path) {
        this.action = action;
        this.host = host;
        this.path = path;
    }
}
