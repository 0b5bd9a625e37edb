// Stand-in for a Facebook SDK internal (the SDK is not served): the text a view shows; "" for a view
// that shows none.
package text;

import android.view.View;
import android.widget.TextView;

public final class TextExtractor {
    private TextExtractor() {
    }

    public static String extractText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
