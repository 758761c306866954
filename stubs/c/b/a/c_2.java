package c.b.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Stand-in for the renamed image-loading library: d(context), then a(path), then a(view) shows the decoded file. */
public final class c_2 {
    private String path;

    public static c_2 d(Context context) {
        return new c_2();
    }

    public c_2 a(String path) {
        this.path = path;
        return this;
    }

    public void a(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
