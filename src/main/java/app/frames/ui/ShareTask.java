package app.frames.ui;

/** A share of the app: its name with version, and its store link. */
public final class ShareTask extends LogTask {
}
