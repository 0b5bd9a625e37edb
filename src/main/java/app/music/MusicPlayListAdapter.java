/*
 * Shows song names from a filterable copy of the song list, with a checkbox on each row that is
 * visible only in selection mode. A checkbox click flips that song's selected flag, and a row
 * click reaches the checkbox through HolderClickForwarder kind 0. The full list is kept as passed
 * in, while filteredSongs holds the rows actually shown; filtering is handed to ChatListFilter.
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

public final class MusicPlayListAdapter extends RecyclerView.Adapter<SongItemViewHolder> implements Filterable {
    public final Context context;
    public final ArrayList<MusicSelectionDTO> songs;
    public ArrayList<MusicSelectionDTO> filteredSongs;
    public boolean selectAll;
    public TextView selectAllView;
    public boolean selectionMode;

    public MusicPlayListAdapter(Context context, ArrayList<MusicSelectionDTO> songs) {
        this.context = context;
        this.songs = songs;
        // Copies the list so filtering can replace rows without touching the caller's list; the
        // song objects themselves are shared, so selection flags set here are seen through both
        // lists.
        filteredSongs = new ArrayList<>(songs);
    }

    @Override
    public SongItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_music_play, parent, false);
        return new SongItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SongItemViewHolder holder, int position) {

        MusicSelectionDTO currentSong = filteredSongs.get(position);
        String proName = currentSong.getName();

        holder.tvName.setText(proName);

        if (selectionMode) {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // A row shows as checked when its song's own flag is set or when selectAll is on.
        holder.checkBox.setChecked(currentSong.isSelected() || selectAll);

        // The lambda captures this position's song, so it is replaced on every bind; setChecked
        // above does not trigger it, because only clicks call an OnClickListener.
        holder.checkBox.setOnClickListener(view -> currentSong.setSelected(!currentSong.isSelected()));

        holder.parentLayout.setOnClickListener(new HolderClickForwarder(holder, 0));
    }

    @Override
    public int getItemCount() {
        return filteredSongs.size();
    }

    @Override
    public Filter getFilter() {
        return new ChatListFilter(9, this);
    }
}
