/*
 * Handles clicks on one font choice in TextActivity by applying the captured typeface to the
 * preview and storing owner.fonts[fontIndex] as the outer activity's selectedFont. This keeps the
 * preview and the stored choice in step, and fontIndex must be a valid index into fonts.
 */
package app.frames.ui;

import android.graphics.Typeface;
import android.view.View;

import com.mvltr.rainphotoframes.TextActivity;

public class FontSelectListener implements View.OnClickListener {
    public final Typeface typeface;
    public final TextActivity.FontOption owner;
    public final int fontIndex;

    @Override
    public void onClick(View v) {
        TextActivity.getPreview(owner.outer).setTypeface(typeface);
        owner.outer.selectedFont = owner.fonts[fontIndex];
    }

    public FontSelectListener(TextActivity.FontOption owner, Typeface typeface, int fontIndex) {
        this.owner = owner;
        this.typeface = typeface;
        this.fontIndex = fontIndex;
    }
}
