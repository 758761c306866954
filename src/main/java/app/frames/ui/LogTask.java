package app.frames.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

/** Writes its strings to the Android log, tagged with the task's name, off the main thread. */
public class LogTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... strings) {
        // ("a", "b") logs as "a | b", tagged with the subclass name, such as ShareTask.
        Log.i(getClass().getSimpleName(), TextUtils.join(" | ", strings));
        return null;
    }
}
