/*
 * Dispatches clicks for the main screen, where action picks one of six effects: a rewarded video,
 * the editor screen, the album screen, the store page for this app, a share of the app link, or
 * the developer's store page. host is always cast to MainActivity, which supplies the context and
 * the package name. In branches 1 to 5, failures other than the store fallbacks are sent through
 * ErrorReportTask with a tag naming the button.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.frames.ui.ErrorReportTask;
import app.frames.ui.Settings;
import app.frames.ui.ShareTask;

import com.mvltr.rainphotoframes.AlbumActivity;
import com.mvltr.rainphotoframes.MainActivity;
import com.mvltr.rainphotoframes.SecondActivity;

import java.io.File;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;

    @Override
    public void onClick(View view) {
		// Shared by the fallback and share branches and assigned only where it is used.
		MainActivity activity;

        switch (action) {
            case 0:
                ((MainActivity) host).showRewardedVideo();
                break;
            case 1:
                try {
                    ((MainActivity) host).startActivity(new Intent((MainActivity) host, SecondActivity.class));
                    // Creates the image folder, with any missing parents, after the editor launch
                    // is requested; if startActivity throws, the folder step is skipped.
                    if (!new File(Settings.INSTANCE.getImageFolder()).exists()) {
                        new File(Settings.INSTANCE.getImageFolder()).mkdirs();
                    }
                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-startlayoutClick", e.getLocalizedMessage());
                }
                break;
            case 2:
                try {
                    ((MainActivity) host).startActivity(new Intent((MainActivity) host, AlbumActivity.class));
                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-albumBtnClick", e.getLocalizedMessage());
                }
                break;
            case 3:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ((MainActivity) host).getPackageName()));
                    // Pins the intent to the store app. When that app is absent, startActivity
                    // throws ActivityNotFoundException and the catch below opens the same URL with
                    // any handler.
                    intent.setPackage("com.android.vending");
                    ((MainActivity) host).startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    activity = (MainActivity) host;
                    // An exception thrown here is not caught by the following catch clause, so it
                    // leaves onClick.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));

                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-rateitBtnClick", e.getLocalizedMessage());
                }
                break;
            case 4:
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Friends I recommend you this application " + "https://play.google.com/store/apps/details?id=" + ((MainActivity) host).getPackageName());
                    sendIntent.setType("text/plain");
                    activity = (MainActivity) host;

                    // startActivity returns as soon as the chooser is requested, so the ShareTask
                    // call below runs without waiting for a share to complete.
                    activity.startActivity(Intent.createChooser(sendIntent, "Send to..."));

                    // Shareit
                    new ShareTask().execute(Settings.INSTANCE.getPrefs().getString("appname", "") + " (" + Settings.INSTANCE.getPrefs().getString("version", "") + ")",
                            "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-shareitBtnClick", e.getLocalizedMessage());
                }
                break;
            case 5:
                try {
                    Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                    // Uses the same store-then-fallback pattern as the rate branch, for the
                    // developer page.
                    more.setPackage("com.android.vending");
                    ((MainActivity) host).startActivity(more);

                } catch (ActivityNotFoundException e) {
                    activity = ((MainActivity) host);
                    Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                    activity.startActivity(goMarket);

                } catch (Exception e) {
                    new ErrorReportTask().execute("MainActivity-moreAppsBtnClick", e.getLocalizedMessage());
                }
                break;
            default:
                // Any action outside 0 to 5 throws NullPointerException.
                throw null;
        }
    }

    public MainClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}
