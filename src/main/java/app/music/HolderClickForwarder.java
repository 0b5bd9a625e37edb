/*
 * Forwards a click on a list row to that row's checkbox, so tapping anywhere in the row acts as if
 * the box itself had been tapped.
 */
package app.music;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderClickForwarder implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public HolderClickForwarder(RecyclerView.ViewHolder viewHolder, int i) {
        this.kind = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Kind 0 expects a SongItemViewHolder and any other kind a PlaylistItemViewHolder; a
        // holder of the wrong class throws ClassCastException.
        switch (i) {
            case 0:
                SongItemViewHolder songItemViewHolder = (SongItemViewHolder) viewHolder;
                // performClick runs the checkbox's own click listener, so the selection update the
                // adapter set on it also happens.
                songItemViewHolder.checkBox.performClick();
                return;
            default:
                PlaylistItemViewHolder playlistItemViewHolder = (PlaylistItemViewHolder) viewHolder;
                playlistItemViewHolder.checkBox.performClick();
                return;
        }
    }
}
