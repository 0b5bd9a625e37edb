/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, where an integer
 * caseId chosen at construction picks the behavior. The creator passes an untyped target and
 * payload, and each case casts them to the types it needs, usually an adapter or host screen plus
 * the clicked row, model or dialog. Most cases read state from that target and then open a dialog,
 * start an activity, call a listener, or move a list selection and rebind rows. Many cases log a
 * named analytics event before acting. The listener keeps no state between clicks. Selection
 * indices, flags such as profileOpened, and the dialogs it opens all live on the targets it was
 * given.
 */
package com.google.android.material.snackbar

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.fentaro.stickermaker.StickerBook
import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity
import com.selderix.logging.M91AdsLog
import com.money91.R
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.AutoclickerDetectorKt
import com.elrevik.common.models.Country
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.NativeProductAdDTO
import com.elrevik.common.models.adda.BiddingResponseDTOX
import com.elrevik.common.models.adda.Business
import com.elrevik.common.models.adda.BusinessListNew
import com.elrevik.common.models.app_home.HomeBottomTab
import com.elrevik.common.models.app_home.HomeTabEnum
import com.elrevik.common.models.chat.model.ChatGroupMembers
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.UserLiteDTO
import com.elrevik.common.models.chat.model.GroupSocialInfoDTO
import com.elrevik.common.models.chat.model.M91DostOrderResponseDto
import com.elrevik.common.models.chat.model.SupportProductChat
import com.elrevik.common.models.dailytask.DailyTaskAction
import com.elrevik.common.models.dailytask.DailyTaskModel
import com.elrevik.common.models.mallFeed.MerchandiseBannerDTO
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import app.ui.binding.MultiStateBinding

import app.dispatch.DialogClickListener

import app.background.StringResolver

import resources.ResourceUtils

import java.io.IOException

import chat.ui.adapters.ConnectionAdapter2
import chat.ui.adapters.DispatchRunnable
import chat.ui.adapters.GroupUserAdapter
import chat.ui.adapters.GroupUserAdapter2
import chat.ui.adapters.GroupUserViewHolder
import chat.ui.adapters.GroupUserViewHolder2
import chat.ui.adapters.SimpleTextViewHolder
import chat.ui.adapters.SizeColorAdapter
import chat.ui.adapters.SizeColorAdapter2
import chat.ui.adapters.TextItemViewHolder

import app.callbacks.AddToWhatsAppClickListener
import app.callbacks.CropFrameAdapter
import app.callbacks.CropFrameViewHolder
import app.callbacks.DismissDialogClickListener
import app.callbacks.StickerPackAdapter
import app.callbacks.StickerDetailAdapter
import app.callbacks.StickerPackData
import app.callbacks.StickerRemoveListener
import app.callbacks.StickerViewHolder

import app.logger.LogDispatcher

import app.home.BottomTabAdapter
import app.home.CountryListAdapter
import app.home.DailyTaskAdapter

import app.profile.UserProfileDialogFragment

import callbacks.ActionCallback

import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.adda91.AddaBusinessDetailFragment
import org.jalnefen.inputmethod.payboard.adda91.BiddingListAdapter
import org.jalnefen.inputmethod.payboard.adda91.BusinessListAdapter
import org.jalnefen.inputmethod.payboard.chat.ui.activities.GIFSendActivity
import org.jalnefen.inputmethod.payboard.chat.ui.activities.GroupDetailActivity
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ProductPriceBinder
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatSelectMemberDialog
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageViewHolder
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageAdapter
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.StatusTagViewHolder
import org.jalnefen.inputmethod.payboard.ui.StatusTagAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

import helpers.ArrayUtils

/**
 * One click listener shared by many screens, dispatched by caseId. The meaning of target and
 * payload depends on caseId, so the pair given at construction must match the casts in that case.
 * Otherwise the click throws ClassCastException, or NullPointerException where a case asserts
 * non-null.
 */
class a_2(
    val caseId: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Suppresses the lint warning raised by the whole-list notifyDataSetChanged calls in cases 4,
     * 26 and 27.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        // Any caseId not matched below, including negatives and values above 28, falls through to
        // the daily-task branch at the end.
        when (caseId) {
            // ---------- Snackbar action ----------
            0 -> {
                // Target is the Snackbar whose action was clicked. Payload is the caller's own
                // action listener.
                val sb = target as Snackbar
                val l = payload as View.OnClickListener
                // The caller's listener runs first and the snackbar is dismissed after it.
                // Callbacks registered on the bar therefore see DISMISS_EVENT_ACTION only once the
                // action has done its work.
                l.onClick(v)
                sb.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }

            // ---------- StickerAdapter ----------
            1 -> {
                val adapter = target as StickerPackAdapter
                val holder = payload as StickerViewHolder
                val context = adapter.activity
                // The row is read by the holder's current adapter position, so a holder that is no
                // longer bound would index feedItems incorrectly.
                val item = adapter.feedItems[holder.getAdapterPosition()] as FeedLiteModel

                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The content view must be set before the window layout and the views below are
                // looked up.
                dialog.setContentView(R.layout.dialog_all_sticker_ui)
                // Full width, height wrapped to content. getWindow is asserted non-null, which
                // holds for a Dialog built from a Context.
                dialog.getWindow()!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // A transparent decor background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow()!!.getDecorView()
                    .setBackgroundResource(android.R.color.transparent)
                dialog.show()

                // These views are looked up only after show(), and all except progress_bar are
                // asserted non-null below, so the layout must contain them.
                val ivCancel = dialog.findViewById<ImageView?>(R.id.ivCancel)
                val ivSticker = dialog.findViewById<ImageView?>(R.id.ivSticker)
                val tv_title = dialog.findViewById<TextView?>(R.id.tv_title)
                val rlAddToWhatsapp = dialog.findViewById<LinearLayout?>(R.id.rlAddToWhatsapp)
                val progress_bar = dialog.findViewById<ProgressBar?>(R.id.progress_bar)

                // A null friend name leaves the layout's default title text in place.
                if (item.getFriendName() != null) tv_title!!.setText(item.getFriendName())
                // The shared sticker list and its size are captured at click time and handed to
                // the add handler, so that handler sees the size as it was when the dialog opened.
                val createSticker = StickerBook.stickers
                val stickersSize = createSticker.size

                // The image loads only when a media URL exists. Otherwise ivSticker keeps whatever
                // the layout shows.
                if (item.getMediaUrl() != null) {
                    Glide.with(context as Context).load(item.mediaUrl).into(ivSticker!!)
                }

                // Case 0 of DismissDialogClickListener closes this dialog from the cancel icon.
                ivCancel!!.setOnClickListener(
                    DismissDialogClickListener(dialog, 0)
                )
                // The add handler gets the adapter, context, progress bar, row item and dialog so
                // it can manage the rest of the flow after this click.
                rlAddToWhatsapp!!.setOnClickListener(
                    AddToWhatsAppClickListener(
                        adapter,
                        stickersSize,
                        context,
                        createSticker,
                        progress_bar,
                        item,
                        dialog
                    )
                )
            }

            // ---------- CreateStickerActivity ----------
            2 -> {
                // Target is the sticker-creation screen. Payload is an optional dialog that may
                // still be on screen.
                val activity = target as CreateStickerActivity
                val newDialog2 = payload as Dialog?
                activity.openPackDetails(activity.packName)
                // The dialog is dismissed only if it is non-null and still showing.
                if (newDialog2 != null && newDialog2.isShowing) {
                    newDialog2.dismiss()
                }
                // Finishing removes the creation screen, so back navigation from the pack details
                // skips it.
                activity.finish()
            }

            // ---------- Remove sticker pack ----------
            3 -> {
                // Target is the detail adapter. Payload is the pack the user asked to remove.
                val adapter = target as StickerDetailAdapter
                val stickerPackData = payload as StickerPackData
                val context = adapter.context

                // image view
                val imageView = ImageView(context)
                // The pack's tray icon is shown inside the confirmation dialog as a preview.
                imageView.setImageURI(stickerPackData.trayIcon)
                //builder to show dialog
                val builder = AlertDialog.Builder(context)
                    .setNegativeButton(
                        adapter.resolveString(R.string.cancel),
                        DialogClickListener(adapter, 10)
                    )
                    .setPositiveButton(
                        adapter.resolveString(R.string.confirm),
                        StickerRemoveListener(adapter, stickerPackData)
                    )
                    .setView(imageView)
                // Title and message are set on the built dialog instead of the builder, using
                // strings resolved through the adapter.
                val alertDialog = builder.create()
                alertDialog.setTitle(adapter.resolveString(R.string.str_remove_pack))
                alertDialog.setMessage(adapter.resolveString(R.string.str_msg_remove_pack))
                // Nothing is removed here. Removal happens only if the user presses the positive
                // button, which hands the pack to StickerRemoveListener.
                alertDialog.show()
            }

            // ---------- Crop shape adapter ----------
            4 -> {
                // Target is the crop-frame adapter. Payload is the tapped frame's view holder.
                val adapter = target as CropFrameAdapter
                val holder = payload as CropFrameViewHolder
                try {
                    // The selection is recorded first, and the frame is then applied through the
                    // adapter's viewBinder, which must be the sticker-creation activity.
                    adapter.selectedPosition = holder.getAdapterPosition()
                    //set frame
                    if (adapter.viewBinder != null) {
                        (adapter.viewBinder as CreateStickerActivity).applyShape(holder.getAdapterPosition())
                    }
                } catch (e: IOException) {
                    // If applying the shape fails with IOException, the case ends before any row
                    // colors change, but selectedPosition has already been updated.
                    e.printStackTrace()
                    // This return leaves onClick entirely, skipping the recoloring block below.
                    return
                }
                //change the states
                try {
                    // The tapped row is tinted grey when it is not the selected position and black
                    // when it is, for both icon and title.
                    val context = adapter.context
                    val textView = holder.title
                    val imageView = holder.icon
                    // selectedPosition was set to this holder's position above, so this comparison
                    // decides which of the two color sets is applied here.
                    if (adapter.selectedPosition != holder.getAdapterPosition()) {
                        // SRC_IN keeps the icon's alpha shape and replaces its color with the
                        // tint.
                        imageView.setColorFilter(
                            ContextCompat.getColor(context!!, R.color.grey_color_sticker_70),
                            PorterDuff.Mode.SRC_IN
                        )
                        textView.setTextColor(context.getResources().getColor(R.color.grey_color_sticker_70))
                    } else {
                        imageView.setColorFilter(
                            ContextCompat.getColor(context!!, R.color.black),
                            PorterDuff.Mode.SRC_IN
                        )
                        textView.setTextColor(context.getResources().getColor(R.color.black))
                    }
                    // A full rebind lets every other row redraw its own selected or unselected
                    // colors from selectedPosition.
                    adapter.notifyDataSetChanged()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // ---------- Autoclick detection ----------
            5 -> {
                // Target is a Context, asserted non-null. Payload is an optional zero-argument
                // action. Both are handed to the shared handler together with the clicked view.
                val ctx = target as Context?
                val action = payload as Function0<*>?
                AutoclickerDetectorKt.handleClick(ctx!!, action, v)
            }

            // ---------- Ad view: hide cross button, show watermark ----------
            6 -> {
                // Target is the ad view. Payload is its close button.
                val adView = target as io.persona3.android.pms.ads.AdView
                val crossButton = payload as ImageView
                // The watermark is looked up inside the ad view and asserted non-null, so the ad
                // layout must contain watermark_text.
                val watermarkText = adView.findViewById<TextView>(R.id.watermark_text)
                // The cross button is hidden and the watermark is shown in the same click, so the
                // two never show together after it.
                crossButton.visibility = View.GONE
                watermarkText!!.visibility = View.VISIBLE
            }

            // ---------- AddaBusinessDetailFragment ----------
            7 -> {
                // Target is the business detail fragment. Payload is the business whose bidding
                // screen is opened.
                val fragment = target as AddaBusinessDetailFragment
                val businessDTO = payload as Business
                PayBoardIndicApplication.logFirebaseEvent("ADDA91_BIDDING_SCREEN")
                // GenericActivityForFragment is told which fragment to host through the
                // FRAGMENT_TO_OPEN extra, with the bidding ID as its argument.
                val intent = Intent(fragment.context, GenericActivityForFragment::class.java)
                intent.putExtra("FRAGMENT_TO_OPEN", "AddaBiddingDetailFragment")
                intent.putExtra("biddingID", businessDTO.biddingId)
                // The fragment's activity may be null once detached. In that case the safe call
                // starts nothing.
                val activity: Activity? = fragment.activity
                activity?.startActivity(intent)
            }

            // ---------- BiddingListAdapter ----------
            8 -> {
                // Target is the bidding list adapter. Payload is the tapped bidding row.
                val adapter = target as BiddingListAdapter
                val dto = payload as BiddingResponseDTOX
                PayBoardIndicApplication.logFirebaseEvent("ADDA91_BID_DETAIL_PAGE")
                // Unlike case 7, the adapter's context is asserted non-null, so a missing context
                // throws instead of doing nothing.
                val _context = adapter.context
                val intent = Intent(_context, GenericActivityForFragment::class.java)
                intent.putExtra("FRAGMENT_TO_OPEN", "AddaBiddingDetailFragment")
                intent.putExtra("biddingID", dto.biddingId)
                _context!!.startActivity(intent)
            }

            // ---------- BusinessListAdapter ----------
            9 -> {
                // Target is the business list adapter. Payload is the tapped business.
                val adapter = target as BusinessListAdapter
                val mBusiness = payload as BusinessListNew
                // This logs the same event name as case 7.
                PayBoardIndicApplication.logFirebaseEvent("ADDA91_BIDDING_SCREEN")
                val _context = adapter.context
                // This case opens the same bidding fragment but keys it by shop instead of bidding
                // ID. It passes the business's upiId as shopId, fromMetaShop set to true, and
                // avgDailySale from avgAmount.
                val _intent = Intent(_context, GenericActivityForFragment::class.java)
                _intent.putExtra("FRAGMENT_TO_OPEN", "AddaBiddingDetailFragment")
                _intent.putExtra("shopId", mBusiness.upiId)
                _intent.putExtra("fromMetaShop", true)
                _intent.putExtra("avgDailySale", mBusiness.avgAmount)
                _context!!.startActivity(_intent)
            }

            // ---------- ConnectionAdapter2 ----------
            10 -> {
                // Target is the ad-carrying adapter. Payload is the clicked native product ad.
                val adapter = target as ConnectionAdapter2
                val nativeProductAdDTO = payload as NativeProductAdDTO
                // The event name carries the adapter's placement ID, so clicks from different
                // placements are logged under separate names.
                PayBoardIndicApplication.logFirebaseEvent("on_ad_clicked_" + adapter.placementId)
                val action = nativeProductAdDTO.getCampaignActionDTO()
                // The campaign ID comes from the ad's product media, and the action comes from its
                // campaign action.
                val campaignId = nativeProductAdDTO.getProductMediaDTO().getCampaignId()
                // adLoader is asserted non-null, but its adHolder may be null. Then neither the
                // log entry nor the click callback happens.
                val listener =
                    adapter.adLoader!!.adHolder
                if (listener != null) {
                    // The log entry is written before the holder's onAdClick is called.
                    LogDispatcher.log(M91AdsLog.AdLogEvent.LOAD_ATTEMPTED)
                    listener.onAdClick(action, campaignId)
                }
            }

            // ---------- GroupUserAdapter ----------
            11 -> {
                // Target is the group adapter. Payload is the tapped row's holder.
                val adapter = target as GroupUserAdapter
                val holder = payload as GroupUserViewHolder
                val adapterPosition: Int = holder.getAdapterPosition()
                val users = adapter.items
                // Sharing runs only when the row exists and has both a group discount and a
                // selling price. This guarantees the two assertions inside the share call hold.
                if (users[adapterPosition] != null
                    && (users[holder.getAdapterPosition()] as GroupSocialInfoDTO).groupDiscount != null
                    && (users[holder.getAdapterPosition()] as GroupSocialInfoDTO).sellingPrice != null
                ) {
                    // The invite link is built from the group ID, the current user's ID from
                    // preferences, and the item's ID, title, image, price and discount.
                    PayBoardIndicApplication.logFirebaseEvent("group_buy_app_invite_btn")
                    // The adapter's progress dialog is passed into the share call and then shown
                    // right after it returns.
                    AppUtils.shareGroupLink(
                        adapter.context,
                        (users[holder.getAdapterPosition()] as GroupSocialInfoDTO).groupId.toString(),
                        UserPrefs.getXmppId(PayBoardIndicApplication.getInstance()),
                        (users[holder.getAdapterPosition()] as GroupSocialInfoDTO).itemId.toString(),
                        (users[holder.getAdapterPosition()] as GroupSocialInfoDTO).title,
                        (users[holder.getAdapterPosition()] as GroupSocialInfoDTO).productImageUrl,
                        (users[holder.getAdapterPosition()] as GroupSocialInfoDTO).sellingPrice!!,
                        (users[holder.getAdapterPosition()] as GroupSocialInfoDTO).groupDiscount!!,
                        adapter.progressDialog
                    )
                    // The dialog is shown only after shareGroupLink returns, so it is not yet
                    // showing while that call runs.
                    adapter.progressDialog.show()
                }
            }

            // ---------- SizeColorAdapter ----------
            12 -> {
                // Target is the variant adapter. Payload is the tapped text holder.
                val adapter = target as SizeColorAdapter
                val holder = payload as TextItemViewHolder
                //If selected index is not same
                if (adapter.selectedIndex != holder.getAdapterPosition()) {
                    //get selected variant
                    val text = adapter.items[holder.getAdapterPosition()] as String?
                    //perform callback
                    (adapter.listener as ProductPriceBinder?)!!.onItemClick(text)
                    // The listener is called before the UI changes, with the variant text at the
                    // tapped position, which may be null.
                    val context = adapter.context
                    //update UI
                    val QR_BG_DRAWABLE: Drawable =
                        context!!.getResources().getDrawable(R.drawable.green_rounded_bg)
                    // Only the tapped row is restyled directly, with a green rounded background
                    // and white text.
                    val textView = holder.itemText
                    // The old selection must be refreshed before selectedIndex is overwritten,
                    // otherwise the previous row's index would be lost and it would keep its
                    // highlighted look.
                    textView.setBackground(QR_BG_DRAWABLE)
                    textView.setTextColor(context.getResources().getColor(R.color.white))
                    //update previously selected item
                    adapter.notifyItemChanged(adapter.selectedIndex)
                    //now update selected index
                    adapter.selectedIndex = holder.getAdapterPosition()
                }
            }

            // ---------- SizeColorAdapter2 ----------
            13 -> {
                // Same flow as case 12, on the second variant adapter, whose selection field is
                // selectedPosition.
                val adapter = target as SizeColorAdapter2
                val holder = payload as SimpleTextViewHolder
                //If selected index is not same
                if (adapter.selectedPosition != holder.getAdapterPosition()) {
                    //get selected variant
                    val text = adapter.items[holder.getAdapterPosition()] as String?
                    //perform callback
                    (adapter.listener as ProductPriceBinder?)!!.onItemClick(text)
                    // The listener is cast to ProductPriceBinder and asserted non-null, so an
                    // adapter without that listener throws here.
                    val context = adapter.context
                    //update UI
                    val QR_BG_DRAWABLE: Drawable =
                        context!!.getResources().getDrawable(R.drawable.green_rounded_bg)
                    // The tapped row is styled immediately. Later rebinds depend on the adapter's
                    // own binding reading selectedPosition.
                    val textView = holder.itemText
                    textView.setBackground(QR_BG_DRAWABLE)
                    // Order matters here too: the previously selected row is notified before
                    // selectedPosition takes the new value.
                    textView.setTextColor(context.getResources().getColor(R.color.white))
                    //update previously selected item
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    //now update selected index
                    adapter.selectedPosition = holder.getAdapterPosition()
                }
            }

            // ---------- GroupUserAdapter2 ----------
            14 -> {
                // Target is the member adapter. Payload is the tapped member holder.
                val adapter = target as GroupUserAdapter2
                val holder = payload as GroupUserViewHolder2
                val adapterPosition: Int = holder.getAdapterPosition()
                val users = adapter.users
                // Only members with a hash ID can open a profile. users is asserted non-null.
                if ((users!![adapterPosition] as UserLiteDTO).getHashId() != null) {
                    // profileOpened blocks a second profile dialog from a repeated tap until the
                    // flag is cleared elsewhere.
                    if (!adapter.profileOpened) {
                        val newFragment =
                            UserProfileDialogFragment()
                        // The profile dialog receives the member's hash ID under the XMPP_ID
                        // argument key.
                        val bundle = Bundle()
                        bundle.putString(
                            "XMPP_ID",
                            (users[holder.getAdapterPosition()] as UserLiteDTO).getHashId()
                        )
                        newFragment.setArguments(bundle)
                        val context = adapter.context
                        // The dialog is shown only when the adapter's context is one of the two
                        // supported activities. For any other context nothing is shown, yet
                        // profileOpened is still set.
                        if (context is GroupDetailActivity) {
                            newFragment.show(
                                context.getSupportFragmentManager(),
                                "openProfileDialog"
                            )
                        }
                        if (context is LockScreenActivity) {
                            newFragment.show(
                                context.getSupportFragmentManager(),
                                "openProfileDialog"
                            )
                            // On the lock screen the activity finishes right after the dialog is
                            // shown.
                            context.finish()
                        }
                        adapter.profileOpened = true
                    }
                    // The no-argument Handler uses the current thread's looper, here the main
                    // thread, to run DispatchRunnable case 1 on the adapter 2000 ms later. This
                    // happens on every tap of a member with a hash ID, whether or not a profile
                    // opened.
                    val handler = Handler()
                    val runnable = DispatchRunnable(adapter, 1)
                    handler.postDelayed(runnable, 2000)
                }
            }

            // ---------- GIFSendActivity ----------
            15 -> {
                // Target is the GIF picker activity. Payload is the chosen GIF's identifier.
                val activity = target as GIFSendActivity
                val gifId = payload as String
                // Without a network connection, an alert is shown and the activity stays open.
                if (AppUtils.isNetworkAvailable(activity)) {
                    // An empty GIF ID does nothing: no result is set and the activity stays open.
                    if (gifId.length > 0) {
                        val intent = Intent()
                        intent.putExtra("gifImg_gifUrl", gifId)
                        // The typed caption is read from the first view of the multi-state content
                        // binding. Trimming with it <= ' ' strips leading and trailing spaces and
                        // control characters, so "  hi\n" becomes "hi".
                        val message: kotlin.String =
                            ((activity.binding.contentView as MultiStateBinding).firstView as EditTextLocalized).text
                                .toString().trim({ it <= ' ' })
                        intent.putExtra("text", message)
                        // RESULT_OK with the GIF URL and caption extras is returned to the screen
                        // that started this activity before it finishes.
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                } else {
                    DialogUtils.showAlertDialog(
                        activity,
                        activity.resources.getString(R.string.no_internet_title),
                        activity.resources.getString(R.string.no_internet_message)
                    )
                }
            }

            // ---------- GroupDetailActivity CFRM_CMPLT_BUY ----------
            16 -> {
                // Target is the group detail screen. Payload is the confirmation dialog.
                val activity = target as GroupDetailActivity
                val dialog = payload as Dialog
                PayBoardIndicApplication.logFirebaseEvent("group_buy_app_cfrm_cmplt_buy_btn")
                // The purchase completes before the dialog closes, so the dialog stays up while
                // completePurchase runs.
                activity.completePurchase()
                dialog.dismiss()
            }

            // ---------- Select member to be added ----------
            17 -> {
                // Target is the list of members picked so far, asserted non-null. Payload is the
                // selection dialog.
                val membersList = target as MutableList<ChatMarker?>?
                val alertDialog = payload as ChatSelectMemberDialog
                // A non-empty list is delivered to the dialog's listener, if one is set, and the
                // dialog is dismissed either way.
                if (membersList!!.size > 0) {
                    // handle dialog
                    val listener =
                        alertDialog.groupMemberListener
                    listener?.onMembersSelected(membersList)
                    alertDialog.dismiss()
                } else {
                    // An empty list keeps the dialog open and shows an error if it is still
                    // attached to an activity.
                    val activity = alertDialog.activity
                    if (activity != null) {
                        val applicationContext: Context? = activity.getApplicationContext()
                        // localized error text, falling back to the plain resource
                        var errorMessage = ""
                        // The localized string is used only when the application object is
                        // ScrollStateAware, and it is then also cast to PayBoardIndicApplication.
                        // A null lookup falls back to the plain resource.
                        if ((applicationContext != null) && applicationContext is ScrollStateAware) errorMessage =
                            StringResolver.getLocalizedString(
                                applicationContext,
                                R.string.kyc_error,
                                (applicationContext as PayBoardIndicApplication).languageStrings
                            ) as String? ?: activity.resources.getString(R.string.kyc_error)

                        // Literal backslash-n pairs in the text become real line breaks, so
                        // "a\\nb" shows as two lines.
                        ViewUtils.showErrorMessage(activity, errorMessage.replace("\\n", "\n"))
                    }
                    // The root view is reset whether or not an error was shown.
                    alertDialog.binding?.rlRoot?.let { ViewUtils.resetView(it) }
                }
            }

            // ---------- ChatMessageAdapter mall91 ----------
            18 -> {
                // Target is the banner, asserted non-null. Payload is the chat adapter that opens
                // mini apps.
                val bannerDTO = target as MerchandiseBannerDTO?
                val chatMessageAdapter = payload as ChatMessageAdapter?
                if (bannerDTO!!.getClickUrl() != null) {
                    PayBoardIndicApplication.logFirebaseEvent("Mall91_dost_click_banner")
                    // A source query parameter is appended to the banner's click URL before it
                    // opens, and nothing happens when there is no click URL.
                    val finalUrl: String = AppUtils.appendQueryParam(
                        bannerDTO.getClickUrl()!!,
                        "source",
                        "MALL91_DOST"
                    )
                    chatMessageAdapter!!.openMiniApp(finalUrl)
                }
            }

            19 -> {
                // Target is the chat adapter. Payload is the message's JSON body.
                val chatMessageAdapter = target as ChatMessageAdapter?
                val messageJson = payload as JSONObject?
                PayBoardIndicApplication.logFirebaseEvent("CLICK_BUY_SHOPPING_COMPLETE_CHAT")
                // JSONObject.getString throws JSONException when productUrl is missing, so the
                // mini app opens only for messages that carry it.
                val url = messageJson!!.getString("productUrl")
                chatMessageAdapter!!.openMiniApp(url)
            }

            20 -> {
                // Target is the chat adapter. Payload is the message holder.
                val chatMessageAdapter = target as ChatMessageAdapter?
                val chatMessageViewHolder = payload as ChatMessageViewHolder?
                if (chatMessageAdapter!!.clickEnabled) chatMessageViewHolder!!.oppMediaLayout?.performClick()
            }

            // When clickEnabled is false the click is ignored. Otherwise it is forwarded to the
            // holder's opposite media layout, if present, so that layout's own click listener
            // runs.
            21 -> {
                // Target is the order response. Payload is the chat adapter.
                val dto = target as M91DostOrderResponseDto?
                val chatMessageAdapter = payload as ChatMessageAdapter?
                PayBoardIndicApplication.logFirebaseEvent("Mall91_dost_chat_click_cod_track")
                // The event is logged even when the order or its click URL is missing. Only the
                // mini-app launch is skipped.
                if (dto != null && dto.getClickUrl() != null) {
                    val clickUrl = dto.getClickUrl()
                    chatMessageAdapter!!.openMiniApp(clickUrl)
                }
            }

            22 -> {
                // Target is the support product message, asserted non-null. Payload is the chat
                // adapter.
                val message = target as SupportProductChat?
                val chatMessageAdapter = payload as ChatMessageAdapter?
                PayBoardIndicApplication.logFirebaseEvent("Mall91_dost_chat_click_purchase")
                // The event is logged first, and the URL opens only when present.
                if (message!!.getClickUrl() != null) {
                    val clickUrl = message.getClickUrl()
                    chatMessageAdapter!!.openMiniApp(clickUrl)
                }
            }

            23 -> {
                // The mini app launches with the adapter's context. The model may be null and is
                // passed on unchecked.
                val chatMessageAdapter = target as ChatMessageAdapter?
                val miniAppModel = payload as MiniAppModel?
                ArrayUtils.launchMiniApp(
                    chatMessageAdapter!!.context,
                    miniAppModel
                )
            }

            // ---------- MemberListAdapter ----------
            24 -> {
                // Target is the tapped member, asserted non-null. Payload is the list adapter.
                val member = target as ChatGroupMembers?
                val adapter = payload as MemberListAdapter?
                if (member!!.hashId != null) {
                    // Null phone number and name are replaced with empty strings on the member
                    // object itself, so the change persists in the list data.
                    if (member.phoneNumber == null) member.phoneNumber = ""
                    if (member.name == null) member.name = ""
                    val name = member.name
                    val number = member.phoneNumber
                    val picUrl = member.imageUrl
                    // Members without a hash ID never reach this dialog. The picture URL is passed
                    // as is and may be null.
                    adapter!!.showDetailsDialog(
                        name,
                        number,
                        picUrl
                    )
                }
            }

            // ---------- GenericActivityForFragment ----------
            25 -> {
                // Target is the host activity. Payload is the file name. Both are passed to the
                // share helper without null checks.
                val activity = target as GenericActivityForFragment?
                val fileName = payload as String?
                AppUtils.shareFormattedText(activity, fileName)
            }

            26 -> {
                // Target is the status tag adapter. Payload is the tapped tag holder.
                val adapter = target as StatusTagAdapter
                val holder = payload as StatusTagViewHolder
                // The URL callback fires only when the tag has a click URL and a listener is set.
                // Selection moves to the tapped tag in both cases.
                try {
                    if (adapter.items[holder.adapterPosition]!!.clickUrl != null) if (adapter.listener != null) adapter.listener!!.onUrlClick(
                        adapter.items[holder.adapterPosition]!!.clickUrl
                    )
                    //Update UI
                    adapter.selectedPosition = holder.adapterPosition
                    // A full rebind lets each tag redraw its selected look from selectedPosition.
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    // Any exception, for example from a stale position, ends the case here,
                    // leaving the selection unchanged if it came before the update.
                    e.message
                }
            }

            27 -> {
                // Target is the bottom tab adapter. Payload is the tapped tab. Both are asserted
                // non-null.
                val adapter = target as BottomTabAdapter?
                val tab = payload as HomeBottomTab?
                //Change tab
                adapter!!.selectedTab = tab
                // The tab listener is asserted non-null further down, so the adapter must have
                // one.
                val listener = adapter.tabListener

                //set target url to trade tab
                if (tab!!.homeTabEnum === HomeTabEnum.TRADE) {
                    // For the trade tab, the stored TRADE_TAB_URL preference is assigned to the
                    // trade fragment's link before the tab is shown. A missing key yields null.
                    val parentFragment = listener!!.fragment
                    // If the trade fragment has not been created yet, no link is set.
                    if (parentFragment.tradeFragment != null) {
                        parentFragment.tradeFragment?.link =
                            UserPrefs.getKey(
                                parentFragment.context,
                                "TRADE_TAB_URL",
                                null
                            )
                    }
                }
                //show desired tab
                listener!!.fragment.showTab(tab)
                // Inform Binding Adapter about change in data
                adapter.selectedTab = tab
                // The full rebind redraws every tab against the new selectedTab.
                adapter.notifyDataSetChanged()
            }

            // Target is the country adapter. Payload is the tapped country.
            28 -> {
                // ---------- CountryListAdapter ----------
                val adapter = target as CountryListAdapter?
                val country = payload as Country
                // Without a click listener, or once the dialog is detached from its activity, the
                // tap does nothing.
                val listener = adapter!!.countryClickListener
                if (listener != null) {
                    // How the country is applied depends on which activity hosts the picker
                    // dialog.
                    val dialog = listener.dialog
                    if (dialog.activity != null) {
                        if (dialog.activity is AuthenticationActivity) {
                            // The country is applied only when the fragment currently in
                            // R.id.container is the WhatsApp authentication fragment. Otherwise
                            // the dialog stays open.
                            val currentFragment = (dialog.activity as AuthenticationActivity).supportFragmentManager
                                .findFragmentById(R.id.container)
                            if (currentFragment is AuthenticationWhatsAppFragment) {
                                currentFragment.applySelectedCountry(country)
                                // dismissAllowingStateLoss still closes the dialog if the activity
                                // has already saved its state.
                                dialog.dismissAllowingStateLoss()
                            }
                        } else if (dialog.activity is SelectLanguageActivity) {
                            // The country is saved to preferences only while both the auth token
                            // and the mobile number are null.
                            val activity = dialog.activity as SelectLanguageActivity?
                            if (UserPrefs.getAuthToken(activity!!.getApplicationContext()) == null && UserPrefs.getMobileNumber(activity.getApplicationContext()) == null
                            ) {
                                UserPrefs.setCountry(activity, country)
                            }
                            // The activity's country is updated and languages are re-fetched with
                            // false, even when the preference was not written.
                            activity.countryId = country.id
                            activity.fetchLanguages(false)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                }
            }

            // ---------- DailyTaskAdapter ----------
            else -> {
                // Target is the daily task adapter. Payload is the tapped task. A null adapter
                // callback makes the tap do nothing.
                val adapter = target as DailyTaskAdapter
                val taskModel = payload as DailyTaskModel
                val callback = adapter.callback
                if (callback != null) {
                    PayBoardIndicApplication.logFirebaseEvent("daily_task_try_clicked")
                    // The tapped task is stored on the host screen first. The mini-app branches
                    // read it back from there, so this assignment must come before the dispatch.
                    adapter.callback!!.dailyTask.task = taskModel
                    // The task's action type chooses the flow. Each flow starts from the
                    // callback's dailyTask screen.
                    when (taskModel.actionType) {
                        // The invite text takes the referral code and, when a non-empty personal
                        // deep link exists, a second format argument with that link. Otherwise the
                        // shorter template with only the code is used.
                        DailyTaskAction.invite -> {
                            var message: String
                            if (!TextUtils.isEmpty(
                                    UserPrefs.getUserDeepLink(adapter.callback!!.dailyTask)
                                )
                            ) message = String.format(
                                ResourceUtils.getString(
                                    R.string.app_share_message_with_user_specific_link,
                                    adapter.callback!!.dailyTask
                                ),
                                UserPrefs.getReferralCode(adapter.callback!!.dailyTask),
                                UserPrefs.getUserDeepLink(adapter.callback!!.dailyTask)
                            )
                            else message =
                                String.format(
                                    ResourceUtils.getString(
                                        R.string.app_share_message,
                                        adapter.callback!!.dailyTask
                                    ),
                                    UserPrefs.getReferralCode(adapter.callback!!.dailyTask)
                                )
                            // The share intent is limited to one fixed package, so it fails
                            // instead of showing a chooser when that app is missing.
                            try {
                                val share = Intent()
                                share.action = Intent.ACTION_SEND
                                share.setPackage("com.whatsapp")
                                share.putExtra(Intent.EXTRA_TEXT, message)
                                share.type = "text/plain"
                                // The share starts for a result with request code 131, so the host
                                // screen's activity-result handling receives it under that code.
                                adapter.callback!!.dailyTask
                                    .startActivityForResult(
                                        share,
                                        131
                                    )
                            } catch (ex: ActivityNotFoundException) {
                                // A missing target app is reported in a snackbar. The localized
                                // text is used when available, the plain resource otherwise, with
                                // literal backslash-n pairs turned into line breaks.
                                ex.printStackTrace()
                                var message_whatsapp = ""
                                val applicationContext: Context? =
                                    adapter.callback!!.dailyTask.getApplicationContext()
                                if ((applicationContext != null) && applicationContext is ScrollStateAware) message_whatsapp =
                                    StringResolver.getLocalizedString(
                                        applicationContext, R.string.whatsapp_not_installed,
                                        (applicationContext as PayBoardIndicApplication).languageStrings
                                    ) as String? ?: adapter.callback!!.dailyTask.resources
                                        .getString(R.string.whatsapp_not_installed)
                                message_whatsapp = message_whatsapp.replace("\\n", "\n")
                                adapter.callback!!.dailyTask
                                    .showSnackbar(
                                        adapter.callback!!.dailyTask.resources
                                            .getColor(R.color.kyc_error_color),
                                        message_whatsapp
                                    )
                            }
                        }
                        // The mini-app model comes from the task stored on the host above. Nothing
                        // happens when it is null.
                        DailyTaskAction.mini_app_try -> {
                            val miniAppModelTry =
                                if (adapter.callback!!.dailyTask.task != null) adapter.callback!!
                                    .dailyTask.task!!.miniAppModel else null
                            if (miniAppModelTry != null) {
                                val newIntent = Intent(
                                    adapter.callback!!.dailyTask,
                                    OneAppWebViewActivity::class.java
                                )
                                // The model and a try flag are passed to the web view screen.
                                newIntent.putExtra("MINI_APP_MODEL", miniAppModelTry)
                                newIntent.putExtra("IS_OPENED_FOR_MINI_APP_TRY", true)
                                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the web
                                // view screen in the task and closes the activities above it
                                // instead of stacking a second copy.
                                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                adapter.callback!!.dailyTask
                                    .startActivityForResult(
                                        newIntent,
                                        132
                                    )
                            }
                        }
                        // Same launch as mini_app_try, but with the product-sharing flag and
                        // request code 135.
                        DailyTaskAction.mini_app -> {
                            val miniAppModelShare =
                                if (adapter.callback!!.dailyTask.task != null) adapter.callback!!.dailyTask.task?.miniAppModel else null
                            if (miniAppModelShare != null) {
                                val newIntent = Intent(
                                    adapter.callback!!.dailyTask,
                                    OneAppWebViewActivity::class.java
                                )
                                newIntent.putExtra("MINI_APP_MODEL", miniAppModelShare)
                                newIntent.putExtra("IS_OPENED_FOR_PRODUCT_SHARING", true)
                                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                adapter.callback!!.dailyTask
                                    .startActivityForResult(
                                        newIntent,
                                        135
                                    )
                            }
                        }
                        // The vcc dialog is shown with false as its second argument and
                        // ActionCallback case 11 on the host screen.
                        DailyTaskAction.vcc -> DialogUtils.showVccDialog(
                            adapter.callback!!.dailyTask, false,
                            ActionCallback(adapter.callback!!.dailyTask, 11)
                        )
                        // The other task types are claimed from their own screens.
                        else -> {}
                    }
                }
            }
        }
    }
}
