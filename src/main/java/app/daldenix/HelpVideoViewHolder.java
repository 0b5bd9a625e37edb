/*
 * Looks up the title, card and thumbnail views of a help-video row once, for HelpVideoAdapter to
 * fill.
 */
package app.daldenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class HelpVideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final RelativeLayout cardLayout;
    public final ImageView thumbnail;

    public HelpVideoViewHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.tv_title);
        // No null check here: a missing id leaves the field null and fails only when the adapter
        // binds.
        this.cardLayout = view.findViewById(R.id.cardParentClick);
        this.thumbnail = view.findViewById(R.id.iv_help_video);
    }
}
