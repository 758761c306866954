/*
 * Implements the album screen's callbacks by launching other activities from the held
 * AlbumActivity. One sends a chooser share intent and the other opens PhotoActivity. Each wraps
 * its work in a try block and, on any exception, hands a tag and the exception message to a new
 * ErrorReportTask instead of letting it propagate.
 */
package app.frames.ui;

import android.content.Intent;

import com.mvltr.rainphotoframes.AlbumActivity;
import com.mvltr.rainphotoframes.PhotoActivity;

public final class AlbumCallbacks implements AlbumActivity.Callbacks {
    public final AlbumActivity activity;

    public void shareApp() {
        try {
            Intent i = new Intent();
            i.setAction("android.intent.action.SEND");
            i.putExtra("android.intent.extra.STREAM", AlbumActivity.getShareUri(activity));
            // The recommendation text embeds a store link built from this app's own package name,
            // so the link follows whichever package is installed.
            i.putExtra("android.intent.extra.TEXT", "\n Let me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + "\n\n");
            i.setType("image/png");
            this.activity.startActivity(Intent.createChooser(i, "Send to..."));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AlbumActivity - moreshare", String.valueOf(e.getMessage())});
        }
    }


    public void openPhotoScreen() {
        try {
            activity.startActivity(new Intent(activity, PhotoActivity.class));
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AlbumActivity - photoSelected-Click", String.valueOf(e.getMessage())});
        }
    }


    public AlbumCallbacks(AlbumActivity activity) {
        this.activity = activity;
    }
}
