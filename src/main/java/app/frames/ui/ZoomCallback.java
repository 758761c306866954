package app.frames.ui;

/** Told while a photo is moved by touch: a factor below 1 while it moves, 1 when it is let go. */
public interface ZoomCallback {
    /**
     * SecondActivity passes frame::setAlpha, so the frame fades while the photo moves.
     */
    void zoom(float factor);
}
