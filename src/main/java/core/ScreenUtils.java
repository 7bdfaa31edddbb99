package core;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;

/**
 * Screen helpers: a simple message dialog and the number of grid columns for the screen width.
 */
public class ScreenUtils {
    private static final int COLUMN_WIDTH_DP = 120;

    /** Shows the message with an "OK" button; context must be an AppCompat activity. */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .show();
    }

    /** Grid columns for the screen width: one per 120dp, at least 2. */
    public static int getSpanCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density > 0 ? metrics.density : 1f;
        int columns = (int) (metrics.widthPixels / density / COLUMN_WIDTH_DP);
        return Math.max(2, columns);
    }
}
