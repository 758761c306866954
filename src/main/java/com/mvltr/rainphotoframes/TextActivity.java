/*
 * Collects a sticker's text and font. FontOption fills the fonts list with one TextView per family
 * name, drawn in that typeface, and gives each a FontSelectListener with the option, typeface and
 * index. Typing mirrors the text into the preview, and done returns the text and selectedFont.
 * getPreview lets a listener outside this class reach the private preview.
 */
package com.mvltr.rainphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.frames.ui.FontSelectListener;

/** Takes a text and a font for a sticker; done returns them as "text" and "font". */
public class TextActivity extends Activity {
    /**
     * Starts as "sans-serif", so done without a font pick still returns a family name.
     */
    public String selectedFont = "sans-serif";
    private TextView preview;

    /** The font list: a row per system font, each shown in its own typeface. */
    public final class FontOption {
        public final TextActivity outer = TextActivity.this;
        /**
         * ThirdActivity rebuilds the font with Typeface.create from the returned name, so entries
         * must be family names.
         */
        public final String[] fonts = {"sans-serif", "serif", "monospace", "sans-serif-condensed"};

        void fill(LinearLayout list) {
            for (int i = 0; i < fonts.length; i++) {
                Typeface typeface = Typeface.create(fonts[i], Typeface.NORMAL);
                TextView row = new TextView(outer);
                row.setText(fonts[i]);
                row.setTypeface(typeface);
                row.setTextSize(24);
                row.setOnClickListener(new FontSelectListener(this, typeface, i));
                list.addView(row);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Preview is assigned before the font rows are built, so it is already set by the time a
        // row's listener can reach it through getPreview.
        preview = findViewById(R.id.preview);
        new FontOption().fill(findViewById(R.id.fonts));

        EditText text = findViewById(R.id.text);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so the preview always mirrors the full field.
                preview.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.done_btn).setOnClickListener(v -> {
            // The text is read when done is clicked, so the last edit is included.
            setResult(RESULT_OK, new Intent().putExtra("text", text.getText().toString()).putExtra("font", selectedFont));
            finish();
        });
    }

    public static TextView getPreview(TextActivity activity) {
        return activity.preview;
    }
}
