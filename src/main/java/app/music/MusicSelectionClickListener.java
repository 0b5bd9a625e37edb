/*
 * Handles three controls of the song selection screen by action number: 0 goes back, 1 toggles
 * select-all, and any other number gathers the selected songs and opens the playlist screen.
 * Select-all writes the flag and the button label into the screen's adapter, sets every song in
 * the adapter's full list, and then redraws all rows. The confirm action copies each selected song
 * into the screen's selectedSongs and opens MusicPlayList with request code 126; with nothing
 * selected it shows a toast instead.
 */
package app.music;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.models.MusicSelectionDTO;

import java.util.Objects;

import app.background.StringResolver;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicPlayList;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicSelectionList;

public final class MusicSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final MusicSelectionList list;

    public MusicSelectionClickListener(MusicSelectionList musicSelectionList, int i) {
        this.action = i;
        this.list = musicSelectionList;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MusicSelectionList musicSelectionList = this.list;
        switch (i) {
            case 0:
                musicSelectionList.onBackPressed();
                return;
            case 1:
                MusicSelectionAdapter musicSelectionAdapter = musicSelectionList.adapter;
                // Before the adapter exists, a select-all tap does nothing.
                if (musicSelectionAdapter != null) {
                    TextView textView = musicSelectionList.selectAllText;
                    // Throws NullPointerException when the screen has no select-all text view,
                    // before any state has changed.
                    Objects.requireNonNull(textView);
                    musicSelectionAdapter.selectAllView = textView;
                    // When select-all is on, this turns it off, sets the select_all label and
                    // clears every song; otherwise it does the reverse with deselect_all. It walks
                    // songs rather than filteredSongs, so rows hidden by a filter change too.
                    if (musicSelectionAdapter.selectAll) {
                        musicSelectionAdapter.selectAll = false;
                        textView.setText(musicSelectionAdapter.context.getResources().getString(R.string.select_all));
                        for (MusicSelectionDTO isSelected : musicSelectionAdapter.songs) {
                            isSelected.setSelected(false);
                        }
                    } else {
                        musicSelectionAdapter.selectAll = true;
                        textView.setText(musicSelectionAdapter.context.getResources().getString(R.string.deselect_all));
                        for (MusicSelectionDTO isSelected2 : musicSelectionAdapter.songs) {
                            isSelected2.setSelected(true);
                        }
                    }
                    // A full refresh is used because every row's checkbox may have changed.
                    musicSelectionAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Builds new DTOs from the name and path alone instead of passing along the list's
                // own objects.
                for (MusicSelectionDTO musicSelectionDTO : musicSelectionList.songs) {
                    if (musicSelectionDTO.isSelected()) {
                        musicSelectionList.selectedSongs.add(new MusicSelectionDTO(musicSelectionDTO.getName(), musicSelectionDTO.getPath()));
                    }
                }
                // When at least one song is selected, the playlist screen opens with selectedSongs
                // and isFromPlayList set to false, the opposite of the value the player's button
                // sends.
                if (musicSelectionList.selectedSongs.size() > 0) {
                    Intent intent = new Intent(musicSelectionList, MusicPlayList.class);
                    intent.putExtra("musicSelectionList", musicSelectionList.selectedSongs);
                    intent.putExtra("isFromPlayList", false);
                    musicSelectionList.startActivityForResult(intent, 126);
                    return;
                }
                Context applicationContext = musicSelectionList.getApplicationContext();
                // The message starts empty, so without an application context, or with one that is
                // not ScrollStateAware, the toast shows empty text.
                String message = "";
                if (applicationContext != null) {
                    Context appContext = applicationContext.getApplicationContext();
                    // The localized lookup runs only when the app context is ScrollStateAware; the
                    // context is then cast to PayBoardIndicApplication to read languageStrings,
                    // and a null result leads to a second lookup with the same resource id.
                    if (appContext instanceof ScrollStateAware) {
                        message = StringResolver.getLocalizedString(appContext, R.string.atleast_select_music,
                                ((PayBoardIndicApplication) appContext).languageStrings);
                        if (message == null) {
                            message = com.fasterxml.jackson.databind.node.b_2.i(applicationContext,
                                    R.string.atleast_select_music, "context.resources.getString(resName)");
                        }
                    }
                    // turn escaped line breaks into real ones
                    message = StringsKt.replace(message, "\\n", "\n", false);
                }
                Toast.makeText(musicSelectionList, message, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
