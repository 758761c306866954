/*
 * Handles the two buttons of a rating prompt: action 0 dismisses the dialog and action 1 opens
 * this app's store page. host holds a different type for each action: a Ref.ObjectRef wrapping the
 * Dialog for 0, and the MainActivity for 1. Each instance must therefore pair the right host with
 * its action, or the cast fails on click.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.frames.ui.ErrorReportTask;
import app.frames.ui.LogTask;

import com.mvltr.rainphotoframes.MainActivity;

import kotlin.jvm.internal.Ref;

public final class RateClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;

    @Override
    public void onClick(View it) {
        switch (action) {
            case 0:
                try {
                    ((Dialog) ((Ref.ObjectRef<?>) host).element).dismiss();
                } catch (Exception e) {
                    // failures while dismissing are ignored
                }
                break;
            case 1:
                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ((MainActivity) host).getPackageName()));
                    marketIntent.setPackage("com.android.vending");
                    ((MainActivity) host).startActivity(marketIntent);

                } catch (ActivityNotFoundException e) {
                    MainActivity mainActivity = (MainActivity) host;
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ((MainActivity) host).getPackageName())));
                    // Logged only when the store app is missing and the web URL is opened instead.
                    new LogTask().execute("Rate it :http");
                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity - rateit", e.getLocalizedMessage());
                }
                break;
            default:
                // Any other action throws NullPointerException.
                throw null;
        }
    }

    public RateClickListener(int action, Object host)
    {
        this.action = action;
        this.host = host;
    }


}
