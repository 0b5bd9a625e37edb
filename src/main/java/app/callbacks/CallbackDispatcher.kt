/*
 * Routes Retrofit replies and several UI listener events to one of many screens, chosen by the
 * integer kind fixed at construction; each branch casts target to the class that kind expects. The
 * same kind number means different targets in different methods: kind 0 is an audio dialog in the
 * parameterless onFailure, an adapter in perform, and is ignored in onResponse. Most network
 * branches first check that the target still has an activity, hide progress views and clear
 * loading flags, then parse the body into the target's lists and notify its adapter. Most bodies
 * are raw ResponseBody text parsed with Gson or org.json; a few branches cast the body straight to
 * a model type. The paging branches follow one rule: a page counter moves on for each parsed
 * reply, and an empty page marks the list as finished.
 */
package app.callbacks

import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.status.UserStatusDetailResponseDTO
import app.lockscreen.TaggedCallback
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity
import app.ui.binding.LayoutLoadingBinding
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.animation.StoryAnimationListener
import app.chat.GroupCallback
import app.feed.detail.VideoFeedFragment
import app.like.LikeToggle
import app.home.DailyTaskAdapter
import app.lockscreen.LockScreenVideoFragment
import app.media.CityFragment
import app.media.CommentsBottomSheet
import app.media.CommentsLoadCallback
import app.media.NewsLikeSheet
import app.media.NewsPagerFragment
import network.RetrofitProvider
import app.profile.FeedFragment
import resources.ResourceUtils
import callbacks.ResultCallback3
import app.runnable.TaskRunnable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.CityModel
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.NewsCommentDTO
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.models.UserLiteModelWrapper
import com.elrevik.common.models.VideoCommentParentPOJO
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.AppHomeDataViewType
import com.elrevik.common.models.chat.model.AddGroupMember
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.mallFeed.SaleProductDTO
import com.elrevik.common.models.mallFeed.WraperSaleListResponse
import com.elrevik.common.models.scratch_card.RequestStatus
import com.elrevik.common.models.scratch_card.Response as RedeemResponse
import com.elrevik.common.models.scratch_card.WinnerResponseWrapper
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactGroupDialog
import org.jalnefen.inputmethod.payboard.ui.create_post.DialogClickListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.AudioPlayDialogFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.SeeAllProductListing
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedFragment
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag
import org.jalnefen.inputmethod.payboard.ui.news.StateFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.scratchCard.BecomeALuckyWinner
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared retrofit and result callback; [kind] selects which screen [target] is and how it gets updated.
 */
class CallbackDispatcher<T>(@JvmField val target: Any?, private val kind: Int) : Callback<T>,
    ResultCallback3, ActionListener {

    /**
     * Parameterless failure hook: kind 0 handles an AudioPlayDialogFragment, kind 1 a
     * HomeFragment, and any other kind does nothing because the when has no else branch.
     */
    override fun onFailure() {
        when (kind) {
            0 -> {
                val f = target as AudioPlayDialogFragment
                // A null activity means the fragment is detached; skipping the branch avoids
                // dismissing it and building a toast without a context.
                if (f.activity != null) {
                    f.dismiss()
                    f.setProgressVisible(false)
                    Toast.makeText(f.activity, AppUtils.getRes(f.activity!!, R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val f = target as HomeFragment
                if (f.activity != null) {
                    // The size check keeps the last-index lookup from reaching -1 on an empty
                    // list; only a trailing LOADING row is removed, so with five rows and a
                    // LOADING last row, four remain.
                    val size = f.homeItems.size
                    if (size > 0 && f.homeItems.get(f.homeItems.size - 1).viewtype == AppHomeDataViewType.LOADING) {
                        f.removeLoadingItem()
                    }
                    Toast.makeText(f.activity, ResourceUtils.getString(R.string.something_went_wrong, f.activity), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Kind 0 treats the target as DailyTaskAdapter and shares the app; every other kind treats it
     * as a CommentsBottomSheet and posts the typed comment.
     */
    override fun perform() {
        when (kind) {
            0 -> {
                val a = target as DailyTaskAdapter
                val context = a.context
                if (context != null) {
                    AppUtils.shareApp(context)
                    PayBoardIndicApplication.logFirebaseEvent("daily_task_banner_share")
                }
            }
            else -> {
                val t = target as CommentsBottomSheet
                if (t.activity == null) {
                    return
                }
                val commentText = (t.binding.titleText as EditTextLocalized).text.toString().trim { it <= ' ' }
                val contactList = AppUtils.getContactList(t.activity)

                // trim { it <= ' ' } strips spaces and ASCII control characters at both ends, so
                // input of only blanks counts as empty and falls through to the post_valid_comment
                // toast.
                if ((t.binding.titleText as EditTextLocalized).text.toString().trim { it <= ' ' }.length > 0) {
                    if (t.activity == null) {
                        return
                    }
                    // Offline, nothing is built or changed; control skips to the no-internet toast
                    // and returns.
                    if (AppUtils.isNetworkAvailable(t.activity)) {
                        // A missing post id ends the call silently, with no toast and no change to
                        // the input box.
                        if (t.postId == null) {
                            return
                        }
                        // The comment is filled locally from UserPrefs: the display name, a
                        // millisecond local timestamp, the xmpp id, and the picture URL and city,
                        // each left null when the prefs lack it.
                        val comment = NewsCommentDTO()
                        comment.msg = (t.binding.titleText as EditTextLocalized?)?.text.toString().trim { it <= ' ' }
                        if (UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance()) != null) {
                            comment.profileImageUrl = UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance())
                        } else {
                            comment.profileImageUrl = null
                        }
                        comment.userName = AppUtils.getUserDisplayName()
                        comment.local_time_stamp = System.currentTimeMillis()
                        comment.xmppUserId = UserPrefs.getXmppId(PayBoardIndicApplication.getInstance())
                        if (UserPrefs.getCity(PayBoardIndicApplication.getInstance())?.name != null) {
                            comment.usercity = UserPrefs.getCity(PayBoardIndicApplication.getInstance())?.name
                        } else {
                            comment.usercity = null
                        }
                        // The API is created from the application context, so the request itself
                        // does not depend on the activity.
                        val api = RetrofitProvider.getRetrofit(t.activity!!.applicationContext).create(PayBoardApi::class.java)
                        // When a retry layout exists, TaskRunnable(24, t, comment) is posted with
                        // a 500 ms delay on a Handler bound to the calling thread's Looper, and
                        // the retry layout is hidden at once.
                        if (t.activity != null && t.retryLayout != null) {
                            Handler().postDelayed(TaskRunnable(24, t, comment), 500)
                            t.retryLayout?.visibility = View.GONE
                        }

                        // The count is raised before the server replies, so a count of 4 shows as
                        // "(5)" after the comments label while the request is still pending.
                        t.commentCount++
                        if (t.binding.contentView != null) {
                            (t.binding.contentView as TextViewLocalized).setText(
                                StringBuilder().append(AppUtils.getRes(t.activity, R.string.comments)).append(" (").append(t.commentCount).append(')').toString()
                            )
                        }
                        // When the sheet sits inside a NewsPagerFragment, its national news
                        // pages are visited; the page of this post shows the new count.
                        if (t.parentFragment != null && t.parentFragment is NewsPagerFragment) {
                            // The post id and the new count are read once before the loop, so
                            // every child page gets the same values.
                            val f = t.parentFragment as NewsPagerFragment
                            val postId = t.postId!!
                            val count = t.commentCount
                            // Any exception while walking the child fragments is printed and
                            // swallowed, so the input is still cleared and the request is still
                            // sent.
                            try {
                                for (i in 0 until f.childFragmentManager.fragments.size) {
                                    if (f.childFragmentManager.fragments.get(i) is NationalNewsVerticalChildFrag) {
                                        val vf = f.childFragmentManager.fragments.get(i) as NationalNewsVerticalChildFrag
                                        vf.commentUpdate(postId, count)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        (t.binding.titleText as EditTextLocalized?)?.setText("")
                        AppUtils.hideKeyboardIfFocused(t.activity)
                        // The request is enqueued only after the UI updates;
                        // CommentsLoadCallback(t, 0) handles its reply.
                        api.commentOnNews(t.postId, comment).enqueue(CommentsLoadCallback(t, 0))
                        // Returning here keeps the two toasts below from showing after a
                        // successful send.
                        return
                    }
                    // Reached only when text is present but the network check failed.
                    Toast.makeText(
                        t.activity,
                        AppUtils.getRes(t.activity, R.string.no_internet_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Reached only when the trimmed input is empty.
                Toast.makeText(
                    t.activity,
                    AppUtils.getRes(t.activity, R.string.post_valid_comment),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP reply, error codes included, so branches check body() and
     * errorBody() rather than treating this as success.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            // Kind 0 ignores the reply.
            0 -> {
            }
            1 -> {
                if (response != null && response.body() != null) {
                    try {
                        val a = target as CreateStickerActivity
                        // ResponseBody.string() consumes the stream and can be read once, so the
                        // text is kept in pendingText and only that copy is used after this.
                        a.pendingText = (response.body() as ResponseBody).string()
                        // Double quotes are removed, so a JSON string reply such as "abc" in
                        // quotes becomes abc before it is posted.
                        val sticker = a.pendingText.replace("\"", "")
                        // When nothing is left after stripping, no sticker is posted and
                        // pendingText keeps the unstripped text.
                        if (sticker.length > 0) {
                            a.pendingText = ""
                            a.pendingText = sticker
                            a.postStickerToChannel(a.pendingText)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
            // The sticker list of UserListFragment: the same paging as kind 3.
            2 -> {
                // The identity check drops replies from any call other than the one the fragment
                // currently holds, so a superseded request cannot append its page.
                val f = target as UserListFragment
                if (f.activity == null || call !== f.usersCall) {
                    return
                }
                // The progress bar and loading flag reset before parsing, so they reset even when
                // parsing throws.
                f.progressBar.visibility = View.GONE
                f.loading = false
                if (response.body() != null) {
                    try {
                        // The body must be a JSON array of FeedLiteModel; the array is spread into
                        // a list and copied into a mutable ArrayList.
                        val items = ArrayList<FeedLiteModel>(listOf(*GsonBuilder().create().fromJson((response.body() as ResponseBody).string(), Array<FeedLiteModel>::class.java)))
                        // For example, page 2 with an empty reply becomes page 3 and sets
                        // exhausted; showUsers runs in both cases.
                        f.page++
                        if (items.size != 0) {
                            f.users.addAll(items)
                        } else {
                            f.exhausted = true
                        }
                        f.showUsers()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A null body, which Retrofit gives for non-2xx codes, shows the error with
                    // its retry flag set to true.
                    f.showMessage(f.getString(R.string.something_went_wrong), true)
                }
            }
            // The page is advanced on every parsed reply, and an empty page marks the list
            // exhausted so loading stops.
            3 -> {
                val f = target as AllStickersFragment
                // Same rule as the user list: only the reply of the call stored in stickersCall is
                // applied.
                if (f.activity == null || call !== f.stickersCall) {
                    return
                }
                f.progressBar.visibility = View.GONE
                f.loading = false
                if (response.body() != null) {
                    try {
                        val items = ArrayList<FeedLiteModel>(listOf(*GsonBuilder().create().fromJson((response.body() as ResponseBody).string(), Array<FeedLiteModel>::class.java)))
                        // Page 0 with ten items becomes page 1 and appends ten stickers; an empty
                        // page only raises the page and sets exhausted.
                        f.page++
                        if (items.size != 0) {
                            f.stickers.addAll(items)
                        } else {
                            f.exhausted = true
                        }
                        f.showStickers()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    f.showMessage(f.getString(R.string.something_went_wrong), true)
                }
            }
            4 -> {
                // The target is cast as nullable, and a null toggle ignores the reply.
                val t = target as LikeToggle?
                if (t != null) {
                    // Only HTTP 200 with a body counts as confirmed; anything else reverts the
                    // like shown in the UI.
                    if (response.body() != null && response.raw().code == 200) {
                        // The position is bounds-checked before the item is marked liked, and
                        // notifyItemChanged runs either way.
                        if ((t.adapter as FeedItemsAdapter).feedItems.size > t.position) {
                            ((t.adapter as FeedItemsAdapter).feedItems.get(t.position) as FeedLiteModel).setLiked(true)
                        }
                        (t.adapter as FeedItemsAdapter).notifyItemChanged(t.position)
                    } else {
                        t.revertLike()
                    }
                }
            }
            // Kind 6 stores a group from the reply's "data" object in the local chat group table,
            // then reports to the GroupCallback.
            6 -> {
                val t = target as GroupCallback
                // A null body or any code other than 200 goes straight to onFailure.
                if (response.body() != null && response.raw().code == 200) {
                    try {
                        val json = (response.body() as ResponseBody).string()
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("data")) {
                            val userGroupData = Gson().fromJson<UserGroupData>(jsonObject.getString("data"), UserGroupData::class.java)
                            // The row is inserted only when no group with that id exists, and its
                            // last message time is stamped with the current time first; an
                            // existing row is left untouched.
                            if (AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().getGroupByXmppId(userGroupData.getId()) == null) {
                                userGroupData.setLastmessageTime(System.currentTimeMillis())
                                AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().insertAllChatGroup(userGroupData)
                            }
                        }
                        // onSuccess is also called when the reply has no "data" key, with nothing
                        // stored.
                        t.onSuccess()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        t.onFailure()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        t.onFailure()
                    }

                } else {
                    t.onFailure()
                }
            }
            7 -> {
                val s = target as SelectContactGroupDialog
                // The error body is read up front because the branches below check the success
                // body first.
                val errorBody = response.errorBody()
                if (response.body() != null) {
                    try {
                        val addGroupMember = Gson().fromJson<AddGroupMember>((response.body() as ResponseBody).string(), AddGroupMember::class.java)
                        // httpStatus is a field inside the reply body, not the HTTP code; 200
                        // means the members were added, so the message is toasted, the dialog
                        // dismissed and the new member list passed on.
                        if (addGroupMember.httpStatus == 200L) {
                            if (addGroupMember.message != null) {
                                Toast.makeText(s.context, addGroupMember.message, Toast.LENGTH_SHORT).show()
                            }
                            (s as DialogFragment).dismiss()
                            if (s.memberAction != null) s.memberAction!!.updateMembers(addGroupMember.groupMembers)
                        } else if (addGroupMember.message != null) {
                            // Other statuses toast the server message on the application context
                            // and leave the dialog open.
                            Toast.makeText(PayBoardIndicApplication.getInstance(), addGroupMember.message, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                    }

                } else if (errorBody != null) {
                    // A reply with only an error body is passed to handleErrorResponse; parse
                    // failures above are swallowed with no message.
                    AppUtils.handleErrorResponse(s.context, response)
                }
                // The loading layout is hidden after every reply, whichever branch ran.
                s.binding.rootLayout.setVisibility(View.GONE)
            }
            8 -> {
                val t = target as SeeAllProductListing
                // A null self ends handling before any view or flag changes, so loading stays set.
                if (t.self == null) {
                    return
                }
                t.progressLayout?.visibility = View.GONE
                t.loading = false
                // Loading rows are removed before any products are added or an error state is
                // shown.
                SeeAllProductListing.removeLoadingItems(t)
                try {
                    if (response.body() != null) {
                        val dto = Gson().fromJson<WraperSaleListResponse>((response.body() as ResponseBody).string(), WraperSaleListResponse::class.java)
                        // An empty first result shows no_products_found with retry off; an empty
                        // later page only sets hasMore to false and keeps the list.
                        if (dto.saleProductDTOs.size == 0 && t.items.size == 0) {
                            t.hasMore = false
                            SeeAllProductListing.showErrorState(t, R.string.no_products_found, false)
                        } else {
                            if (dto.saleProductDTOs.size == 0) t.hasMore = false else {
                                val list = ArrayList<SaleProductDTO>()
                                if (dto.saleProductDTOs != null) {
                                    list.addAll(dto.saleProductDTOs)
                                    // For example, with pageIndex 3 and twenty products, pageIndex
                                    // ends at 4 when appendProducts leaves it at 3.
                                    val pageBefore = t.pageIndex
                                    t.appendProducts(list)
                                    // The page index moves on here unless appendProducts has
                                    // already raised it and asked for the next page.
                                    if (t.pageIndex == pageBefore) {
                                        t.pageIndex++
                                    }
                                }
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // Error body and empty reply both end in the retry error state; only the
                        // toast differs.
                        AppUtils.handleErrorResponse(t.self, response)
                        SeeAllProductListing.showErrorState(t, R.string.something_went_wrong, true)
                    } else {
                        AppUtils.showNoResponseToast(t.self)
                        SeeAllProductListing.showErrorState(t, R.string.something_went_wrong, true)
                    }
                } catch (e: Exception) {
                    // Any exception, such as bad JSON, also ends in the retry error state.
                    e.printStackTrace()
                    SeeAllProductListing.showErrorState(t, R.string.something_went_wrong, true)
                }

            }
            // Kind 9 has no progress views; it only replaces the adapter's appHome when the first
            // entry of appHomeDto is a LUCKY_WHEEL_CARD_ASYNC card.
            9 -> {
                if (response.body() != null) {
                    try {
                        val jsonObject = JSONObject((response.body() as ResponseBody).string())
                        val responseString = jsonObject.toString()
                        // A TypeToken is needed because Gson cannot read the generic List type
                        // from a plain class literal.
                        val t = object : TypeToken<List<AppHomeDTO>>() {}.type
                        if (jsonObject.has("appHomeDto")) {
                            val appHomeDTOS = Gson().fromJson<List<AppHomeDTO>>(jsonObject.getJSONArray("appHomeDto").toString(), t)

                            // An empty list, or a first entry of another view type, leaves the
                            // adapter unchanged; the target is cast only inside this branch.
                            if (appHomeDTOS.size > 0 && appHomeDTOS.get(0).viewtype == AppHomeDataViewType.LUCKY_WHEEL_CARD_ASYNC) {
                                val m = target as MiniAppFeedFragment
                                val appHome = appHomeDTOS.get(0)
                                m.adapter?.appHome = appHome
                                m.adapter?.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            // Kind 10 pages lock screen videos; a detached fragment ignores the reply.
            10 -> {
                val f = target as LockScreenVideoFragment
                if (f.activity == null) {
                    return
                }
                // The loading flag and progress layout reset before parsing, so a parse error
                // still leaves them cleared.
                f.isLoading = false
                f.progressLayout?.visibility = View.GONE
                if (response.body() != null) {
                    try {
                        val items = ArrayList(listOf(*GsonBuilder().create().fromJson<Array<FeedLiteModel>>((response.body() as ResponseBody).string(), Array<FeedLiteModel>::class.java)))
                        // pageNumber is raised on every parsed reply and is the page the next
                        // request asks for. An empty page sets hasMore to false.
                        f.pageNumber++
                        if (items.size == 0) {
                            f.hasMore = false
                        }
                        // New items go to both items and pendingItems, and the whole adapter is
                        // refreshed.
                        f.items.addAll(items)
                        f.pendingItems.addAll(items)
                        f.adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        // A parse error shows the retry error, and pageNumber stays as it was.
                        e.printStackTrace()
                        f.showError(AppUtils.getRes(f.activity, R.string.something_went_wrong), true)
                    }
                } else if (response.errorBody() != null) {
                    // Error replies are passed to handleErrorResponse and then shown with the same
                    // retry message as an empty reply.
                    AppUtils.handleErrorResponse(f.activity, response)
                    f.showError(AppUtils.getRes(f.activity, R.string.something_went_wrong), true)
                } else {
                    f.showError(AppUtils.getRes(f.activity, R.string.something_went_wrong), true)
                }
            }
            // Kind 11 fills the district list; the loading overlay is hidden only when the
            // fragment is attached.
            11 -> {
                val f = target as CityFragment
                if (f.activity != null) {
                    (f.binding.primaryContainer as LayoutLoadingBinding).rlRoot?.visibility = View.GONE
                    if (response.body() != null) {
                        try {
                            val jsonObject = JSONObject((response.body() as ResponseBody).string())
                            // A missing or JSON-null "data" leaves the current list and adapter as
                            // they were.
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                val cityArray = jsonObject.getJSONArray("data")
                                // The list is cleared and refilled, so each reply replaces it
                                // rather than adding a page.
                                f.cityList.clear()
                                for (i in 0 until cityArray.length()) {
                                    val c = cityArray.getJSONObject(i)
                                    val cityModel = CityModel()
                                    // Each entry needs districtName and id; a missing key throws
                                    // JSONException, leaving the list filled only up to that
                                    // entry, unsorted and with the adapter not notified.
                                    cityModel.name = c.getString("districtName")
                                    cityModel.id = c.getLong("id")
                                    f.cityList.add(cityModel)
                                }
                                // The list is sorted with the comparator held in nodeCache before
                                // the adapter is told.
                                Collections.sort(f.cityList, f.nodeCache)
                                f.cityAdapter?.notifyDataSetChanged()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    } else if (response.errorBody() != null) {
                        // Both non-success paths show the retry message; an error body goes to
                        // handleErrorResponse and an empty reply shows the no-response toast.
                        val message = f.resources.getString(R.string.something_went_wrong)
                        CityFragment.showRetryMessage(f, message)
                        AppUtils.handleErrorResponse(f.activity, response)
                    } else {
                        val message = f.resources.getString(R.string.something_went_wrong)
                        CityFragment.showRetryMessage(f, message)
                        AppUtils.showNoResponseToast(f.activity)
                    }
                }
            }
            // Kind 12 gets its body already converted to UserLiteModelWrapper, so the body is cast
            // directly with no string parsing.
            12 -> {
                val f = target as NewsLikeSheet
                if (f.activity == null) {
                    return
                }
                f.loading = false
                f.progressBar?.visibility = View.GONE
                if (response.body() != null) {
                    val likes = ArrayList<UserLiteModel>()
                    val likeResponse = response.body() as UserLiteModelWrapper

                    likes.addAll(likeResponse.getData())
                    // The title shows the wrapper's count, not the size of this page.
                    f.binding.titleText?.setText(
                        StringBuilder().append(AppUtils.getRes(f.activity, R.string.like_new)).append(" (").append(likeResponse.getCount()).append(')').toString()
                    )
                    // An empty page stops further loads, and the no_like_yet message appears only
                    // when it is the first page, page 0.
                    if (likes.size == 0) {
                        f.canLoadMore = false
                        if (f.page == 0)
                            f.showError(R.string.no_like_yet, false)
                    }
                    // A trailing null entry in the list is removed before the new likes are
                    // appended.
                    if (f.comments?.size!! > 0) {
                        if (f.comments!!.get(f.comments?.size!! - 1) == null) {
                            f.comments?.removeAt(f.comments!!.size - 1)
                        }
                    }
                    f.comments?.addAll(likes)
                    // The page moves on for every reply with a body, empty ones included: page 0
                    // with no likes shows the message and becomes page 1.
                    f.page++
                    f.adapter?.notifyDataSetChanged()
                } else {
                    // A null body shows the error with retry but leaves page and canLoadMore
                    // unchanged.
                    f.showError(R.string.something_went_wrong, true)
                }
            }
            // Kind 13 fills the state list; unlike the city branch, the overlay is hidden before
            // the activity check, and the list is not sorted.
            13 -> {
                val f = target as StateFragment
                (f.binding.thirdView as LayoutLoadingBinding).rlRoot?.visibility = View.GONE
                if (f.activity != null) {
                    if (response.body() != null) {
                        try {
                            val jsonObject = JSONObject((response.body() as ResponseBody).string())
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                // Each entry needs stateName and id; the list is cleared and
                                // refilled from scratch on each reply.
                                val stateArray = jsonObject.getJSONArray("data")
                                f.cities.clear()
                                for (i in 0 until stateArray.length()) {
                                    val c = stateArray.getJSONObject(i)
                                    val stateModel = CityModel()
                                    stateModel.name = c.getString("stateName")
                                    stateModel.id = c.getLong("id")
                                    f.cities.add(stateModel)
                                }
                                f.cityAdapter?.notifyDataSetChanged()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    } else if (response.errorBody() != null) {
                        // Error body and empty reply both show the error state; only the toast
                        // helper differs.
                        val message = f.resources.getString(R.string.something_went_wrong)
                        StateFragment.showErrorState(f, message)
                        AppUtils.handleErrorResponse(f.activity, response)
                    } else {
                        val message = f.resources.getString(R.string.something_went_wrong)
                        StateFragment.showErrorState(f, message)
                        AppUtils.showNoResponseToast(f.activity)
                    }
                }
            }
            14 -> onStatusDetailResponse(response)
            // Kind 15 pages the video feed; the root layout is made visible only when groupId is
            // 0.
            15 -> {
                val t = target as VideoFeedFragment
                if (t.activity == null) {
                    return
                }
                // isConnected is cleared and the progress layout hidden on every reply to an
                // attached fragment.
                t.isConnected = false
                if (t.groupId == 0L) t.binding?.rootRelative?.visibility = View.VISIBLE

                t.progressBarLayout?.visibility = View.GONE
                if (response.body() != null) {
                    try {
                        val result = GsonBuilder().create().fromJson((response.body() as ResponseBody).string(), Array<FeedLiteModel>::class.java)
                        val feedList = ArrayList<FeedLiteModel>(listOf(*result))
                        // Each parsed reply raises pageIndex, and an empty page sets
                        // isInitialState to false; the new posts go to both feedList and items.
                        t.pageIndex++
                        if (feedList.size == 0) {
                            t.isInitialState = false
                        }
                        t.feedList?.addAll(feedList)
                        t.items?.addAll(feedList)
                        t.pagerAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A parse error shows the retry error and leaves pageIndex unchanged.
                        t.showError(AppUtils.getRes(t.activity, R.string.something_went_wrong), true)
                    }
                } else if (response.errorBody() != null) {
                    AppUtils.handleErrorResponse(t.activity, response)
                    t.showError(AppUtils.getRes(t.activity, R.string.something_went_wrong), true)
                } else {
                    t.showError(AppUtils.getRes(t.activity, R.string.something_went_wrong), true)
                }
            }
            16 -> onWinnerResponse(call, response)
            // Kind 17 handles the scratch card redeem; its body is already a RedeemResponse, and
            // only HTTP 200 is treated as a reply.
            17 -> {
                val f = target as ScratchTransparentActivity
                try {
                    if (response.body() != null && response.raw().code == 200) {
                        val resp = response.body() as RedeemResponse
                        if (resp.requestStatus === RequestStatus.SUCCESS) {
                            val context = PayBoardIndicApplication.getInstance()
                            val prefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                            val editor = prefs.edit()
                            // On SUCCESS the current day of month, for example 14, is saved under
                            // LAST_SCRATCHED_REDEEMED_DAY_OF_MONTH; apply() writes the change in
                            // the background.
                            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                            editor.putInt("LAST_SCRATCHED_REDEEMED_DAY_OF_MONTH", day)
                            editor.apply()
                            // A missing end time is stored as 0; when scratchCard is null, both
                            // assignments do nothing.
                            if (resp.offerEndTimeMillis == null) {
                                AppUtils3.scratchCard?.offerEndTimeMillis = 0L
                            } else {
                                AppUtils3.scratchCard?.offerEndTimeMillis = resp.offerEndTimeMillis.toLong()
                            }
                            // A ready activity keeps the next offer time for later, while one that
                            // is not ready shows the next offer now.
                            if (f.isReady) {
                                f.nextOfferTime = resp.nextOfferTimeMillis
                            } else {
                                f.showNextOffer()
                            }
                            PayBoardIndicApplication.logFirebaseEvent("SCRATCH_CARD_REDEEM_API_SUCCESS")
                        } else if (resp.requestStatus === RequestStatus.FAIL) {
                            f.showRedeemError()
                        }
                    } else {
                        // A null body, a non-200 code or any thrown exception all show the redeem
                        // error, plus the next offer when the activity is not ready.
                        f.showRedeemError()
                        if (!f.isReady)
                            f.showNextOffer()
                    }
                } catch (e: Exception) {
                    f.showRedeemError()
                    if (!f.isReady)
                        f.showNextOffer()
                }

            }
            else -> onFeedPageResponse(response)
        }
    }

    /**
     * Retrofit calls this when no HTTP reply was produced, for example a network or conversion
     * error; each kind resets its loading views.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            // Kinds 0, 1 and 9 ignore failures.
            0, 1 -> {
            }
            2 -> {
                val f = target as UserListFragment
                // The same stale-call check as in onResponse keeps an old request's failure from
                // touching the current list.
                if (f.activity != null && call === f.usersCall) {
                    f.loading = false
                    f.progressBar.visibility = View.GONE
                    f.showMessage(f.getString(R.string.something_went_wrong), true)
                }
            }
            3 -> {
                val f = target as AllStickersFragment
                if (f.activity != null && call === f.stickersCall) {
                    f.loading = false
                    f.progressBar.visibility = View.GONE
                    f.showMessage(f.getString(R.string.something_went_wrong), true)
                }
            }
            4 -> {
                val t = target as LikeToggle?
                if (t != null) {
                    // A failed like request always reverts the toggle when one exists.
                    t.revertLike()
                }
            }
            6 -> {
                val t = target as GroupCallback
                t.onFailure()
            }
            7 -> {
                val s = target as SelectContactGroupDialog
                // Only the loading layout is hidden; no message is shown.
                s.binding.rootLayout.setVisibility(View.GONE)
            }
            // Same reset as a failed reply: loading rows removed and the retry error state shown,
            // unless self is null.
            8 -> {
                val t = target as SeeAllProductListing
                if (t.self == null) {
                    return
                }
                t.loading = false
                t.progressLayout?.visibility = View.GONE
                SeeAllProductListing.removeLoadingItems(t)
                SeeAllProductListing.showErrorState(t, R.string.something_went_wrong, true)
            }
            9 -> {
            }
            10 -> {
                val f = target as LockScreenVideoFragment
                if (f.activity == null) {
                    return
                }
                f.isLoading = false
                f.progressLayout?.visibility = View.GONE
                // The lock screen feed shows the retry error; pageNumber is not changed.
                f.showError(AppUtils.getRes(f.activity, R.string.something_went_wrong), true)
            }
            11 -> {
                val f = target as CityFragment
                if (f.activity == null) {
                    return
                }
                (f.binding.primaryContainer as LayoutLoadingBinding).rlRoot?.visibility = View.GONE
                val message = f.resources.getString(R.string.something_went_wrong)
                CityFragment.showRetryMessage(f, message)
                // The district list shows its retry message and a generic error toast.
                AppUtils.showSomethingWentWrong(f.activity)
            }
            12 -> {
                val f = target as NewsLikeSheet
                if (f.activity == null) {
                    return
                }
                // The likes sheet only clears its loading state and shows no message.
                f.loading = false
                f.progressBar?.visibility = View.GONE
            }
            // The whole state branch runs inside try, and any exception is caught and ignored.
            13 -> try {
                val f = target as StateFragment
                (f.binding.thirdView as LayoutLoadingBinding).rlRoot?.visibility = View.GONE
                val message = f.resources.getString(R.string.something_went_wrong)
                StateFragment.showErrorState(f, message)
                AppUtils.showSomethingWentWrong(f.activity)
            } catch (e: Exception) {
                e.message
            }

            14 -> {
                val s = target as StatusStoriesActivity
                s.imageProgress.visibility = View.GONE
                // The status viewer hides its progress and shows an error dialog whose callback is
                // TaggedCallback(this, 6).
                DialogUtils.showSomethingWrongDialog(s, TaggedCallback(this, 6))
            }
            15 -> {
                val t = target as VideoFeedFragment
                if (t.activity == null) {
                    return
                }
                t.isConnected = false
                t.progressBarLayout?.visibility = View.GONE
                t.showError(AppUtils.getRes(t.activity, R.string.something_went_wrong), true)
            }
            16 -> {
                val f = target as BecomeALuckyWinner
                f.binding?.loadingBinding?.rlRoot?.visibility = View.GONE
                // The winners screen hides its loading layout and shows the retry error.
                f.showError(AppUtils.getRes(f, R.string.something_went_wrong), true)
            }
            17 -> {
                val f = target as ScratchTransparentActivity
                // A failed redeem shows the redeem error and an alert dialog, whatever isReady is.
                f.showRedeemError()
                DialogUtils.showAlertDialog(f, f.resources.getString(R.string.error), f.resources.getString(R.string.something_went_wrong))
            }
            else -> {
                // Any other kind is a feed page: on the first page a retry message is shown,
                // otherwise pageIndex steps back by one, so 3 becomes 2.
                val t = target as FeedFragment
                if (t.activity == null) {
                    return
                }
                t.progressBar?.visibility = View.GONE
                t.loading = false
                if (t.pageIndex == 0)
                    t.showMessage(R.string.oops_something_went_wrong, true)
                else
                    t.pageIndex--
            }
        }
    }

    /**
     * In this success hook, kind 0 targets AudioPlayDialogFragment, kind 1 HomeFragment, and any
     * other kind MiniAppAdapter.
     */
    override fun onSuccess(item: Any?) {
        when (kind) {
            0 -> {
                // The item is cast as nullable, so a null answer is still put in the broadcast
                // extra.
                val audioAnswer = item as VideoCommentParentPOJO?
                val f = target as AudioPlayDialogFragment
                if (f.activity != null) {
                    f.setProgressVisible(false)
                    f.dismiss()
                    // The broadcast goes through LocalBroadcastManager, reaching only receivers in
                    // this process registered for that action.
                    val audioIntent = Intent("LOCAL_BROADCAST_ACTION_AUDIO_ANSWER")
                    audioIntent.putExtra("qnaAudioAnswer", audioAnswer)
                    val c = f.context
                    if (c != null) {
                        val localBroadcastManager = LocalBroadcastManager.getInstance(c)
                        localBroadcastManager.sendBroadcast(audioIntent)
                    }
                }
            }
            1 -> {
                val h = target as HomeFragment
                // A non-null item on an attached fragment loads the product list for the current
                // productPage; a null item does nothing.
                if (h.activity != null && item != null)
                    h.loadProductList(h.productPage)
            }
            else -> {
                // Only a null item shows the disabled mini-app dialog; a non-null MiniAppModel
                // does nothing here.
                if (item as MiniAppModel? == null) {
                    val m = target as MiniAppAdapter
                    DialogUtils.showOkDialog(m.context, ResourceUtils.getString(R.string.alert_message, m.context), ResourceUtils.getString(R.string.mini_aap_disable_msg, m.context), DialogClickListener(m, 1))
                }
            }
        }
    }

    /**
     * Used for kind 5 and any kind without its own branch; the target must be a FeedFragment.
     */
    private fun onFeedPageResponse(response: Response<T>?) {
        val t = target as FeedFragment
        try {
            if (response != null) {
                t.progressBar?.visibility = View.GONE
                t.loading = false
                // A null body makes the non-null cast throw, so that case goes to the catch below,
                // not the else branch.
                val result = GsonBuilder().create().fromJson((response.body() as ResponseBody).string(), Array<FeedLiteModel>::class.java)
                val feedList = ArrayList<FeedLiteModel>(listOf(*result))
                // An empty page sets reachedEnd; when the list is also empty, no_posts_found is
                // shown with retry off.
                if (feedList.size == 0) {
                    t.reachedEnd = true

                }

                if (feedList.size == 0 && t.items.size == 0) {
                    t.showMessage(R.string.no_posts_found, false)
                }

                // The trailing loader row is removed before the new page is appended, so it never
                // sits in the middle of the list.
                if (t.items.size > 0 && t.items.get(t.items.size - 1).isLoader) {
                    t.items.removeAt(t.items.size - 1)
                }
                t.items.addAll(feedList)
                feedList.clear()
                // pageIndex is not raised here; on success it keeps whatever value the request
                // left.
                t.adapter.notifyDataSetChanged()

            } else {
                t.showMessage(R.string.something_went_wrong, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On a parse error the first page shows a retry message, while later pages step
            // pageIndex back by one.
            if (t.pageIndex == 0)
                t.showMessage(R.string.oops_something_went_wrong, true)
            else
                t.pageIndex--
        }
    }

    private fun onWinnerResponse(call: Call<T>, response: Response<T>) {
        // The body is cast as nullable, so a missing body goes to the error branches below instead
        // of throwing.
        val f = target as BecomeALuckyWinner
        f.binding?.loadingBinding?.rlRoot?.visibility = View.GONE
        val body = response.body() as ResponseBody?
        if (body != null) {
            try {
                // The scroll view is shown before parsing, so it stays visible even when parsing
                // fails and the error is shown.
                f.binding?.scrollView?.visibility = View.VISIBLE
                f.winnerResponse = Gson().fromJson<WinnerResponseWrapper>(body.string(), WinnerResponseWrapper::class.java)
                // Winner views are updated only when the parsed reply has a winner list.
                if (f.winnerResponse?.getWinnerUserDTOs() != null)
                    f.updateWinnerViews()
            } catch (e: Exception) {
                f.showError(AppUtils.getRes(f, R.string.something_went_wrong), true)
            }
        } else if (response.errorBody() != null) {
            f.showError(AppUtils.getRes(f, R.string.something_went_wrong), true)
        } else {
            val message = f.resources.getString(R.string.something_went_wrong)
            f.showError(message, true)
        }
    }



    /** Kind 14: the status viewer's getUserStatus reply. */
    private fun onStatusDetailResponse(response: Response<T>?) {
        // Handles the kind 14 reply by filling and showing the stories in a StatusStoriesActivity.
        val s = target as StatusStoriesActivity
        try {
            s.imageProgress.visibility = View.GONE
            // A null response or body returns with only the progress hidden; the screen stays open
            // and empty.
            if (response == null || response.body() == null) {
                return
            }
            s.statusDetail = Gson().fromJson((response.body() as ResponseBody).string(), UserStatusDetailResponseDTO::class.java)
            // An empty media list means the status is gone: when subTabPosition is not -1, the
            // dashboard opens on the FEEDS tab with CLEAR_TOP; the activity then finishes and
            // shows the deleted toast either way.
            if (s.statusDetail.userStatusMediaDTO.size == 0) {
                if (s.subTabPosition != -1) {
                    val intent = Intent(s, DashBoardActivity::class.java)
                    intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.FEEDS.name)
                    intent.putExtra("SUB_TAB_POSITION", s.subTabPosition)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    s.startActivity(intent)
                }
                s.finish()
                Toast.makeText(s, ResourceUtils.getString(R.string.status_deleted, s), Toast.LENGTH_SHORT).show()
            }
            // This check is separate from the one above, so after finishing on an empty list
            // nothing more runs.
            if (s.statusDetail.userStatusMediaDTO.size > 0) {
                // The viewer's own status, with ids compared ignoring case, hides reactions;
                // anyone else gets the options icon and a 700 ms zoom-in on the reactions bar with
                // a StoryAnimationListener.
                if (s.friendId.equals(UserPrefs.getXmppId(s), ignoreCase = true)) {
                    s.reactionsLayout.visibility = View.GONE
                    s.zoomInAnimation.reset()
                    s.reactionsLayout.clearAnimation()
                } else {
                    s.optionsIcon.visibility = View.VISIBLE
                    s.zoomInAnimation.duration = 700
                    s.reactionsLayout.startAnimation(s.zoomInAnimation)
                    s.reactionsLayout.visibility = View.VISIBLE
                    s.zoomInAnimation.setAnimationListener(StoryAnimationListener(this, 2))
                }
                // For guest logins, both reactions and options are hidden, overriding the choice
                // above.
                if (UserPrefs.isGuestLogin(PayBoardIndicApplication.getInstance())) {
                    s.reactionsLayout.visibility = View.GONE
                    s.optionsIcon.visibility = View.GONE
                }
                s.initStories(s.statusDetail.userStatusMediaDTO)
                // The owner sees a views sheet using the first media item's count only; a first
                // item with 12 views shows 12 in both texts.
                if (s.friendId.equals(UserPrefs.getXmppId(s), ignoreCase = true)) {
                    s.bottomSheet.visibility = View.VISIBLE
                    s.viewHeadText.text = String.format(
                        ResourceUtils.getString(R.string.viewed_by, s),
                        s.statusDetail.userStatusMediaDTO[0].userViewCount.toString()
                    )
                    s.viewCountText.text = s.statusDetail.userStatusMediaDTO[0].userViewCount.toString()
                    s.setupBottomSheet()
                } else {
                    s.bottomSheet.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            // Any parse or view error is printed and the progress is hidden again, leaving the
            // activity open.
            e.printStackTrace()
            s.imageProgress.visibility = View.GONE
        }
    }

}
