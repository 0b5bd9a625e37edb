/*
 * Routes view clicks from several screens through one listener: kind picks the action, and target
 * and data are cast to the types that action expects. Kind 0 opens a feed post author's profile
 * dialog and kind 1 opens a post's mini app. Kind 2 opens a status author's profile, kinds 3 and 4
 * close a dialog, and kind 5 opens the VIP membership page as a mini app. Kinds 6 and 7 toggle a
 * music item's selection, and every other kind acts on a profile dialog: recording a video on the
 * user's own profile, or following or unfollowing someone else's. If the kind does not match the
 * objects given with it, the first cast throws a ClassCastException.
 */
package app.feed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import app.profile.UserProfileDialogFragment
import app.profile.FollowToggleCallback
import app.music.MusicPlayListAdapter
import app.music.MusicSelectionAdapter
import app.registration.RegistrationClickHandler
import resources.ResourceUtils
import app.status.StatusAdapter
import app.media.DelayedTask
import com.money91.R
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.MusicSelectionDTO
import com.elrevik.common.models.UserLiteDto
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.models.VerifiedVia
import com.elrevik.common.models.sandookModels.SandookPostDTO
import com.elrevik.common.models.status.UserStatusActivityLiteDTO
import com.elrevik.common.utils.UserPrefs
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity
import org.jalnefen.inputmethod.payboard.ui.sandook.SandookActivity
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

// kind selects which click action runs; target and data are the objects that action works on.
class DialogClickListener(
    val kind: Int,
    val target: Any?,
    val data: Any?
) : View.OnClickListener {

    /**
     * Each branch casts target and data without checks, so the kind given to the constructor must
     * match the objects passed with it. The clicked view is used only by kinds 6 and 7, which cast
     * it to CheckBox.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val feedAdapter = target as SandookFeedAdapter
                val dto = data as SandookPostDTO
                val context = feedAdapter.context
                // The profile opens only when the adapter still has a context and the post allows
                // profile viewing; otherwise the click does nothing.
                if (context != null && dto.isCanViewProfile) {
                    // An empty friend id leaves no profile to look up, so neither the dialog nor
                    // the delayed task runs.
                    if (!TextUtils.isEmpty(dto.friendXmppId)) {
                        // profileOpened stops a double tap from stacking two profile dialogs; the
                        // delayed DelayedTask posted two seconds later runs whether or not a
                        // dialog was shown.
                        if (!feedAdapter.profileOpened) {
                            // The dialog gets the profile id through its arguments bundle, under
                            // the key XMPP_ID.
                            val profileDialog = UserProfileDialogFragment()
                            val bundle = Bundle()
                            bundle.putString("XMPP_ID", dto.friendXmppId)
                            profileDialog.arguments = bundle
                            // Each of the three host activity types shows the dialog with its own
                            // fragment manager. Any other context shows nothing, yet profileOpened
                            // is still set to true below.
                            if (context is SandookActivity) {
                                profileDialog.show(context.getSupportFragmentManager(), "openProfileDialog")
                            }
                            if (context is DetailFragmentActivity) {
                                profileDialog.show(context.getSupportFragmentManager(), "openProfileDialog")
                            }
                            if (context is LockScreenActivity) {
                                val activity = context
                                profileDialog.show(activity.getSupportFragmentManager(), "openProfileDialog")
                            }
                            feedAdapter.profileOpened = true
                        }
                        Handler()
                            .postDelayed(DelayedTask(feedAdapter, 4), 2000L)
                    }
                }
            }
            1 -> {
                val miniAppAdapter = target as PostAdapter
                val dto = data as SandookPostDTO?
                val context = miniAppAdapter.context
                if (context != null && dto != null) {
                    // The post's click URL is copied into its mini app model's applicationURL
                    // before opening, which changes the model the post itself holds.
                    dto.miniAppModel.applicationURL = dto.clickUrl
                    AppUtils.openMiniApp(context, dto.miniAppModel, true, true)
                }
            }
            2 -> {
                val statusAdapter = target as StatusAdapter
                // data is a Ref.ObjectRef, Kotlin's holder for a captured var, so element is read
                // at click time and gives the value current then rather than when the listener was
                // built.
                val ref = data as Ref.ObjectRef<UserStatusActivityLiteDTO>
                val dto = ref.element
                // The status list is hosted in StatusStoriesActivity, the target of the adapter's
                // ActionCallback.
                val activity = statusAdapter.clickListener.target as StatusStoriesActivity
                // A status without a user id cannot open a profile, so a generic server-error
                // alert is shown instead.
                if (dto.getXmppUserId() != null) {
                    activity.openProfile(dto.getXmppUserId())
                } else {
                    DialogUtils.showAlertDialog(
                        activity,
                        ResourceUtils.getString(R.string.error, activity),
                        ResourceUtils.getString(R.string.server_error, activity)
                    )
                }
            }
            3 -> {
                // A null handler makes the click a no-op and leaves the dialog open.
                val clickHandler = target as RegistrationClickHandler?
                val dialog = data as Dialog
                if (clickHandler != null) {
                    PayBoardIndicApplication.trackCleverTapEvent("otp_via_sms")
                    val via = VerifiedVia.PHONE
                    val fragment = clickHandler.registrationFragment
                    if (fragment.getActivity() != null) {
                        // The resend-code and OTP-on-call labels are hidden before requesting the OTP by SMS (the countdown shows them again); the
                        // dialog is dismissed even if the fragment is detached.
                        fragment.binding?.eighthText?.setVisibility(View.GONE)
                        fragment.binding?.thirdText?.setVisibility(View.GONE)
                        fragment.requestOtp(via, false)
                    }
                    dialog.dismiss()
                }
            }
            4 -> {
                val progress = target as ProgressBar?
                val dialog = data as Dialog
                // The dialog closes only once the progress bar is GONE. While the bar is VISIBLE
                // or INVISIBLE the click is ignored, so the dialog cannot be closed while loading
                // is still shown.
                if (progress != null && progress.getVisibility() == View.GONE) {
                    dialog.dismiss()
                }
            }
            5 -> {
                // A null context skips everything, including the analytics event.
                val context = target as Context?
                val dto = data as UserLiteDto?
                if (context != null) {
                    PayBoardIndicApplication.trackCleverTapEvent("OPEN_VIP_MEMBERSHIP_BENEFITS_PAGE")
                    val miniAppModel = MiniAppModel()
                    // The mini app model is built here with fixed values, and only its application
                    // URL comes from the user's VIP plan. data must be non-null whenever target
                    // is, or the !! throws.
                    miniAppModel.id = 148L
                    miniAppModel.name = "ShopHub"
                    miniAppModel.iconImageURL =
                        "https://cdn.shophub.example/adeb3918-d492-43ed-86a6-ae4140ce05ec_original.jpg"
                    miniAppModel.applicationURL = dto!!.vipMemberShipPlanUrl
                    AppUtils.openMiniApp(context, miniAppModel, true, true)
                }
            }
            6 -> {
                val dto = target as MusicSelectionDTO
                val playListAdapter = data as MusicPlayListAdapter
                // The model's flag is the source of truth: it is toggled first, and the CheckBox
                // is then set from it.
                dto.setSelected(!dto.isSelected())
                ((v as CheckBox).setChecked(dto.isSelected()))
                // Deselecting any item clears the adapter's select-all state and resets its toggle
                // label to the select-all text. Selecting an item never sets select-all back to
                // true, even when every item ends up selected.
                if (!dto.isSelected()) {
                    playListAdapter.selectAll = false
                    playListAdapter.selectAllView
                        ?.setText(playListAdapter.context.getResources().getString(R.string.select_all))
                }
            }
            7 -> {
                val dto = target as MusicSelectionDTO
                val selectionAdapter = data as MusicSelectionAdapter
                // Kind 7 does the same toggle as kind 6, but on a MusicSelectionAdapter instead of
                // a MusicPlayListAdapter.
                dto.setSelected(!dto.isSelected())
                ((v as CheckBox).setChecked(dto.isSelected()))
                if (!dto.isSelected()) {
                    selectionAdapter.selectAll = false
                    selectionAdapter.selectAllView
                        ?.setText(selectionAdapter.context.getResources().getString(R.string.select_all))
                }
            }
            else -> {
                // Every kind above 7, and any negative kind, lands here.
                val profileDialog = target as UserProfileDialogFragment
                val model = data as UserLiteModel?
                val host = profileDialog.hostActivity
                // A case-insensitive match between the signed-in user's stored id and the dialog's
                // id means this is the user's own profile, which records a video; any other id
                // leads to the follow toggle. A null xmppId throws at the !!.
                if (UserPrefs.getXmppId(host).equals(profileDialog.xmppId!!, ignoreCase = true)) {
                    // Every permission still missing is collected so that all can be requested in
                    // one prompt. Media permissions are added only when storage access is lacking.
                    val missingPermissions = ArrayList<String>()
                    if (!AppUtils.hasStorageAccess(PayBoardIndicApplication.getInstance())) {
                        missingPermissions.addAll(
                            AppUtils.getMissingMediaPermissions(
                                PayBoardIndicApplication.getInstance()
                            )
                        )
                    }
                    if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
                        missingPermissions.add(android.Manifest.permission.CAMERA)
                    }
                    if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
                        missingPermissions.add(android.Manifest.permission.RECORD_AUDIO)
                    }
                    // With nothing missing, capture opens at once. Otherwise the request goes
                    // through the fragment, so the result arrives in the dialog's
                    // onRequestPermissionsResult with code 105.
                    if (missingPermissions.size == 0) {
                        profileDialog.openVideoCapture()
                    } else {
                        profileDialog.requestPermissions(missingPermissions.toTypedArray(), 105)
                    }
                    // The video event is tracked whether the capture opened or permissions were
                    // requested.
                    PayBoardIndicApplication.trackCleverTapEvent("user_profile_post_video")
                } else {
                    PayBoardIndicApplication.trackCleverTapEvent("user_profile_btn_follow_unfollow")
                    // toFollow is true unless getFollowing() is exactly true, so a null state
                    // counts as not following. For example, following false or null gives toFollow
                    // true, and following true gives false.
                    val toFollow = model!!.getFollowing() != true
                    // The progress bar is shown before the request is sent, and
                    // FollowToggleCallback receives the dialog, the direction and the model to
                    // handle the reply.
                    profileDialog.progressBar.setVisibility(View.VISIBLE)
                    UserProfileDialogFragment.requestConnection(
                        profileDialog.hostActivity,
                        profileDialog.xmppId!!,
                        toFollow,
                        FollowToggleCallback(profileDialog, toFollow, model)
                    )
                }
            }
        }
    }
}
