package app.frames.ui;

/** An error report: where it happened and its message. */
public final class ErrorReportTask extends LogTask {
}
