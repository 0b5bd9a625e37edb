/*
 * Routes clicks from many different lists through a single View.OnClickListener. The integer kind
 * picks one branch of onClick, and owner, data and position give that branch its inputs. Each
 * branch casts owner and data to the exact types it expects, so whoever creates the listener must
 * pass matching objects, or the click throws ClassCastException. A branch may update adapter or
 * model state and redraw, forward the click to a listener held by the owner, start an activity, or
 * enqueue a PayBoardApi request whose callback is given the owner back. Any kind outside 0 to 15
 * falls to the menu branch at the end.
 */
package callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.CategoryAdapter
import app.media.CategoryViewHolder2
import chat.ui.adapters.ChatListAdapter
import com.fentaro.stickermaker.StickerUtils
import com.money91.R
import com.elrevik.common.models.AddNewTagDto
import com.elrevik.common.models.AppMenuDTO
import com.elrevik.common.models.AuthTokenModel
import com.elrevik.common.models.CategoryModel
import com.elrevik.common.models.ContentTagDTO
import com.elrevik.common.models.ContentTagWithSubTag
import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.PhoneContact
import com.elrevik.common.models.app_home.HomeTabData
import com.elrevik.common.models.app_home.ProductDTO
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.localmall.ProductListingDTOs
import com.elrevik.common.models.miniapp_help.HelpVideoCategoryAndVideoDTO
import com.elrevik.common.models.scratch_card.RewardDTO
import com.elrevik.common.models.scratch_card.Status
import com.elrevik.common.models.user_rank.UserRankBenefitConditionModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import app.callbacks.FeedRequestCallback
import app.callbacks.LatestStickerAdapter
import app.callbacks.LatestStickerViewHolder
import app.callbacks.PagingScrollListener
import app.callbacks.UserListAdapter
import app.daldenix.HelpCategoryAdapter
import app.daldenix.MiniAppViewHolder
import app.home.HomeSectionAdapter
import app.home.ProductListingAdapter
import language.LanguageAdapter
import app.background.StringResolver
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ChatPresenter
import org.jalnefen.inputmethod.payboard.chat.ui.activities.FeedsLoadCallback
import org.jalnefen.inputmethod.payboard.firebasechat.Mall91DostActivity
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.ScratchListActivityViaJSBridge
import org.jalnefen.inputmethod.payboard.ui.create_post.SelectTagCategoryFragment
import org.jalnefen.inputmethod.payboard.ui.create_post.SubTagCallback
import org.jalnefen.inputmethod.payboard.ui.create_post.TagListAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsByTagFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.GiftRewardViewHolder
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeProductAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixFragmentNew
import org.jalnefen.inputmethod.payboard.ui.dashboard.ScratchCardAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.earnings.UserRankAdapter
import org.jalnefen.inputmethod.payboard.ui.earnings.UserRankConditionsBenefitsActivity
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.ui.miniapp_help.fragment.DaldeNixCategoryClickListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity
import resources.ResourceUtils
import okhttp3.ResponseBody
import retrofit2.Callback
import ui.tags.TagViewHolder

/**
 * Click listener shared by several lists; [kind] selects which handler runs,
 * [owner] and [data] are the objects that handler works on.
 */
class ItemClickListener(
    @JvmField val owner: Any?,
    @JvmField val position: Int,
    @JvmField val data: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    // Same listener with the data object given before the position.
    constructor(owner: Any?, data: Any?, position: Int, kind: Int) : this(owner, position, data, kind)

    /**
     * Runs only the branch for kind. The position captured at construction is used as the list
     * index in most branches, so the listener must be rebuilt whenever items move, or it will
     * index the wrong entry.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 expects the sticker adapter as owner and its view holder as data. Tapping
                // an already liked post with a non-zero count shows who liked it; any other tap
                // registers a like.
                val adapter = this.owner as LatestStickerAdapter
                val holder = this.data as LatestStickerViewHolder
                (adapter.feedItems as ArrayList<FeedLiteModel>).apply {
                    val context = adapter.activity

                    // Both conditions must hold for the likers dialog. A post marked liked but
                    // with noOfLikes 0 takes the like branch and goes from 0 to 1.
                    if (get(position).noOfLikes != 0L && get(position).isLiked) {
                        run {
                            // The old likers list is cleared on every such tap, even when loaded
                            // is false and no dialog opens.
                            adapter.items.clear()
                            if (adapter.loaded) {
                                val idX = get(position).postId
                                val currentCount = get(position).noOfLikes
                                // Resets the adapter's paging state to page 0 with more pages
                                // expected, so the scroll listener and loadPage start from the
                                // first page for this post.
                                adapter.hasMore = true
                                adapter.loading = true
                                adapter.page = 0
                                adapter.items = ArrayList<Any?>()
                                val dialog = Dialog(context)
                                adapter.progressDialog = dialog
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                dialog.setContentView(R.layout.user_recycle)
                                // The view stored as emptyView is made visible right after show,
                                // presumably as a loading indicator until loadPage fills the list.
                                adapter.emptyView =
                                    dialog.findViewById<RelativeLayout>(R.id.likeprogress_bar1)!!
                                val closeButton = dialog.findViewById<ImageView>(R.id.close_dialog1)!!
                                (dialog.findViewById<TextView>(R.id.tv_user_like_count1)!!).text =
                                    currentCount.toString() + " " + ResourceUtils.getString(R.string.only_like, context)
                                dialog.setCancelable(true)
                                dialog.show()
                                adapter.emptyView.visibility = View.VISIBLE
                                closeButton.setOnClickListener { adapter.progressDialog?.dismiss() }
                                val recyclerView = dialog.findViewById<RecyclerView>(R.id.userlist1)!!
                                adapter.recyclerView = recyclerView
                                recyclerView.layoutManager = LinearLayoutManager(context)
                                // The dialog's UserListAdapter shares the new adapter.items list,
                                // so pages that loadPage appends to items can appear in the
                                // dialog's list.
                                val likedUsers = adapter.items
                                val likedUsersAdapter = UserListAdapter(context, likedUsers)
                                adapter.feedAdapter = likedUsersAdapter
                                recyclerView.adapter = likedUsersAdapter
                                // Paging is keyed by the post id as a string; the same key is
                                // passed to the first loadPage call below.
                                recyclerView.addOnScrollListener(PagingScrollListener(adapter, idX.toString()))
                                adapter.loadPage(idX.toString())
                                adapter.loaded = false
                            }
                        }
                    } else {
                        // lastId works as scratch space for the new count, which ends up one more
                        // than the current noOfLikes: for example 4 likes become 5.
                        adapter.lastId = 0L
                        adapter.lastId = get(position).noOfLikes
                        adapter.lastId = adapter.lastId + 1L
                        get(position).noOfLikes =
                            adapter.lastId
                        get(position).isLiked =
                            true
                        holder.likeButton.text =
                            StickerUtils.formatCount(get(position).noOfLikes)
                        holder.likeButton.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_like_green_sel,
                            0,
                            0,
                            0
                        )
                        // notifyItemChanged rebinds the row from the updated model, so the change
                        // persists after recycling, not only in the holder's button.
                        adapter.notifyItemChanged(position)
                        val contentId = get(position).postId
                        RetrofitProvider.getInstance(context.applicationContext)
                            .create(PayBoardApi::class.java).likeContent(contentId.toLong())
                            .enqueue(FeedRequestCallback(adapter, 0) as Callback<ResponseBody>)
                    }
                }
            }
            1 -> {
                // Kinds 1 and 2 pass the click straight to the chat adapter's listener: a group
                // with its position, or a phone contact without one.
                val viewHolder = this.owner as ChatListAdapter
                val userGroupData = this.data as UserGroupData
                viewHolder.clickListner.onGroupClick(userGroupData, position)
                return
            }
            2 -> {
                val viewHolder = this.owner as ChatListAdapter
                val phoneContact = this.data as PhoneContact
                viewHolder.clickListner.onContactClick(phoneContact)
                return
            }
            3 -> {
                // In kind 3 the roles are reversed: owner is the connection and data is the chat
                // adapter.
                val connectionData = this.owner as ConnectionData
                val viewHolder = this.data as ChatListAdapter
                // Two fixed user ids are handled specially. The first opens Mall91DostActivity
                // with CLEAR_TOP, and the second opens a home action. Every other connection goes
                // to the adapter's onConnectionClick.
                if (connectionData.getXmppUserId() == "4808fa487cdf5045cc7f867af38ed9c5") {
                    val mall91DostActivity = Intent(
                        viewHolder.context,
                        Mall91DostActivity::class.java
                    )
                    mall91DostActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    viewHolder.context.startActivity(mall91DostActivity)
                } else if (connectionData.getXmppUserId() == "c51ce410c124a10e0db5e4b97fc2af39") {
                    // For the second id, nothing happens unless an action type is set and the
                    // click URL is non-empty.
                    if (connectionData.getHomeDataActionType() != null) {
                        if (!TextUtils.isEmpty(connectionData.getClickUrl())) {
                            // The MiniAppModel is built only on the first click and stored on the
                            // connection, so later clicks reuse it instead of building a new one.
                            if (connectionData.getMiniAppModel() == null) {
                                val miniAppModel = MiniAppModel()
                                miniAppModel.setIconImageURL("https://cdn.shop.example/3903d1b8-2543-4be9-8032-8a8ee4986fa6.png")
                                miniAppModel.setName(connectionData.getName())
                                miniAppModel.setApplicationURL(connectionData.getClickUrl())
                                miniAppModel.setDescription("")
                                miniAppModel.setDisplayName(connectionData.getName())
                                miniAppModel.setId(148L)
                                connectionData.setMiniAppModel(miniAppModel)
                            }
                            AppUtils.openHomeAction(
                                viewHolder.context,
                                null,
                                connectionData.getMiniAppModel(),
                                connectionData.getHomeDataActionType(),
                                connectionData.getClickUrl(),
                                connectionData.getEventName(),
                                connectionData.getDataMap(),
                                true
                            )
                        }
                    }
                } else {
                    viewHolder.clickListner.onConnectionClick(connectionData, position)
                }
            }
            4 -> {
                // Kind 4 follows the feed author. It returns early when the presenter has no
                // context or when the author's id matches the current user's id, ignoring case.
                val adapter = this.owner as ChatPresenter
                val feedLiteModel = this.data as FeedLiteModel
                val context = adapter.context ?: return
                if (feedLiteModel.friendXmppId != null) {
                    if (feedLiteModel.friendXmppId.equals(
                            UserPrefs.getXmppId(
                                context
                            ), ignoreCase = true
                        )
                    ) {
                        return
                    }
                }
                // Only a user not yet followed is handled. isFollowing is set and the row redrawn
                // before the network check, so the button changes at once.
                if (!feedLiteModel.isFollowing) {
                    feedLiteModel.isFollowing = true
                    adapter.notifyItemChanged(position)
                    val xmppId = feedLiteModel.friendXmppId
                    // The follow request is enqueued only when a network is available. Its
                    // FeedsLoadCallback receives the presenter with code 2; otherwise a
                    // no-internet toast is shown.
                    if (AppUtils.isNetworkAvailable(context)) {

                        val developerModel = AuthTokenModel()
                        developerModel.connectionXAuthId = xmppId
                        RetrofitProvider.getInstance(context.applicationContext)
                            .create(PayBoardApi::class.java)
                            .followUser(developerModel)
                            .enqueue(FeedsLoadCallback(adapter, 2) as Callback<ResponseBody>)

                    } else {
                        StringResolver.showToast(
                            R.string.no_internet_message,
                            context,
                            context,
                            0
                        )
                    }
                }
            }
            5 -> {
                // Kind 5 opens the detail screen with the trending videos from the tapped one to
                // the end.
                val adapter = this.owner as HomeSectionAdapter
                val feedLiteModel = this.data as FeedLiteModel?

                val feedHomeModel = adapter.homeData
                // The sublist runs from position up to size, excluding size. For example, with 10
                // videos and position 3, it holds videos 3 to 9, with the tapped video first,
                // while the bundle still records position 3.
                val lastPosition = feedHomeModel.trendingVideos.size
                val bundle = Bundle()
                bundle.putInt("position", position)
                // A null model gives the string "null" here, because toString is called on the
                // nullable result.
                bundle.putString("FeedCardViewType", feedLiteModel?.feedCardViewType.toString())
                bundle.putBoolean("TO_OPEN_DASHBOARD", false)
                bundle.putInt("pageIndex", 0)
                val feedLiteModelList = ArrayList(
                    feedHomeModel.trendingVideos.subList(
                        position,
                        lastPosition
                    )
                )
                bundle.putSerializable("feedLiteModelList", feedLiteModelList)
                bundle.putBoolean("fromLockScreen", false)
                bundle.putString("apiUrl", feedHomeModel.clickUrl)
                AppUtils.openDetailFromBundle(adapter.context, bundle)
            }
            6 -> {
                // Kind 6 forwards the product's click URL and then the position to the adapter's
                // listener; nothing happens when no listener is set.
                val adapter = this.owner as ProductListingAdapter
                val productListingDTOs = this.data as ProductListingDTOs
                val listener = adapter.listener
                if (listener != null) {
                    listener.onUrlClick(productListingDTOs.clickUrl)
                }
                listener?.onPositionClick(position)
            }
            7 -> {
                // Kind 7 makes the tapped tag the only selected one and saves the fragment's typed
                // tag text as a sub-tag under it.
                val adapter = this.owner as TagListAdapter
                val holder = this.data as TagViewHolder
                adapter.run {
                    holder.checkBox.isChecked = true
                    // Every tag's flag is rewritten, not only the old and new selections, so at
                    // most one tag is selected afterwards. This assumes every entry in tags is a
                    // ContentTagWithSubTag.
                    for (i in tags.indices) {
                        if (i == position) {
                            (tags[i] as ContentTagWithSubTag).contentTagDTO.isSelected = true
                        } else {
                            (tags[i] as ContentTagWithSubTag).contentTagDTO.isSelected = false
                        }
                    }
                    val contentTagId = (tags[position] as ContentTagWithSubTag).contentTagDTO.id
                    // The adapter's listener must be a SelectTagCategoryFragment. Its tagString is
                    // used both as the name and as the second field of the request.
                    val fragment = listener as SelectTagCategoryFragment
                    val sandConnectionRequestDTO = AddNewTagDto(
                        fragment.tagString,
                        fragment.tagString,
                        "#000000",
                        contentTagId
                    )
                    // The request is sent only while the fragment is attached and online; the
                    // progress bar is shown first and the result goes to SubTagCallback with code
                    // 1.
                    if (fragment.activity != null) {
                        if (AppUtils.isNetworkAvailable(fragment.activity)) {
                            fragment.progressBar.visibility = View.VISIBLE

                            RetrofitProvider.getInstance(fragment.activity)
                                .create(PayBoardApi::class.java)

                                .saveContentSubTag(sandConnectionRequestDTO)
                                .enqueue(SubTagCallback(fragment, 1) as Callback<ResponseBody>)

                        } else {
                            fragment.showError(
                                ResourceUtils.getString(
                                    R.string.no_internet_message,
                                    fragment.activity
                                ), true
                            )
                        }
                    }
                    // Runs even when no request was sent, so the checkboxes always redraw to match
                    // the new selection flags.
                    notifyDataSetChanged()
                }
            }
            8 -> {
                // Kind 8 expects the dashboard fragment as owner and the full tab list as data,
                // and does nothing while the fragment is detached.
                val adapter = this.owner as DashboardFragment
                val homeTabDataList = this.data as List<HomeTabData>
                if (adapter.activity != null) {
                    // Saves the session for every tab except native mini-app tabs.
                    if (homeTabDataList[position].tabType != DashboardTabEnum.NATIVE_MINI_APP.name) {
                        adapter.saveSession(true)
                    }
                    // Tabs that require login go through performNavigationAction, with opening the
                    // tab given as the action to run later. Other tabs open immediately.
                    if (homeTabDataList[position].userLoggedInRequired) {
                        ViewUtils.performNavigationAction(
                            adapter.activity, homeTabDataList[position].tabType,
                            ActionListener {
                                adapter.openTabWithModel(
                                    homeTabDataList[position].tabType,
                                    homeTabDataList[position].application
                                )
                            }
                        )
                    } else {
                        adapter.openTabWithModel(
                            homeTabDataList[position].tabType,
                            homeTabDataList[position].application
                        )
                    }
                }
            }
            9 -> {
                // Kind 9 opens the feed for a trending tag. It is skipped when the adapter already
                // belongs to a FeedsByTagFragment, so that screen does not open itself again.
                val adapter = this.owner as FeedAdapter
                val feedLiteModel = this.data as FeedLiteModel
                if (adapter.ownerFragment !is FeedsByTagFragment) {
                    PayBoardIndicApplication.logFirebaseEvent("tag_click_from_header")
                    // The model passed on is a new FeedLiteModel that carries only the tapped tag
                    // from the trending list.
                    val model = FeedLiteModel()
                    model.contentTagDTO = feedLiteModel.trendingTagList[position] as ContentTagDTO
                    val context = adapter.context
                    val intent = Intent(
                        context,
                        GenericActivityForFragment::class.java
                    )
                    intent.putExtra("FRAGMENT_TO_OPEN", "FeedsByTagFragment")
                    intent.putExtra("FEED_LITE_MODEL", model)
                    // When launched from the lock screen, that activity is finished and the new
                    // screen is told so through the fromLockScreen extra.
                    if (context is LockScreenActivity) {
                        context.finish()
                        intent.putExtra("fromLockScreen", true)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(intent)
                }
            }
            10 -> {
                // Kind 10 works like kind 6 for home products: URL first, then position, and only
                // when a chat listener is set.
                val adapter = this.owner as HomeProductAdapter
                val productDTO = this.data as ProductDTO
                val listener = adapter.chatListener
                listener?.onUrlClick(productDTO.clickUrl)
                if (listener != null) {
                    listener.onPositionClick(position)
                }
            }
            11 -> {
                // Kind 11 opens the scratch screen for an active reward. It does nothing if the
                // home data, the wrapper or the reward is missing, or if the reward's status is
                // not ACTIVE.
                val adapter = this.owner as ScratchCardAdapter
                val viewHolder = this.data as GiftRewardViewHolder
                var homeDto = adapter.home
                // The status check reads the holder's current adapter position, while the extras
                // below read the reward at the constructor's position.
                if (homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                        ?.get(viewHolder.getAdapterPosition())?.status == Status.ACTIVE
                ) {
                    val context = adapter.context
                    val fragment = adapter.fragment
                    // Only three fragment types are handled. Each stores the tapped adapter
                    // position in its own field (scrollOffset, pendingCount or position), then
                    // does the same launch. A null or other fragment does nothing.
                    if (fragment != null) {
                        if (fragment is HomeFragment) {
                            fragment.scrollOffset = viewHolder.getAdapterPosition()
                            PayBoardIndicApplication.logFirebaseEvent("SCRATCH_CARD_CLICK")
                            val intent =
                                Intent(context, ScratchTransparentActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            // The scratch card is put both in the shared helper and in the intent,
                            // so the opened screen can read it either way.
                            AppUtils3.sharedHelper.scratchCard =
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.scratchcardDTO
                            intent.putExtra(
                                "scratchCardDTO",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.scratchcardDTO
                            )
                            intent.putExtra(
                                "id",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.id
                            )
                            intent.putExtra(
                                "rewardDTO",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position) as RewardDTO?
                            )
                            intent.putExtra("normalScratch", false)
                            context.startActivity(intent)
                        } else if (fragment is DaldeNixFragmentNew) {
                            fragment.pendingCount = viewHolder.getAdapterPosition()
                            PayBoardIndicApplication.logFirebaseEvent("SCRATCH_CARD_CLICK")
                            val intent =
                                Intent(context, ScratchTransparentActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            AppUtils3.sharedHelper.scratchCard =
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.scratchcardDTO
                            intent.putExtra(
                                "scratchCardDTO",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.scratchcardDTO
                            )
                            intent.putExtra(
                                "id",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.id
                            )
                            intent.putExtra(
                                "rewardDTO",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position) as RewardDTO?
                            )
                            intent.putExtra("normalScratch", false)
                            context.startActivity(intent)
                        } else if (fragment is DailyLuckLocal91Frag) {
                            fragment.position = viewHolder.getAdapterPosition()
                            PayBoardIndicApplication.logFirebaseEvent("SCRATCH_CARD_CLICK")
                            val intent =
                                Intent(context, ScratchTransparentActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            AppUtils3.sharedHelper.scratchCard =
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.scratchcardDTO
                            intent.putExtra(
                                "scratchCardDTO",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.scratchcardDTO
                            )
                            intent.putExtra(
                                "id",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position)?.id
                            )
                            intent.putExtra(
                                "rewardDTO",
                                homeDto?.getRewardWrapperDTO()?.getRewardDTOs()
                                    ?.get(position) as RewardDTO?
                            )
                            intent.putExtra("normalScratch", false)
                            // Only this branch checks for ScratchListActivityViaJSBridge and then
                            // starts for a result with request code 888, which comes back to that
                            // activity's onActivityResult.
                            if (context is ScratchListActivityViaJSBridge) {
                                context.startActivityForResult(intent, 888)
                            } else context.startActivity(intent)
                        }
                    }
                }
            }
            12 -> {
                // Kind 12 expects the activity as owner and the whole rank list as data. It
                // records the index, builds a UserRankAdapter for that one entry, and rebuilds the
                // header from the full list.
                val userRankConditionsBenefitsActivity =
                    this.owner as UserRankConditionsBenefitsActivity
                val data =
                    this.data as List<UserRankBenefitConditionModel>
                userRankConditionsBenefitsActivity.selectedIndex = position
                userRankConditionsBenefitsActivity.adapter = UserRankAdapter(
                    userRankConditionsBenefitsActivity, data[position]
                )
                userRankConditionsBenefitsActivity.populateHeader(data)
                // The new adapter is only assigned to a field here; refreshList is left to show
                // it.
                userRankConditionsBenefitsActivity.refreshList()
            }

            13 -> {

                (this.owner as LanguageAdapter).apply {
                    // Kind 13 works like a radio button: storing the index and redrawing every row
                    // moves the highlight to the tapped language.
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
            14 -> {
                val adapter = this.owner as HelpCategoryAdapter
                val miniAppViewHolder = this.data as MiniAppViewHolder
                // Nothing happens, including no change to the selection, unless a click listener
                // is set. That listener must be a DaldeNixCategoryClickListener.
                adapter.clickListener?.let {
                    // The category is taken at the constructor's position, while the highlight
                    // uses the holder's current adapter position.
                    val helpVideoCategoryAndVideoDTO =
                        adapter.items[position] as HelpVideoCategoryAndVideoDTO
                    (it as DaldeNixCategoryClickListener).onCategoryClick(helpVideoCategoryAndVideoDTO)
                    adapter.selectedPosition = miniAppViewHolder.adapterPosition
                    adapter.notifyDataSetChanged()

                }
            }
            15 -> {
                // Kind 15 flips the tapped category's isChecked flag and sets the holder's tick
                // icon to match. For example, false becomes true and shows ic_tick_selected.
                val adapter = this.owner as CategoryAdapter
                val viewHolder = this.data as CategoryViewHolder2
                val categoryModel = adapter.visibleItems?.get(position) as CategoryModel?
                categoryModel?.apply {
                    // The new value is read back from visibleItems, which is the same object that
                    // apply changed.
                    isChecked = !adapter.visibleItems?.get(position)?.isChecked!!
                }
                viewHolder.checkIcon?.setImageResource(
                    if (adapter.visibleItems?.get(position)?.isChecked!!) R.drawable.ic_tick_selected
                    else R.drawable.ic_tick_unselected
                )
            }
            else -> {
                // Any other kind treats owner as a list of menu entries and data as a Context. An
                // entry opens its home action only when its actionType is set, and no event name
                // is passed.
                val adapter = this.owner as List<AppMenuDTO>
                val context = this.data as Context
                if (adapter[position].actionType != null) {
                    AppUtils.openHomeAction(
                        context, null,
                        adapter[position].miniAppModel, adapter[position].actionType,
                        adapter[position].clickUrl,
                        null, adapter[position].dataMap, true
                    )
                }
            }
        }

    }
}
