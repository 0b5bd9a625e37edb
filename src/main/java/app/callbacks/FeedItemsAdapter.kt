package app.callbacks

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of feed rows ([com.elrevik.common.models.FeedDataModels.FeedLiteModel]) whose like is
 * confirmed by `CallbackDispatcher` kind 4 (through [app.like.LikeToggle]): the row's item is marked
 * liked and redrawn. It holds only the list that kind 4 reads.
 */
abstract class FeedItemsAdapter(@JvmField val feedItems: ArrayList<Any?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
