/*
 * Handles clicks on the playlist screen's controls, with each listener instance bound to one
 * action code at construction. Each click branches on that code to go back, delete checked songs,
 * switch edit mode, toggle select-all, or by default return the song list to the caller. The
 * branches share state on MusicPlayList: the fromPlayListDefault flag, which the remove and edit
 * branches write, and the adapter's songs, filteredSongs and selection flags. Entering or leaving
 * edit mode clears every song's check, so selections never carry over between modes.
 */
package app.music

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.money91.R
import com.elrevik.common.models.MusicSelectionDTO
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicPlayList

/**
 * Any action value other than the four constants falls through to the branch that returns the song
 * list as the result.
 */
class PlaylistActionListener(private val playList: MusicPlayList, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            POP_BACK -> {
                playList.onBackPressed()
            }
            REMOVE_PLAYLIST -> {
                playList.adapter?.let {
                    // Walks from the last index down so that removing at i never shifts items not
                    // yet visited. For example, with items 1 and 2 of four checked, index 2 goes
                    // first and index 1 still points at the right song.
                    for (i in it.songs.size - 1 downTo 0) {
                        val song = it.songs[i]
                        if (song.isSelected) {
                            it.songs.removeAt(i)
                        }
                    }
                    // Rebuilt from songs so the shown list matches after deletion; any earlier
                    // filtering is dropped here.
                    it.filteredSongs.clear()
                    it.filteredSongs.addAll(it.songs)
                    it.notifyDataSetChanged()
                }
                // Set to true before the programmatic click on refreshView, so whatever handler
                // that click runs reads true. In this listener's PLAYLIST_EDIT branch, a true
                // value leaves selection mode.
                playList.fromPlayListDefault = true

                playList.refreshView?.let {
                    it.performClick()
                }

                playList.titleView?.let {
                    // If playList.songs is null, the title text is set to null rather than to a
                    // count.
                    it.text = playList.songs?.let {
                        "${playList.resources.getString(R.string.playlist)} (${playList.songs?.size})"
                    }
                }
            }
            PLAYLIST_EDIT -> {
                // A true flag means selection mode is on. This branch turns it off, shows Edit,
                // hides delete and select-all, and shows add; the else branch does the reverse.
                // The !! throws if the flag is null.
                if (playList.fromPlayListDefault!!) {
                    playList.fromPlayListDefault = false
                    playList.refreshView?.let {
                        val context = playList.applicationContext
                        var label = ""
                        // The localized lookup runs only when the application context implements
                        // ScrollStateAware; the context is then cast to PayBoardIndicApplication
                        // for its language strings, and a null result falls back to the resource
                        // string. Otherwise the label stays empty.
                        if (context is ScrollStateAware) {
                            label = StringResolver.getLocalizedString(context, R.string.edit, (context as PayBoardIndicApplication).languageStrings) as String?
                                    ?: playList.resources.getString(R.string.edit)
                        }
                        // replace escaped "\n" sequences with real line breaks
                        it.text = label.replace("\\n", "\n")
                    }
                    playList.adapter?.let {
                        // Mirrors the flag just set, so selection mode is false here.
                        it.selectionMode = playList.fromPlayListDefault!!
                        for (song: MusicSelectionDTO in it.songs) {
                            song.isSelected = false
                        }
                        it.notifyDataSetChanged()
                    }
                    playList.deleteView?.visibility = View.GONE
                    playList.selectAllView?.visibility = View.GONE
                    playList.addView?.visibility = View.VISIBLE
                } else {
                    playList.fromPlayListDefault = true
                    playList.refreshView?.let {
                        val context = playList.applicationContext
                        var label = ""
                        if (context is ScrollStateAware) {
                            label = StringResolver.getLocalizedString(context, R.string.cancel, (context as PayBoardIndicApplication).languageStrings) as String?
                                    ?: playList.resources.getString(R.string.cancel)
                        }
                        it.text = label.replace("\\n", "\n")
                    }
                    playList.adapter?.let {
                        // Mirrors the flag just set, so selection mode is true here.
                        it.selectionMode = playList.fromPlayListDefault!!
                        for (song: MusicSelectionDTO in it.songs) {
                            song.isSelected = false
                        }
                        it.notifyDataSetChanged()
                    }
                    playList.deleteView?.visibility = View.VISIBLE
                    playList.selectAllView?.visibility = View.VISIBLE
                    playList.addView?.visibility = View.GONE
                }
            }
            SELECT_ALL -> {
                playList.adapter?.let {
                    // The !! throws if the screen has no selectAllView.
                    it.selectAllView = playList.selectAllView!!
                    // Toggles: when selectAll is true, every song is unchecked and the button
                    // reads select-all; when false, every song is checked and the button reads
                    // deselect-all.
                    if (it.selectAll) {
                        it.selectAll = false
                        it.selectAllView?.text = it.context.resources.getString(R.string.select_all)
                        for (song: MusicSelectionDTO in it.songs) {
                            song.isSelected = false
                        }
                    } else {
                        it.selectAll = true
                        it.selectAllView?.text = it.context.resources.getString(R.string.deselect_all)
                        for (song: MusicSelectionDTO in it.songs) {
                            song.isSelected = true
                        }
                    }
                    it.notifyDataSetChanged()
                }
            }
            else -> {
                val broadcastIntent = Intent()
                // A null song list counts as size 0, so it takes the toast path.
                if ((playList.songs?.size ?: 0) > 0) {
                    broadcastIntent.putExtra(MUSIC_SONGS, playList.songs)
                    // The result is set before finish() so the calling screen receives the songs
                    // under the MUSIC_SONGS key.
                    playList.setResult(Activity.RESULT_OK, broadcastIntent)
                    playList.finish()
                } else {
                    val context = playList.applicationContext
                    var message = ""
                    if (context != null) {
                        val appContext = context.applicationContext
                        if (appContext is ScrollStateAware) {
                            message = StringResolver.getLocalizedString(appContext, R.string.atleast_select_music, (appContext as PayBoardIndicApplication).languageStrings) as String?
                                    ?: context.resources.getString(R.string.atleast_select_music)
                        }
                        message = message.replace("\\n", "\n")
                    }
                    // The message is empty when the context is null or does not implement
                    // ScrollStateAware.
                    Toast.makeText(playList, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        const val POP_BACK = 0
        const val REMOVE_PLAYLIST = 1
        const val PLAYLIST_EDIT = 2
        const val SELECT_ALL = 3
        private const val MUSIC_SONGS = "songsList"
    }
}
