package app.frames.ui;

/** A row of an image list: its drawable. */
public final class ListItem {
    /**
     * A drawable resource id; BgsActivity returns it under "image".
     */
    public final int image;

    public ListItem(int image) {
        this.image = image;
    }
}
