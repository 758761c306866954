package app.frames.model;

/** The screen that opened a picker. */
public enum Section {
    /**
     * The only value, so a stored section is this or null.
     */
    BGSecond
}
