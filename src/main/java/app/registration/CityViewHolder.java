/*
 * Holds the name and code text views of one row_region row, found once so the city adapter can
 * refill recycled rows.
 */
package app.registration;

import android.view.View;
import android.widget.TextView;

import com.money91.R;

public final class CityViewHolder {
    public final TextView nameView;
    public final TextView codeView;

    public CityViewHolder(View view) {
        this.nameView = (TextView) view.findViewById(R.id.textView);
        this.codeView = (TextView) view.findViewById(R.id.textViewCode);
    }
}
