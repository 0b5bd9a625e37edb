/*
 * Shows a searchable, selectable list of music entries and hands a song list back to the activity
 * that opened it. onCreate binds the views, attaches an adapter built over the shared songs list,
 * starts a background task on the thread pool, and installs click and search listeners that each
 * receive this activity plus an integer. A result leaves in one of two ways: forwarded from
 * request 126 when it returns data, or as an empty RESULT_OK on back. selectedSongs is emptied on
 * every resume.
 */
package org.jalnefen.inputmethod.payboard.utils.musicplayer

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.DelegateTask
import app.music.MusicSelectionAdapter
import app.music.MusicSelectionClickListener
import app.support.SearchTextWatcher
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration
import com.money91.R
import com.elrevik.common.models.MusicSelectionDTO

@StabilityInferred(parameters = 0)
class MusicSelectionList : AppCompatActivity() {

    var selectionList: RecyclerView? = null
    var progressBarLayout: RelativeLayout? = null
    var closeIcon: ImageView? = null
    var refreshText: TextView? = null
    @JvmField
    var selectAllText: TextView? = null
    var addText: TextView? = null

    @JvmField
    var adapter: MusicSelectionAdapter? = null
    var searchInput: EditText? = null
    @JvmField
    val songs = ArrayList<MusicSelectionDTO>()

    @JvmField
    val selectedSongs = ArrayList<MusicSelectionDTO>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 126 with non-null data is forwarded; any other result leaves this
        // activity open.
        if (requestCode == 126 && data != null) {
            val resultIntent = Intent()
            resultIntent.putExtra("songsList", (data.getSerializableExtra("songsList") as ArrayList<MusicSelectionDTO>))
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onBackPressed() {
        val resultIntent = Intent()
        // Back still reports RESULT_OK, but the intent carries no songsList extra.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.music_list_selection)

        selectionList = findViewById(R.id.selectionList)
        progressBarLayout = findViewById(R.id.rl_progress_bar)
        closeIcon = findViewById<ImageView>(R.id.ivClose)
        refreshText = findViewById<TextView>(R.id.tvRefresh)
        addText = findViewById<TextView>(R.id.tvAdd)
        selectAllText = findViewById<TextView>(R.id.tvSelectAll)
        searchInput = findViewById<EditText>(R.id.edit_search)

        refreshText?.visibility = View.GONE


        adapter = MusicSelectionAdapter(this.applicationContext, songs)
        val layoutManager = LinearLayoutManager(applicationContext)
        selectionList?.layoutManager = layoutManager

        val divider = resources.getDrawable(R.drawable.divider_light_gray)
        selectionList?.addItemDecoration(SimpleDividerItemDecoration(divider))
        // A null item animator turns off change animations for list rows.
        selectionList?.itemAnimator = null
        selectionList?.adapter = adapter

        // The thread pool executor lets this task run alongside other AsyncTasks instead of
        // queueing behind them on the default serial executor.
        DelegateTask(this, 9).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )

        // The same listener class serves all three views, told apart only by the integer passed
        // with each.
        closeIcon?.setOnClickListener(MusicSelectionClickListener(this, 0))
        selectAllText?.setOnClickListener(MusicSelectionClickListener(this, 1))
        addText?.setOnClickListener(MusicSelectionClickListener(this, 2))
        searchInput?.addTextChangedListener(SearchTextWatcher(this, 10))
    }

    override fun onResume() {
        super.onResume()
        // This also runs when returning from another screen, so selections do not survive leaving
        // and coming back.
        selectedSongs.clear()
    }
}
