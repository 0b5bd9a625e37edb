/*
 * Handles two player buttons by action number: 0 opens MusicPlayList with the player's current
 * playlist, and any other number hides the no-audio view and opens MusicSelectionList. Both
 * screens are started through the fragment with request code 126, so their results come back to
 * that fragment rather than to its activity.
 */
package app.music;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MediaPlayerNative;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicPlayList;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicSelectionList;

public final class MusicPlaylistClickListener implements View.OnClickListener {
    public final int action;
    public final MediaPlayerNative player;
    public final Context context;
    public final Fragment fragment;

    public MusicPlaylistClickListener(MediaPlayerNative player2, Context context2, OneAppWebViewFragment fragment2, int i) {
        this.action = i;
        this.player = player2;
        this.context = context2;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MediaPlayerNative mediaPlayerNative = this.player;
        switch (i) {
            case 0:
                Intent intent = new Intent(this.context, MusicPlayList.class);
                // The playlist goes along as an intent extra, so its type must be one that
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("musicSelectionList", mediaPlayerNative.playlist);
                intent.putExtra("isFromPlayList", true);
                this.fragment.startActivityForResult(intent, 126);
                return;
            default:
                // The no-audio view is hidden before the selection screen starts.
                mediaPlayerNative.rlNoAudio.setVisibility(View.GONE);
                this.fragment.startActivityForResult(new Intent(this.context, MusicSelectionList.class), 126);
                return;
        }
    }
}
