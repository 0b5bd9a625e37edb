package app.tasks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.util.LongSparseArray
import android.widget.Toast
import app.callbacks.MyStickersFragment
import app.callbacks.SearchRequest
import resources.ResourceUtils
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerPackDetailsActivity
import com.money91.R
import com.elrevik.common.models.VideoCommentSuperModel
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailFragment
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoCommentsFragment
import org.jalnefen.inputmethod.payboard.videotrimmer.view.TimeLineView

/**
 * A deferred UI step; type selects it: 1 (MyStickersFragment) and 2 (StickerPackDetailsActivity)
 * ask WhatsApp to add the sticker pack payload, 12 starts the lock screen service intent payload, 13 shows the comment
 * payload at the top of VideoCommentsFragment, 15 shows the comment just posted on PostDetailFragment
 * and raises its count, 17 hands the trimmer's TimeLineView its thumbnails.
 */
class DispatchRunnable : Runnable {
    val owner: Any?
    var payload: Any?
    val type: Int

    // Each type value selects one deferred action on the owner and payload.
    override fun run() {
        when (type) {
            1 -> {
                val intent =
                    Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                intent.putExtra(
                    "sticker_pack_id",
                    (this.payload as SearchRequest).identifier
                )
                intent.putExtra(
                    "sticker_pack_authority",
                    "com.money91.StickerContentProvider"
                )
                intent.putExtra(
                    "sticker_pack_name",
                    (this.payload as SearchRequest).name
                )
                // Request code 200 comes back in onActivityResult. With no handler for the action,
                // a long toast shows instead.
                try {
                    (this.owner as MyStickersFragment).startActivityForResult(
                        intent,
                        200
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        (this.owner as MyStickersFragment).getActivity(),
                        (this.owner as MyStickersFragment).resolveString(
                            R.string.error_adding_sticker_pack
                        ), Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
            2 -> {
                val intent2 =
                    Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                intent2.putExtra(
                    "sticker_pack_id",
                    (this.payload as SearchRequest).identifier
                )
                intent2.putExtra(
                    "sticker_pack_authority",
                    "com.money91.StickerContentProvider"
                )
                intent2.putExtra(
                    "sticker_pack_name",
                    (this.payload as SearchRequest).name
                )
                // Same request as type 1, but launched from the details activity, with the message
                // resolved through ResourceUtils.
                try {
                    (this.owner as StickerPackDetailsActivity).startActivityForResult(
                        intent2,
                        200
                    )
                } catch (e: ActivityNotFoundException) {
                    val activity = this.owner as StickerPackDetailsActivity
                    Toast.makeText(
                        activity,
                        ResourceUtils.getString(
                            R.string.error_adding_sticker_pack,
                            activity
                        ), Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
            12 -> {
                (this.owner as EnableLockAdBoardActivity).startForegroundService(
                    this.payload as Intent?
                )
                return
            }
            13 -> {
                val fragment =
                    this.owner as VideoCommentsFragment
                // A fragment with no activity is skipped, so a comment arriving after detach never
                // touches the list or adapter.
                if (fragment.activity != null) {
                    fragment.comments.add(
                        0,
                        this.payload as VideoCommentSuperModel
                    )
                    fragment.adapter.notifyItemInserted(0)
                    fragment.adapter.notifyItemChanged(1)
                    fragment.adapter.notifyItemChanged(0)
                    // After the per-row notifications, the full data-set refresh redraws every row
                    // anyway.
                    fragment.adapter.notifyDataSetChanged()
                }
                return
            }
            15 -> {
                val videoCommentSuperModel =
                    VideoCommentSuperModel()
                // Builds a local copy of the posted comment stamped with the current time and the
                // stored user profile. The nickname is first name, a space, then last name.
                videoCommentSuperModel.comment =
                    (this.payload as ContentCommentRequestDTO).comment
                videoCommentSuperModel.createdAt =
                    System.currentTimeMillis()
                videoCommentSuperModel.setxAuthId(
                    UserPrefs.getXmppId(PayBoardIndicApplication.getInstance())
                )
                videoCommentSuperModel.userProfileImage =
                    UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance())
                videoCommentSuperModel.userNickName =
                    UserPrefs.getFirstName(PayBoardIndicApplication.getInstance()) + " " +
                            UserPrefs.getLastName(PayBoardIndicApplication.getInstance())
                val fragment3 =
                    this.owner as PostDetailFragment
                fragment3.commentsFragment.postCommentLater(videoCommentSuperModel)
                val videoDetail =
                    fragment3.postDetailWrapper.postdata.videoDetail
                // The count is raised by one locally and the label is rewritten from the stored
                // value, so the two stay equal.
                videoDetail.postDetail.commentCount = videoDetail.postDetail
                    .commentCount + 1
                fragment3.commentCountText.text =
                    fragment3.postDetailWrapper.postdata.videoDetail.postDetail.commentCount.toString()
                return
            }
            17 -> {
                val timeLineView =
                    this.owner as TimeLineView
                timeLineView.frames = this.payload as LongSparseArray<Bitmap?>
                timeLineView.invalidate()
                return
            }
        }
    }

    constructor(type: Int, owner: Any?, payload: Any?) {
        this.type = type
        this.owner = owner
        this.payload = payload
    }

    /**
     * The argument order is the reverse of the other constructor, but the fields end up the same.
     * Only overload resolution picks between them.
     */
    constructor(payload: Any?, owner: Any?, type: Int) {
        this.type = type
        this.owner = owner
        this.payload = payload
    }
}
