/*
 * Lists songs with a checkbox that is always visible and is checked when the song is selected or
 * selectAll is on. A checkbox click flips the song's flag, and a row click reaches the checkbox
 * through HolderClickForwarder kind 1. selectAll and selectAllView are written from outside by
 * MusicSelectionClickListener, which also sets the flag on every song in the full list.
 */
package app.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.MusicSelectionDTO;

import java.util.ArrayList;

import chat.ui.adapters.ChatListFilter;

public final class MusicSelectionAdapter extends RecyclerView.Adapter<PlaylistItemViewHolder> implements Filterable {
    public final Context context;
    public final ArrayList<MusicSelectionDTO> songs;
    public ArrayList<MusicSelectionDTO> filteredSongs;
    public boolean selectAll;
    public TextView selectAllView;

    public MusicSelectionAdapter(Context context, final ArrayList<MusicSelectionDTO> originalList) {
        this.context = context;
        this.songs = originalList;
        // Copies the list so filtering can change the shown rows without changing songs, which
        // still holds every song.
        filteredSongs = new ArrayList<>(originalList);
    }

    @Override
    public PlaylistItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_music_selection, parent, false);
        return new PlaylistItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaylistItemViewHolder holder, int position) {
        MusicSelectionDTO currentSong = filteredSongs.get(position);
        String proName = currentSong.getName();

        holder.tvName.setText(proName);
        // Because select-all also sets each song's own flag, rows stay checked by those flags even
        // after selectAll is turned off, until the flags are cleared.
        holder.checkBox.setChecked(currentSong.isSelected() || selectAll);
        holder.checkBox.setOnClickListener(view -> currentSong.setSelected(!currentSong.isSelected()));
        holder.parentLayout.setOnClickListener(new HolderClickForwarder(holder, 1));
    }

    @Override
    public int getItemCount() {
        return filteredSongs.size();
    }

    @Override
    public Filter getFilter() {
        return new ChatListFilter(10, this);
    }
}
