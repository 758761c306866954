/*
 * Holds process-wide state in one instance reached through INSTANCE, and the private constructor
 * keeps it the only one. Fields are plain, with no synchronization, and start as null, 0 or false
 * until a setter runs. MainActivity's onCreate sets the prefs, screen width and image folder, and
 * the editor screens later set the bitmap, current image and visibility flags. Readers such as
 * ItemAdapter's sizing and AlbumActivity's folder listing therefore rely on MainActivity having
 * been created first in the process.
 */
package app.frames.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.frames.model.Section;

/** The app's shared state, a Kotlin object written in Java: MainActivity fills it when created. */
public final class Settings {
    public static final Settings INSTANCE = new Settings();

    private SharedPreferences prefs;
    private int screenWidth;
    /**
     * A path string under the app's files directory; AlbumActivity lists the files in it.
     */
    private String imageFolder;
    /**
     * The path of the last rendered image: SecondActivity sets a cache file and ThirdActivity an
     * album file, and PhotoActivity and getShareUri read it.
     */
    private String currentImage;
    /**
     * Set from the photo that SecondActivity decodes, and null if decoding failed.
     */
    private Bitmap bitmap;
    private Section section;
    private boolean brightVisible;
    private boolean overlayVisible;
    private boolean bordersVisible;

    private Settings() {
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public void setPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getImageFolder() {
        return imageFolder;
    }

    public void setImageFolder(String imageFolder) {
        this.imageFolder = imageFolder;
    }

    public String getCurrentImage() {
        return currentImage;
    }

    public void setCurrentImage(String currentImage) {
        this.currentImage = currentImage;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setBrightVisible(boolean brightVisible) {
        this.brightVisible = brightVisible;
    }

    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
    }

    public boolean isBordersVisible() {
        return bordersVisible;
    }

    public void setBordersVisible(boolean bordersVisible) {
        this.bordersVisible = bordersVisible;
    }
}
