/*
 * Turns a list of feed models into RecyclerView rows: each position gets a loader spinner, a
 * medium banner ad, or a feed card, and cards are filled with text, images, counts, tag chips and
 * click listeners. Both constructors set up a collapsible-text helper and store the caller's list,
 * and the second also stores the owning fragment, ad views and a since-id. getItemViewType and
 * onBindViewHolder read the same feedModels list by position, so it must be non-null before the
 * RecyclerView asks for counts or types. The listener objects made during binding receive this
 * adapter, and bookmarkFeed and loadFeedsAfter send asynchronous requests with callbacks that also
 * receive it. openFeedItem opens the detail screen with the tail of the list, starting at the
 * tapped item.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fasterxml.jackson.annotation.f0_2
import com.fasterxml.jackson.databind.node.b_2
import com.money91.R
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.enums.MediaType
import com.elrevik.common.enums.NotificationType
import com.elrevik.common.models.ContentSubTagDTO
import com.elrevik.common.models.FeedDataModels.AdViewObjectModel
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.sandookModels.UserActivityRequestDto
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants.ActivitySource
import com.elrevik.common.utils.AppConstants.ActivityType
import com.elrevik.common.utils.UserPrefs
import network.RetrofitProvider
import resources.ResourceUtils
import app.background.StringResolver
import app.callback.ActionCallback
import app.callback.BooleanCallback
import callbacks.ItemClickListener
import chat.ui.adapters.ChatItemClickListener
import java.text.ParseException
import java.util.ArrayList
import java.util.Random
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.MyMediumBannerAdView
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsByTagFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsByTagFragmentOld
import org.jalnefen.inputmethod.payboard.ui.dashboard.UserListAdapter
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.CollapsibleTextHelper
import org.jalnefen.inputmethod.payboard.utils.ReadMoreOptions

class ChatPresenter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    lateinit var loadingDialog: Dialog
    @JvmField
    var loading = false
    @JvmField
    var pendingItems: ArrayList<*>? = null
    @JvmField
    var context: Context? = null
    /**
     * The same list object the constructor received; every bind and type lookup reads rows from it
     * by adapter position.
     */
    var feedModels: ArrayList<FeedLiteModel?>? = null
    @JvmField
    val clickHandler: ActionCallback? = null
    lateinit var container: RelativeLayout
    @JvmField
    var callback: BooleanCallback? = null
    @JvmField
    var itemAnimation: ScaleAnimation? = null

    @JvmField
    var fragment: Fragment? = null
    /**
     * Passed unchanged to the detail screen by openFeedItem.
     */
    var sourceIndex: Int = 0

    /**
     * Null entries and loader entries both map to type 4, so a null placeholder renders as a
     * spinner. isLoader is tested before isMediumBanner, so an item flagged as both shows the
     * loader. Every other item is type 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (feedModels!!.get(position) == null) return 4
        else if (feedModels!!.get(position)!!.isLoader) return 4
        else if (feedModels!!.get(position)!!.isMediumBanner) return 5
        else  return 0
    }

    /**
     * Sets up the collapsed description style and then stores the activity, list and callback; the
     * helper is built before context is assigned.
     */
    constructor(activity: FragmentActivity?, feedList: ArrayList<FeedLiteModel?>?, callback: BooleanCallback?) {
        // context is still unset at this point, as in the second constructor
        val options = ReadMoreOptions(context)
        options.trimLength = 4
        options.trimMode = 1
        // The labels are read through the application instance rather than context, which is still
        // null at this point.
        options.readMoreText = ResourceUtils.getString(R.string.read_more, PayBoardIndicApplication.getInstance())
        options.readLessText = ResourceUtils.getString(R.string.less, PayBoardIndicApplication.getInstance())
        options.readMoreColor = Color.BLUE
        options.readLessColor = Color.BLUE
        options.underlineText = false
        options.expanded = false
        expandableText = CollapsibleTextHelper(options)

        context = activity
        feedModels = feedList
        this.callback = callback
    }

    lateinit var recyclerView: RecyclerView
    @JvmField
    var dashboardHelper: UserListAdapter? = null
    /**
     * Searched by index when a medium banner row is bound; the first entry whose index equals the
     * row's adViewIndex supplies the ad view.
     */
    var adViews: ArrayList<AdViewObjectModel?>? = null


    /**
     * Switches the avatar and feed image sources and skips the whole counts, tags, follow and
     * bookmark block during binding.
     */
    var isCompactMode: Boolean = false

    /**
     * Does the same description-helper setup as the first constructor, then also keeps the
     * fragment, source index and ad views, and stores feedId as the since-id.
     */
    constructor(
            activity: FragmentActivity?,
            feedList: ArrayList<FeedLiteModel?>?,
            fragment: Fragment?,
            sourceIndex: Int,
            callback: BooleanCallback?,
            adViews: ArrayList<AdViewObjectModel?>?,
            feedId: Long
    ) {
        val options = ReadMoreOptions(context)
        options.trimLength = 4
        options.trimMode = 1
        options.readMoreText = ResourceUtils.getString(R.string.read_more, PayBoardIndicApplication.getInstance())
        options.readLessText = ResourceUtils.getString(R.string.less, PayBoardIndicApplication.getInstance())
        options.readMoreColor = Color.BLUE
        options.readLessColor = Color.BLUE
        options.underlineText = false
        options.expanded = false
        expandableText = CollapsibleTextHelper(options)

        context = activity
        feedModels = feedList
        this.fragment = fragment
        this.sourceIndex = sourceIndex
        this.adViews = adViews
        this.callback = callback

        // Kept so openFeedItem can hand it to the detail screen together with the list subset.
        this.sinceId = feedId
    }


    @JvmField
    var cachedItems: ArrayList<Any> = ArrayList()
    var lastFeedId = 0L
    @JvmField
    var autoRefresh = true
    /**
     * Sent as the first argument of the likes request in loadFeedsAfter.
     */
    @JvmField
    var offset = 0
    /**
     * Bounds of the random draw used to pick an audio icon: values run from minRandom to maxRandom
     * inclusive.
     */
    val maxRandom = 100
    val minRandom = 1


    @JvmField
    var sinceId: Long = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for every row because onCreateViewHolder returns a FeedViewHolder for
        // every view type.
        val viewHolder = holder as FeedViewHolder
        if (feedModels!!.size == 0) return

        // Loader rows only switch their spinner on; nothing else in them is bound.
        if (viewHolder.getItemViewType() == 4) {
            viewHolder.progressBar.visibility = View.VISIBLE
            return
        }


        val feedLiteModel = feedModels!!.get(position)


        if(position != feedModels!!.size - 1 || feedLiteModel != null){}else{return}


        if (feedLiteModel == null) {
            return
        }

        // Rows carrying a user list only get a horizontal layout manager on their nested list;
        // none of the card's text or image views are touched for them.
        if (feedLiteModel.userLiteModelList != null) {
            val layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            viewHolder.recyclerView.setLayoutManager(layoutManager)
        } else {
            // The notification code decides between three layouts of content: connection events,
            // follow events, and ordinary feed cards.
            val notificationType =
                    NotificationType.getNotificationTypeByCode(feedLiteModel.notificaionType)
            var isConnectionActivity: Boolean? = null
            // Pending, connected, broken and declined connections all share one binding path.
            when (notificationType) {
                NotificationType.CONNECTION_PENDING, NotificationType.CONNECTION_CONNECTED, NotificationType.CONNECTION_BROKEN, NotificationType.CONNECTION_DECLINED -> {
                    isConnectionActivity = true
                }

                else -> isConnectionActivity = false
            }
            val chatFeedMessageText = viewHolder.chatFeedMessageText
            val userImage = viewHolder.userImage
            val userPicImage = viewHolder.userPicImage
            val shareText = viewHolder.shareText
            val timeText = viewHolder.timeText
            var adView: MyMediumBannerAdView? = null
            if (isConnectionActivity!!) {
                // The placeholder shows while the image loads or when mediaUrl cannot be loaded.
                Glide.with(context!!).load(feedLiteModel.mediaUrl).apply(
                        RequestOptions().placeholder(
                                R.drawable.placeholder_img
                        )
                ).into(userImage)
                // The message may contain HTML markup, which is rendered as styled text here.
                chatFeedMessageText.text = Html.fromHtml(feedLiteModel.message)
                // If f0_2.v throws ParseException, the time view is hidden instead of showing
                // stale or partial text.
                try {
                    val createDate = null
                    timeText.text = f0_2.v(createDate, feedLiteModel.createdAt)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    timeText.visibility = View.GONE
                }


                if (feedLiteModel.isClickable) {
                    val clickListener = EmptyClickListener(0)
                    viewHolder.chatContainer.setOnClickListener(clickListener)
                }
            } else {
                // Follow notifications bind the same image, message and time as connection events
                // but get no click listener.
                if (NotificationType.getNotificationTypeByCode(feedLiteModel.notificaionType) == NotificationType.FOLLOW_USER) {
                    Glide.with(context!!).load(feedLiteModel.mediaUrl).apply(
                            RequestOptions().placeholder(
                                    R.drawable.placeholder_img
                            )
                    ).into(userImage)
                    chatFeedMessageText.text = Html.fromHtml(feedLiteModel.message)
                    try {
                        val createDate = null
                        timeText.text = f0_2.v(createDate, feedLiteModel.createdAt)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        timeText.visibility = View.GONE
                    }
                } else {
                    val feedImage = viewHolder.feedImage
                    if (feedLiteModel.isMediumBanner) {
                        // Finds the ad view registered for this row; if no entry matches, the
                        // container is emptied and left blank.
                        val triggerIndex = feedLiteModel.adViewIndex
                        for (adViewObjectModel in adViews!!) {
                            if (adViewObjectModel!!.index == triggerIndex) {
                                adView =
                                        adViewObjectModel.adViewType as MyMediumBannerAdView?
                                break
                            }
                        }

                        val container = viewHolder.container
                        // Recycled rows may still hold an earlier ad, so the container is cleared
                        // before the new one is added.
                        if (container.childCount > 0) container.removeAllViews()
                        if (adView != null) {
                            // Android allows a view only one parent, and adding one that is still
                            // attached elsewhere throws IllegalStateException, so the ad is
                            // detached from any earlier row first.
                            val parent = adView.parent as ViewGroup?
                            if (parent != null) parent.removeView(adView)
                        }
                        if (adView != null) container.addView(adView)
                        // Banner rows end here; none of the card fields below apply to them.
                        return
                    }
                    // Compact cards show the post's mediaUrl as the avatar, while full cards show
                    // the friend's profile image.
                    if (isCompactMode) {
                        b_2.r(R.drawable.placeholder_img, Glide.with(context!!)
                                .load(feedLiteModel.mediaUrl), userPicImage)
                    } else {
                        b_2.r(R.drawable.placeholder_img, Glide.with(
                                context!!
                        ).load(feedLiteModel.friendProfileImageUrl), userPicImage)
                    }

                    viewHolder.userNameText.setText(feedLiteModel.friendName)

                    // A community's icon and subject, when present, take the place of the
                    // application's icon and name.
                    if (feedLiteModel.community != null && feedLiteModel.community!!.imageUrl != null) {
                        b_2.r(R.drawable.placeholder_img, Glide.with(context!!)
                                .load(feedLiteModel.community!!.imageUrl), viewHolder.miniAppIcon)
                    } else {
                        b_2.r(R.drawable.placeholder_img, Glide.with(context!!)
                                .load(feedLiteModel.appIconURL), viewHolder.miniAppIcon)
                    }

                    if (feedLiteModel.community != null && feedLiteModel.community!!.subject != null) {
                        viewHolder.miniAppNameText.setText(feedLiteModel.community!!.subject)
                    } else {
                        viewHolder.miniAppNameText.setText(feedLiteModel.applicationName)
                    }


                    // A null message is replaced by a single space so the helper still gets text
                    // to trim.
                    try {
                        expandableText.setTruncatedText(
                                viewHolder.feedDescText,
                                Html.fromHtml(feedLiteModel.message ?: " ")
                        )


                    } catch (e: Exception) {
                        // Any exception from the helper is caught and dropped, so the rest of the
                        // card still binds.
                        e.message
                    }

                    // Compact cards show the app icon in the feed image slot, or hide the slot
                    // when there is no icon URL.
                    if (isCompactMode) {
                        if (!TextUtils.isEmpty(feedLiteModel.appIconURL)) {
                            feedImage.visibility = View.VISIBLE
                            b_2.r(
                                    R.drawable.placeholder_img, Glide.with(
                                    context!!
                            ).load(feedLiteModel.appIconURL), feedImage
                            )
                        } else {
                            feedImage.visibility = View.GONE
                        }
                    } else {
                        // With a media URL the media area is shown; without one, the card falls
                        // back to a video thumbnail or hides the area.
                        if (!TextUtils.isEmpty(feedLiteModel.mediaUrl)) {
                            viewHolder.mediaImageLayout.visibility = View.VISIBLE
                            if (feedLiteModel.videoUrl != null) {
                                // The play icon appears only when videoUrl is non-empty and ends
                                // with one of the listed extensions. The check is case-sensitive:
                                // "clip.mp4" shows the icon, while "CLIP.MP4" and "clip.webm" hide
                                // it.
                                if (TextUtils.isEmpty(feedLiteModel.videoUrl) || !feedLiteModel.videoUrl!!.endsWith(
                                                ".mpeg"
                                        ) && !feedLiteModel.videoUrl!!.endsWith(
                                                ".mpg"
                                        ) && !feedLiteModel.videoUrl!!.endsWith(
                                                ".avi"
                                        ) && !feedLiteModel.videoUrl!!.endsWith(
                                                ".mov"
                                        ) && !feedLiteModel.videoUrl!!.endsWith(
                                                ".mpg4"
                                        ) && !feedLiteModel.videoUrl!!.endsWith(
                                                ".mp4"
                                        ) && !feedLiteModel.videoUrl!!.endsWith(
                                                ".mp4s"
                                        ) && !feedLiteModel.videoUrl!!.endsWith(
                                                ".flv"
                                        ) && !feedLiteModel.videoUrl!!.endsWith(
                                                ".wmv"
                                        )
                                ) {
                                    viewHolder.playIcon.visibility = View.GONE
                                } else {
                                    viewHolder.playIcon.visibility = View.VISIBLE
                                }
                            } else {
                                viewHolder.playIcon.visibility = View.GONE
                            }

                            // Only the card type checked below treats audio specially; every other
                            // card type, or a missing type, loads mediaUrl directly.
                            if (feedLiteModel.feedCardViewType != null) {
                                if (feedLiteModel.feedCardViewType === FeedCardViewType.NEWS_91) {
                                    // When mediaType is null on this card type, no image is set
                                    // into feedImage during this bind.
                                    if (feedLiteModel.mediaType != null) {
                                        if (feedLiteModel.mediaType
                                                        .equals(MediaType.AUDIO.toString())
                                        ) {
                                            val rand = Random()
                                            // The draw gives 1 to 100, and the modulo turns that
                                            // into 0 to 3, with each result reached by 25 values.
                                            // For example, a draw of 42 gives 2 and shows
                                            // ic_music3.
                                            val number = (rand.nextInt(
                                                    (maxRandom - minRandom) + 1
                                            ) + minRandom) % 4
                                            when (number) {
                                                0 -> feedImage.setImageResource(
                                                        R.drawable.ic_music1
                                                )

                                                1 -> feedImage.setImageResource(
                                                        R.drawable.ic_music2
                                                )

                                                2 -> feedImage.setImageResource(
                                                        R.drawable.ic_music3
                                                )

                                                3 -> feedImage.setImageResource(
                                                        R.drawable.ic_music4
                                                )
                                            }
                                        } else {
                                            b_2.r(R.drawable.placeholder_img, Glide.with(
                                                    context!!
                                            )
                                                    .load(
                                                            feedLiteModel.mediaUrl
                                                    ), feedImage)
                                        }
                                    }
                                } else {
                                    b_2.r(R.drawable.placeholder_img, Glide.with(
                                            context!!
                                    ).load(
                                            feedLiteModel.mediaUrl
                                    ), feedImage)
                                }
                            } else {
                                b_2.r(R.drawable.placeholder_img, Glide.with(
                                        context!!
                                ).load(feedLiteModel.mediaUrl), feedImage)
                            }
                        } else {
                            // When there is no media URL, a non-empty videoId is turned into a
                            // YouTube thumbnail URL and the media area is shown.
                            if (feedLiteModel.videoId != null && !feedLiteModel.videoId!!.isEmpty()) {
                                val url: String = String.format(
                                        "https://img.youtube.com/vi/%s/0.jpg",
                                        feedLiteModel.videoId
                                )
                                Glide.with(context!!).load(url).apply(
                                        RequestOptions().placeholder(
                                                R.drawable.placeholder_img
                                        )
                                ).into(feedImage)
                                viewHolder.mediaImageLayout.visibility = View.VISIBLE
                            } else viewHolder.mediaImageLayout.visibility = View.GONE
                        }
                    }
                    // The time is set the same way as in the notification branches, and the view
                    // is hidden on ParseException.
                    try {
                        val createDate = null
                        timeText.text = f0_2.v(createDate, feedLiteModel.createdAt)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        timeText.visibility = View.GONE
                    }

                    // The options listener gets the holder and model so the menu can act on this
                    // exact row.
                    if (viewHolder.optionsIcon != null) {
                        val optionClickListener: ClickActionListener =
                                ClickActionListener(this, viewHolder, 0, feedLiteModel)
                        viewHolder.optionsIcon.setOnClickListener(optionClickListener)
                    }

                    // Tapping the body of the card goes through ChatItemClickListener with the row
                    // position and mode 1.
                    val feedContentClickListener: ChatItemClickListener =
                            ChatItemClickListener(this, position, 1)
                    viewHolder.contentLayout.setOnClickListener(feedContentClickListener)

                    // INVISIBLE rather than GONE keeps the share view's space, so the other
                    // actions in the row do not move.
                    if (feedLiteModel.isSharable) {
                        shareText.visibility = View.VISIBLE
                    } else {
                        shareText.visibility = View.INVISIBLE
                    }

                    if (feedLiteModel.isSharable) {
                        val feedShareClickListener: FeedShareClickListener =
                                FeedShareClickListener(
                                        this,
                                        viewHolder,
                                        feedLiteModel,
                                        position
                                )
                        shareText.setOnClickListener(feedShareClickListener)
                    }
                }
            }

            // The avatar gets FeedItemClickListener mode 0 only when context is an Activity;
            // otherwise it gets EmptyClickListener mode 1.
            if (userPicImage != null) {
                if (context is Activity) {
                    userPicImage.setOnClickListener(
                            FeedItemClickListener(
                                    this,
                                    feedLiteModel,
                                    0
                            )
                    )
                } else {
                    userPicImage.setOnClickListener(
                            EmptyClickListener(
                                    1
                            )
                    )
                }
            }


            // Compact cards blank the share label, since the counts block below does not run for
            // them.
            if (isCompactMode) {
                shareText.setText(" ")
            }

            if (!isCompactMode) {
                if (feedLiteModel.isBookmarked) {
                    viewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_fill)
                } else {
                    viewHolder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_o)
                }


                val likeText = viewHolder.likeText
                // A null or zero like count shows the plain like label; any other value is shown
                // through h_2.y.
                if ((feedLiteModel.noOfLikes == null) || (feedLiteModel.noOfLikes == 0L)) {
                    likeText.text = ResourceUtils.getString(R.string.only_like, context!!)
                } else {
                    likeText.text = h_2.y(
                            feedLiteModel.noOfLikes
                    )
                }
                // Only the icon differs between liked and not liked; both branches set the same
                // text color.
                if (feedLiteModel.isLiked) {
                    likeText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_thumb_liked,
                            0,
                            0,
                            0
                    )
                    likeText.setTextColor(context!!.resources.getColor(R.color.feed_action_text_gray))
                } else {
                    likeText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_thumb_like,
                            0,
                            0,
                            0
                    )
                    likeText.setTextColor(context!!.resources.getColor(R.color.feed_action_text_gray))
                }
                val feedContentCategoryModel: ContentSubTagDTO? = feedLiteModel.contentSubTagDTO
                val tagLayout = viewHolder.tagLayout
                // The tag chip needs both the sub-tag and the tag DTO; without either, it is
                // hidden and its click listener removed.
                if ((feedContentCategoryModel == null) || feedLiteModel.contentTagDTO == null || tagLayout == null) {
                    tagLayout.visibility = View.GONE
                    tagLayout.setOnClickListener(null)
                } else {
                    tagLayout.visibility = View.VISIBLE
                    val shape = GradientDrawable()
                    shape.shape = GradientDrawable.RECTANGLE
                    // Color.parseColor throws IllegalArgumentException for a null or malformed
                    // color string, so bgColor, borderColor and textColor must be valid color
                    // strings.
                    shape.setColor(Color.parseColor(feedLiteModel.contentTagDTO!!.bgColor))
                    // The corner radius of 5 and the stroke width of 1 go through
                    // AppUtils.dimenToPixels, so they scale with screen density.
                    shape.cornerRadius =
                            AppUtils.dimenToPixels(context!!.resources.displayMetrics, 5)
                                    .toFloat()
                    shape.setStroke(
                            AppUtils.dimenToPixels(
                                    context!!.resources.displayMetrics,
                                    1
                            ),
                            Color.parseColor(feedLiteModel.contentTagDTO!!.borderColor)
                    )
                    Glide.with(context!!).load(feedLiteModel.contentTagDTO!!.iconUrl)
                            .into(viewHolder.tagIcon)


                    tagLayout.setBackground(shape)
                    UserPrefs.getInstance()
                    val appContext: Context = context!!.getApplicationContext()
                    val applicationLanguageModel =
                            UserPrefs.getLanguage(appContext)
                    // A language code of "hi", in any case, picks the Hindi sub-tag name; every
                    // other language uses name. Either way a "#" is added, so a name of "Cricket"
                    // shows as "#Cricket".
                    if (applicationLanguageModel!!.language_code.equals("hi", ignoreCase = true)) {
                        viewHolder.subTagNameText.setText("#" + feedContentCategoryModel.getNameHi())
                    } else {
                        viewHolder.subTagNameText.setText("#" + feedContentCategoryModel.name)
                    }

                    viewHolder.subTagNameText.setTextColor(
                            Color.parseColor(
                                    feedLiteModel.contentTagDTO!!.textColor
                            )
                    )
                    // Tapping the chip uses FeedItemClickListener mode 1 with this row's model.
                    tagLayout.setOnClickListener(
                            FeedItemClickListener(
                                    this,
                                    feedLiteModel,
                                    1
                            )
                    )
                }

                if (likeText != null) {
                    val likeClickListener: FeedItemClickListener = FeedItemClickListener(
                            this,
                            viewHolder,
                            2
                    )
                    likeText.setOnClickListener(likeClickListener)
                }

                // The same listener class is attached to the bookmark layout below with a last
                // argument of 1; here it gets 0 and goes on the like text.
                val feedLikeClickListener: LikeBookmarkClickListener = LikeBookmarkClickListener(
                        this,
                        viewHolder,
                        feedLiteModel,
                        position,
                        0
                )
                likeText.setOnClickListener(feedLikeClickListener)

                val comment = feedLiteModel.noOfcomments
                val commentText = viewHolder.commentText
                // When the comment count is null the view keeps whatever visibility the recycled
                // row had; zero shows the comment label, and any other value goes through h_2.y.
                if (comment != null) {
                    commentText.visibility = View.VISIBLE

                    if (feedLiteModel.noOfcomments == 0L) {
                        commentText.text = ResourceUtils.getString(R.string.comment, context!!)
                    } else {
                        commentText.text = h_2.y(
                                feedLiteModel.noOfcomments
                        )
                    }
                }


                // The comment count opens the post's detail screen (where its comments are), the
                // same as tapping the post itself.
                val basePojoClickListener = ChatItemClickListener(this, position, 1)
                commentText.setOnClickListener(basePojoClickListener)

                val viewCountText = viewHolder.viewCountText
                // Hidden by default and shown only for a non-null, non-zero count; for example,
                // 250 is formatted into the view_count string.
                viewCountText.visibility = View.GONE
                if (feedLiteModel.viewCount != null) {
                    if (feedLiteModel.viewCount != 0L) {
                        viewCountText.visibility = View.VISIBLE
                        viewCountText.text = String.format(
                                ResourceUtils.getString(R.string.view_count, context!!),
                                feedLiteModel.viewCount.toString()
                        )
                    }
                }
                // Same rule as likes: a null or zero count shows the plain share label.
                if ((feedLiteModel.shareCount == null) || (feedLiteModel.shareCount == 0L)) {
                    shareText.text = ResourceUtils.getString(R.string.only_share, context!!)
                } else {
                    shareText.text = h_2.y(
                            feedLiteModel.shareCount
                    )
                }
                val locationText = viewHolder.locationText
                // A non-empty city is formatted into the location_se string; null or empty hides
                // the line.
                locationText.visibility = View.GONE
                if (!TextUtils.isEmpty(feedLiteModel.city)) {
                    locationText.visibility = View.VISIBLE
                    locationText.text = String.format(
                            ResourceUtils.getString(R.string.location_se, context!!),
                            feedLiteModel.city
                    )
                } else {
                    locationText.visibility = View.GONE
                }
                val followLayout = viewHolder.followLayout
                // The follow button and its text are hidden, but their look is still set from the
                // follow state below.
                followLayout.visibility = View.GONE
                val followText = viewHolder.followText
                followText.visibility = View.GONE
                // Posts already followed, and posts whose friendXmppId matches the current user's
                // id ignoring case, get the gray style; all others get the blue style.
                if (feedLiteModel.isFollowing) {
                    followLayout.setBackground(context!!.resources.getDrawable(R.drawable.border_gray_light))
                    followText.setTextColor(context!!.resources.getColor(R.color.gray_BF))
                } else {
                    if (feedLiteModel.friendXmppId != null) {
                        val friendXmppId = feedLiteModel.friendXmppId
                        UserPrefs.getInstance()
                        if (friendXmppId.equals(UserPrefs.getXmppId(context!!), ignoreCase = true)) {
                            followLayout.setBackground(context!!.resources.getDrawable(R.drawable.border_gray_light))
                            followText.setTextColor(context!!.resources.getColor(R.color.gray_BF))
                        } else {
                            followLayout.setBackground(context!!.resources.getDrawable(R.drawable.border_blue_highlighted))
                            followText.setTextColor(context!!.resources.getColor(R.color.blue))
                        }
                    } else {
                        followLayout.setBackground(context!!.resources.getDrawable(R.drawable.border_blue_highlighted))
                        followText.setTextColor(context!!.resources.getColor(R.color.blue))
                    }
                }

                val aboveTimeText = viewHolder.aboveCountsRowView
                // A null viewCount also counts as non-zero here, so viewCount null with city
                // "Pune" shows the row, while viewCount 0 hides it; an empty city is still
                // non-null and shows it.
                if ((feedLiteModel.viewCount != 0L) && (feedLiteModel.city != null)) {
                    aboveTimeText.visibility = View.VISIBLE
                } else {
                    aboveTimeText.visibility = View.GONE
                }

                // The follow listener gets the model, position and mode 4.
                val followClickListener: ItemClickListener = ItemClickListener(
                        this,
                        feedLiteModel,
                        position,
                        4
                )
                followLayout.setOnClickListener(followClickListener)

                // Mode 1 of the shared like/bookmark listener, attached to the bookmark area.
                val bookmarkClickListener: LikeBookmarkClickListener = LikeBookmarkClickListener(
                        this,
                        viewHolder,
                        feedLiteModel,
                        position,
                        1
                )
                viewHolder.bookmarkLayout.setOnClickListener(bookmarkClickListener)
            }
        }
    }

    /**
     * Throws NullPointerException if a null list was passed to the constructor.
     */
    override fun getItemCount(): Int {
        return feedModels!!.size
    }

    /**
     * Only acts when the owning fragment is a FeedsInFriendsFragment whose progress bar exists;
     * for any other fragment, or none, the call does nothing.
     */
    fun showProgress(show: Boolean) {
        if (fragment is FeedsInFriendsFragment) {
            val feedsInFriendsFragment = fragment as FeedsInFriendsFragment?
            if (feedsInFriendsFragment!!.rlProgressBar == null) return
            feedsInFriendsFragment.rlProgressBar!!.visibility =
                    (if (show) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Each view type gets its own layout; a type outside 0 to 5 leaves view null and passes that
     * to FeedViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? = null
        when (viewType) {
            0 -> view =
                    LayoutInflater.from(context).inflate(R.layout.single_item_feeds_in_dashboard, parent, false)
            2 -> view =
                    LayoutInflater.from(context).inflate(R.layout.chat_feed_item, parent, false)
            1 -> view = LayoutInflater.from(context).inflate(R.layout.chat_feed_item, parent, false)
            3 -> view = LayoutInflater.from(context).inflate(R.layout.layout_daldenix_ui, parent, false)
            4 -> view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_loader, parent, false)
            5 -> view = LayoutInflater.from(context).inflate(R.layout.layout_medium_banner_ad_for_feeds, parent, false)
        }

        val feedViewHolder = FeedViewHolder(viewType, view)
        // Scales from nothing to full size around the view's center over 300 ms; the overshoot
        // interpolator lets it pass full size briefly before settling.
        itemAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        itemAnimation!!.duration = 300
        itemAnimation!!.interpolator = OvershootInterpolator()
        return feedViewHolder
    }

    /**
     * Needs a non-null context and model. Without a network it only shows the no-internet message.
     * With a network it turns the progress bar on and sends the request in the background.
     */
    fun bookmarkFeed(model: FeedLiteModel?, userActivity: Boolean) {
        val context: Context = context!!
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(true)

            val request = UserActivityRequestDto()
            // The post id is sent as a Long identifier together with a content-channel source, a
            // bookmark activity type and the new bookmark state.
            request.setIdentifier(model!!.postId.toLong())
            request.setActivitySource(ActivitySource.CHANNEL_CONTENT.toString())
            request.setActivityType(ActivityType.BOOKMARK.toString())
            request.setActivityTypeValue(userActivity)

            val retrofit =
                    RetrofitProvider.getClient(context.getApplicationContext())
            val api = retrofit.create(PayBoardApi::class.java) as PayBoardApi
            // The call is queued asynchronously; ApiCallback receives the requested state and this
            // adapter to handle the reply.
            api.recordUserActivity(request).enqueue(ApiCallback(0, userActivity, this))
        } else {
            StringResolver.showMessage(
                    R.string.no_internet_message,
                    context,
                    context,
                    0
            )
        }
    }

    /**
     * Marks the adapter as loading, then queues a request built from the current offset and the
     * numeric page id, handled by FeedsLoadCallback mode 1.
     */
    fun loadFeedsAfter(pageId: String) {
        loading = true
        val retrofit = RetrofitProvider.getClient(context)
        val api = retrofit.create(PayBoardApi::class.java) as PayBoardApi
        // pageId must be a decimal number; toLong throws NumberFormatException otherwise, after
        // loading has already been set to true.
        val objectCall = api.getUsersWhoLikedContent(offset, pageId.toLong())
        objectCall.enqueue(FeedsLoadCallback(this, 1))
    }

    companion object {
        @JvmStatic
        fun openFeedItem(
                holder: ChatPresenter,
                pos: Int,
                feedModels: ArrayList<FeedLiteModel?>,
                sourceIndex: Int
        ) {
            // For the by-tag feed screens, the tapped position is stored as the scroll offset
            // before the detail screen opens.
            if (holder.fragment != null) {
                if (holder.fragment is FeedsInFriendsFragment) {
                    val feedsFragment = holder.fragment as FeedsInFriendsFragment?
                } else if (holder.fragment is FeedsByTagFragment) {
                    val fragment = holder.fragment as FeedsByTagFragment?
                    fragment!!.scrollOffset = pos
                } else if (holder.fragment is FeedsByTagFragmentOld) {
                    (holder.fragment as FeedsByTagFragmentOld).scrollOffset = pos
                }
            }

            val model = feedModels.get(pos)
            if (!TextUtils.isEmpty("PayBoard/rest/channels/content/get-all-feed-v1/{lastPostRecievedId}")) {
                // The detail screen gets the tapped item and everything after it; with 10 items
                // and pos 3, the subset holds items 3 to 9, seven in all, copied into a new list.
                val end = feedModels.size
                val subset: ArrayList<FeedLiteModel?> =
                        ArrayList<FeedLiteModel?>(feedModels.subList(pos, end))
                // The card type of the tapped item, the subset, the position, the feed endpoint
                // path template, sourceIndex and the adapter's sinceId all go to
                // AppUtils.buildDetailIntent.
                AppUtils.buildDetailIntent(
                        model!!.feedCardViewType,
                        holder.context,
                        false,
                        subset,
                        null,
                        pos,
                        "PayBoard/rest/channels/content/get-all-feed-v1/{lastPostRecievedId}",
                        sourceIndex,
                        holder.sinceId,
                        true
                )
            } else if (model!!.applicationId == 128L) {
                val miniAppModel: MiniAppModel = MiniAppModel()
                miniAppModel.setId(model.applicationId)
                miniAppModel.setName(model.applicationName)
                miniAppModel.setIconImageURL(model.appIconURL)
                if (model.clickUrl == null) {
                    model.clickUrl = "http://www.google.com"
                }
                miniAppModel.setApplicationURL(model.clickUrl)
                val intent: Intent = Intent(
                        holder.context,
                        OneAppWebViewActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("MINI_APP_MODEL", miniAppModel)
                holder.context!!.startActivity(intent)
            }
        }
    }

    /**
     * Has no initializer, so each constructor must assign it, and both do so before any row can be
     * bound.
     */
    var expandableText: CollapsibleTextHelper
}
