/*
 * Handles the editor screen's buttons, with action choosing among the photo dialog, the background
 * picker, saving, showing or hiding the brightness panel, and applying the seekbar adjustments. In
 * cases 0 to 4 the shared Settings flag brightVisible is updated together with the brightLayout
 * view, so the two stay in step. host is cast to SecondActivity, which supplies views by ViewIds
 * and the helper methods called here.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.frames.ui.Settings;
import app.frames.ui.ViewIds;
import app.frames.model.Section;

import com.mvltr.rainphotoframes.BgsActivity;
import com.mvltr.rainphotoframes.SecondActivity;

public final class SecondClickListener implements View.OnClickListener {


    public final int action;
    public final Object host;


    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((SecondActivity) host).showPhotoDialog();
                Settings.INSTANCE.setBrightVisible(false);
                LinearLayout brightLayout = (LinearLayout) ((SecondActivity) host).findView(ViewIds.brightLayout);
                brightLayout.setVisibility(View.GONE);
                break;

            case 1:
                // bg
                Settings.INSTANCE.setBrightVisible(false);
                LinearLayout brightLayout2 = (LinearLayout) ((SecondActivity) host).findView(ViewIds.brightLayout);
                brightLayout2.setVisibility(View.GONE);

                // Marks the section as BGSecond before launching the picker for result, using the
                // request code taken from SecondActivity.
                Settings.INSTANCE.setSection(Section.BGSecond);

                Intent i = new Intent((SecondActivity) host, BgsActivity.class);
                ((SecondActivity) host).startActivityForResult(i, SecondActivity.getRequestCodeMoreBgImage((SecondActivity) host));
                break;

            case 2:
                // save1
                Settings.INSTANCE.setBrightVisible(false);
                LinearLayout brightLayout3 = (LinearLayout) ((SecondActivity) host).findView(ViewIds.brightLayout);
                brightLayout3.setVisibility(View.GONE);

                ((SecondActivity) host).saveImage();
                break;

            case 3:
                // brightness button
                Settings.INSTANCE.setBrightVisible(true);
                LinearLayout brightLayout4 = (LinearLayout) ((SecondActivity) host).findView(ViewIds.brightLayout);
                // Case 3 is the only one that shows the panel and sets the flag to true.
                brightLayout4.setVisibility(View.VISIBLE);
                break;

            case 4:
                // close brightness
                Settings.INSTANCE.setBrightVisible(false);
                LinearLayout brightLayout5 = (LinearLayout) ((SecondActivity) host).findView(ViewIds.brightLayout);
                brightLayout5.setVisibility(View.GONE);
                break;

            case 5:
                // apply brightness
                SecondActivity.callSetDefaultSeekbarValues((SecondActivity) host);

                ImageView photo = (ImageView) ((SecondActivity) host).findView(ViewIds.photo);
                SecondActivity thAct = (SecondActivity) host;
                // The source is always the bitmap stored in Settings. The result is only shown in
                // the ImageView and is not written back here, so repeated applies start from the
                // same source.
                Bitmap bitmap = Settings.INSTANCE.getBitmap();

                SeekBar contrastseekbar = (SeekBar) ((SecondActivity) host).findView(ViewIds.contrastseekbar);
                float progress = (float) contrastseekbar.getProgress();
                // Float division, so progress 25 gives contrast 1.0 and progress 50 gives 2.0.
                float contrast = progress / 25;

                SeekBar brightseekbar = (SeekBar) ((SecondActivity) host).findView(ViewIds.brightseekbar);
                progress = (float) brightseekbar.getProgress();
                // Brightness uses the raw progress value without scaling.
                float brightness = progress;

                SeekBar saturationseekbar = (SeekBar) ((SecondActivity) host).findView(ViewIds.saturationseekbar);
                progress = (float) saturationseekbar.getProgress();
                // Progress 20 gives saturation 1.0, and progress 10 gives 0.5.
                float saturation = progress / 20;

                Bitmap editedBitmap = SecondActivity.changeBitmapContrastBrightness(thAct, bitmap, contrast, brightness, saturation);
                photo.setImageBitmap(editedBitmap);
                break;

            default:
                // Any other action throws NullPointerException.
                throw null;
        }
    }

    public SecondClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}
