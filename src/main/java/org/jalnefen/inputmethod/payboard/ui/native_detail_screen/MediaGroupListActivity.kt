/*
 * Shows a list of feed items that arrive in the launching intent as a serializable list, scrolled
 * to the requested position. While the list is shown, a broadcast receiver listens for
 * "PostDetailStats" and redraws every row when a broadcast arrives. The activity finishes at once
 * when no FEED_LIST extra is present. onDestroy unregisters the receiver.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.money91.R
import com.elrevik.common.models.FeedDataModels.FeedLiteModel

import org.jalnefen.inputmethod.payboard.ui.BaseActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedAdapter

class MediaGroupListActivity : BaseActivity() {
    private var recyclerView: RecyclerView? = null
    private var feedList: List<FeedLiteModel>? = null
    private var adapter: FeedAdapter? = null
    /**
     * Broadcasts with this action refresh all visible rows, not only a changed one.
     */
    private val statsFilter: IntentFilter = IntentFilter("PostDetailStats")
    private val statsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_group_list)
        recyclerView = findViewById(R.id.recycler_view)
        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = linearLayoutManager
        if (intent.hasExtra("FEED_LIST")) {
            // This is an unchecked cast. The adapter call below also requires the extra to be an
            // ArrayList; any other list type throws ClassCastException.
            feedList = intent.getSerializableExtra("FEED_LIST") as List<FeedLiteModel>
            adapter = FeedAdapter(
                this,
                feedList as ArrayList<FeedLiteModel>,
                null,
                null,
                -1,
                null
            )
            recyclerView?.adapter = adapter
            recyclerView?.setHasFixedSize(true)
            // With no POSITION extra the list opens at the top, since the default is 0.
            val position = intent.getIntExtra("POSITION", 0)
            recyclerView?.scrollToPosition(position)
            try {
                // The receiver is registered only on this path; a failed registration is printed
                // and the list still shows.
                registerReceiver(statsReceiver, statsFilter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        try {
            // When the activity finished without registering, this throws
            // IllegalArgumentException, which the catch absorbs.
            unregisterReceiver(statsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }
}
