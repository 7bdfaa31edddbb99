package core;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns HTML text into styled text for a TextView.
 */
public class HtmlUtils {

    public static Spanned fromHtml(String html, int flags) {
        return Html.fromHtml(html, flags);
    }
}
