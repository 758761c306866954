package android.app.wallpaper;

/**
 * Test-only stand-in for an Android 16 class that Robolectric 4.18.1's wallpaper shadow names and
 * SDK 35 lacks: without it, WallpaperManager cannot load under Robolectric. Nothing uses it.
 */
public final class WallpaperDescription {
}
