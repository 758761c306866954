/*
 * Drives the overlay image's transparency from a SeekBar in ThirdActivity. Only progress changes
 * act, while the touch start and stop callbacks just reject a null SeekBar.
 */
package app.frames.ui;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.mvltr.rainphotoframes.ThirdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final ThirdActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(seekBar != null) {
            ImageView imageView = (ImageView) this.activity.findView(ViewIds.overlay);
            Intrinsics.checkNotNullExpressionValue(imageView, "overlay");
            // Progress is read as a percentage, so 50 gives alpha 0.5 and 100 gives 1.0, fully
            // opaque.
            imageView.setAlpha(progress / 100F);
        } else {
            // A null SeekBar fails the Kotlin null check, which throws before the trailing throw
            // is reached.
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            throw null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if(seekBar == null) {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            throw null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(seekBar == null) {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            throw null;
        }
    }

    public OverlayAlphaListener(ThirdActivity activity) {
        this.activity = activity;
    }
}
