package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small view helpers shared by several screens.
 */
public final class ViewUtils {
    /** Opens url in the browser (or whatever app handles it). */
    public static final void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
