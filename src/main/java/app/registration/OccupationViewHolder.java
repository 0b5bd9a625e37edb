/*
 * Holds the name and code text views of one row_region row for the adapter's occupation mode,
 * looked up once per inflated row.
 */
package app.registration;

import android.view.View;
import android.widget.TextView;

import com.money91.R;

public final class OccupationViewHolder {
    public final TextView nameView;
    public final TextView codeView;

    public OccupationViewHolder(View view) {
        this.nameView = (TextView) view.findViewById(R.id.textView);
        this.codeView = (TextView) view.findViewById(R.id.textViewCode);
    }
}
