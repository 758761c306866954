package com.mvltr.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's sticker view: holds text stickers and draws them over the picture.
 * While active a sticker can be dragged and is outlined; inactive, it is drawn plain.
 */
public class StickerView extends View {
    public final List<TextSticker> stickers = new ArrayList<>();
    private final Paint outline = new Paint();
    private boolean active = true;
    private TextSticker dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3);
        outline.setColor(Color.YELLOW);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    public void addText(String text, Typeface typeface) {
        stickers.add(new TextSticker(text, typeface, getWidth() / 4f, getHeight() / 2f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (TextSticker sticker : stickers) {
            canvas.drawText(sticker.text, sticker.x, sticker.y, sticker.paint);
            if (active) {
                canvas.drawRect(sticker.bounds(), outline);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (TextSticker sticker : stickers) {
                    if (sticker.bounds().contains((int) event.getX(), (int) event.getY())) {
                        dragged = sticker;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.x += event.getX() - lastX;
                    dragged.y += event.getY() - lastY;
                    invalidate();
                }
                break;
            default:
                dragged = null;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragged != null;
    }

    public static final class TextSticker {
        public final String text;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float x, y;

        TextSticker(String text, Typeface typeface, float x, float y) {
            this.text = text;
            this.x = x;
            this.y = y;
            paint.setTypeface(typeface);
            paint.setTextSize(48);
            paint.setColor(Color.WHITE);
        }

        Rect bounds() {
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            bounds.offset((int) x, (int) y);
            return bounds;
        }
    }
}
