/*
 * Applies a chosen drawable resource as the background of ThirdActivity's overlay or border view,
 * picked by changeType.
 */
package app.frames.ui;

import android.widget.ImageView;

import com.mvltr.rainphotoframes.ThirdActivity;

public final class ImageChangeListener implements ThirdActivity.ImageCallback {
    public final ThirdActivity activity;

    public void changeImage(int selectedImage, int changeType) {
        try {
            ImageView imageView;
            // Type 1 targets the overlay and type 2 the border; any other value returns without
            // touching either view.
            if (changeType == 1) {
                imageView = (ImageView) this.activity.findView(ViewIds.overlay);
            } else {
                if(changeType != 2) {
                    return;
                }
                imageView = (ImageView) this.activity.findView(ViewIds.border);
            }
            imageView.setBackgroundResource(selectedImage);
        } catch (Exception e) {
            // Failures such as a missing view or an invalid resource id are handed, with their
            // localized message, to an ErrorReportTask tagged for changeImage.
            new ErrorReportTask().execute(new String[]{"ThirdActivity - changeImage", e.getLocalizedMessage()});
        }

    }

    public ImageChangeListener(ThirdActivity activity) {
        this.activity = activity;
    }
}
