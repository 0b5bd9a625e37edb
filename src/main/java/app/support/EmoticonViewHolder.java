/*
 * Holds the emojicon_icon text view of an inflated emoji row, so the adapter can bind to it
 * without looking it up again.
 */
package app.support;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class EmoticonViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView iconView;

    public EmoticonViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.emojicon_icon);
    }
}
