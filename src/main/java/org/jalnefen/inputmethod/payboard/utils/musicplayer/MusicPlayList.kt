/*
 * Activity that lists MusicSelectionDTO songs received in the "musicSelectionList" intent extra,
 * shown in a RecyclerView through MusicPlayListAdapter. The close, delete, refresh, select-all and
 * add views each get a PlaylistActionListener with a distinct int code, and the search box gets a
 * SearchTextWatcher with code 9. Both receive this activity, so they work through its public
 * fields. On back, if the activity was opened with isFromPlayList, the songs list is returned as
 * "songsList" with RESULT_OK; otherwise it just finishes.
 */
package org.jalnefen.inputmethod.payboard.utils.musicplayer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.SearchTextWatcher
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration
import com.elrevik.common.models.MusicSelectionDTO
import com.money91.R
import app.music.MusicPlayListAdapter
import app.music.PlaylistActionListener
import java.io.Serializable

class MusicPlayList : AppCompatActivity() {
    /**
     * Holds the list from the intent, and it is this field that goes back to the caller on back.
     */
    var songs: ArrayList<*>? = null
    var refreshView: TextView? = null
    var addView: TextView? = null
    var selectAllView: TextView? = null
    var deleteView: TextView? = null
    var closeButton: ImageView? = null
    var titleView: TextView? = null
    var searchEdit: EditText? = null
    var selectionList: RecyclerView? = null
    @JvmField
    var adapter: MusicPlayListAdapter? = null

    /**
     * Not read or written anywhere in this activity.
     */
    var isListChanged: Boolean? = false
    var isFromPlayList: Boolean? = false

    /** True while the playlist is in edit (select / delete) mode; PlaylistActionListener toggles it. */
    var fromPlayListDefault: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.music_list_play)
        // The extra is required: if it is absent, songs is null and the !! on the adapter line
        // throws.
        songs = intent?.getSerializableExtra("musicSelectionList") as ArrayList<*>?
        isFromPlayList = intent?.getExtras()?.getBoolean("isFromPlayList")

        // Initialize selection list and other UI components
        selectionList = findViewById(R.id.selectionList)
        closeButton = findViewById(R.id.ivClose)
        refreshView = findViewById(R.id.tvRefresh)
        addView = findViewById(R.id.tvAdd)
        selectAllView = findViewById(R.id.tvSelectAll)
        titleView = findViewById(R.id.tv_title)
        searchEdit = findViewById(R.id.edit_search)
        deleteView = findViewById(R.id.tvDelete)
        // The title is the playlist string plus the count in parentheses, e.g. twelve songs give
        // "<playlist> (12)".
        titleView?.text = if (songs != null) getResources().getString(R.string.playlist)+ " ("+songs?.size +")" else null
        adapter = songs?.let { MusicPlayListAdapter(applicationContext, it as ArrayList<MusicSelectionDTO>) }!!

        // With no orientation argument, LinearLayoutManager lays out vertically.
        val horizontalLayoutManager = LinearLayoutManager(
            applicationContext,
        )
        selectionList?.layoutManager = horizontalLayoutManager
        selectionList?.addItemDecoration(
            SimpleDividerItemDecoration(
                getResources().getDrawable(R.drawable.divider_light_gray)
            )
        )
        // A null item animator stops RecyclerView from animating item changes, so rows rebind at
        // once.
        selectionList?.itemAnimator = null
        selectionList?.adapter = adapter
        // The codes map as close 0, delete 1, refresh 2, select all 3 and add 4;
        // PlaylistActionListener tells the actions apart by these numbers.
        closeButton?.setOnClickListener(PlaylistActionListener(this,0))
        deleteView?.setOnClickListener(PlaylistActionListener(this,1))
        refreshView?.setOnClickListener(PlaylistActionListener(this,2))
        selectAllView?.setOnClickListener(PlaylistActionListener(this,3))
        addView?.setOnClickListener(PlaylistActionListener(this,4))
        searchEdit?.addTextChangedListener(SearchTextWatcher(this, 9))

    }

    override fun onBackPressed() {
        // The result is set only when the caller asked for it through isFromPlayList.
        if (isFromPlayList!!) {
            val resultIntent = Intent()
            resultIntent.putExtra("songsList", songs as Serializable)
            setResult(Activity.RESULT_OK, resultIntent)
        }
        finish()
    }

}
