/*
 * Implements View.OnClickListener as one class that performs several unrelated click actions,
 * chosen by kind. Each action reads four untyped slots (target, argument, extra and payload) and
 * casts them to the types that branch expects. The general constructor takes these slots in the
 * order target, argument, extra, payload, which differs from the field order, so each caller must
 * fill them to match that kind's casts. The actions cover ad clicks, opening a media pager,
 * changing the default withdrawal option, saving a gift caption, validating a text entry,
 * requesting a payout, and opening a mini app. Kinds other than 0 to 5, negative values included,
 * open a mini app.
 */
package ads2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import services.ServiceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selderix.activities.ImagePagerActivity
import com.selderix.adresponse.CampaignActionDTO
import com.selderix.adresponse.CampaignMediaDTO
import com.selderix.adresponse.ProductMediaDTO
import com.money91.R
import com.elrevik.common.appdb.utils.AdUtils
import com.elrevik.common.enums.AdNetwork
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.ads.AdPosition
import com.elrevik.common.models.ads.AdsType
import com.elrevik.common.models.ads.UserAdServedData
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.models.withdraw_models.DefaultWithdrwalOption
import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO
import com.elrevik.common.rest.PayBoardApi

import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import keyboard91.custom_widgets.AdSequenceModel
import kotlin.jvm.internal.Ref
import callbacks.ResultCallback
import callbacks.SuccessCallback

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.earnings.CompoundButtonToggleListener
import org.jalnefen.inputmethod.payboard.ui.earnings.DefaultAccountSaveAction
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawalViewHolder
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawOptionsAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.MiniAppActionHandler
import org.jalnefen.inputmethod.payboard.utils.ApiResponseCallback
import org.jalnefen.inputmethod.payboard.utils.SelfPayoutCallback
import app.receiver.ResultCallback2

import resources.ResourceUtils

import app.background.StringResolver

class ClickHandler : View.OnClickListener {
    /**
     * Kinds 0 to 5 have their own branches. Every other value takes the mini app branch.
     */
    val kind: Int
    /**
     * The four slots hold different objects for each kind. A wrong type, or a null where a branch
     * casts to a non-null type, throws when the view is clicked, not when the listener is created.
     */
    val target: Any?
    val payload: Any?
    val extra: Any?
    val argument: Any?

    // Used for the ad image click (kind 1)
    constructor(holder: AdContainerHolder, media: ProductMediaDTO, action: CampaignActionDTO?, model: AdSequenceModel) {
        kind = 1
        this.target = holder
        this.payload = media
        this.extra = action
        this.argument = model
    }

    constructor(target: Any?, argument: Any?, extra: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.extra = extra
        this.argument = argument
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Floating ad click: record the served ad and forward the campaign action
                val holder = target as AdContainerHolder
                // The ad type is read from the ref's element at click time, not when the listener
                // is built, so a later change to the element is what gets recorded.
                val adType = argument as Ref.ObjectRef<*>
                val action = extra as CampaignActionDTO?
                val media = payload as ProductMediaDTO

                // Every fixed field is the same as in GestureHandler's tap record; only the ad
                // type varies.
                val data = UserAdServedData(0L, 1L, AdNetwork.M91_NATIVE, adType.element as AdsType, AdPosition.FLOATING)
                AdUtils.saveAdServedInDB(holder.context, data)
                // With a null adLoader the served-ad row is still saved, but the action and
                // campaign id are not forwarded.
                holder.adLoader?.O(action, media.campaignId)
            }
            1 -> {
                // Opens the campaign media pager
                val holder = target as AdContainerHolder
                val media = payload as ProductMediaDTO
                val action = extra as CampaignActionDTO?
                val model = argument as AdSequenceModel

                // Nothing happens when the holder has no ad loader or that loader has no
                // context. The activity is started from the loader's context.
                val handler = holder.adLoader
                if (handler != null) {
                    val adUnitId = model.adUnitId
                    val context = handler.context
                    if (context != null) {
                        val list = ArrayList<String?>()
                        var i = 0
                        // Each campaign media entry is cast to CampaignMediaDTO and its URL copied
                        // in order. For example, three entries give a three-item list, which may
                        // contain nulls.
                        while (i < media.campaignMedia.size) {
                            list.add((media.campaignMedia[i] as CampaignMediaDTO).mediaURL)
                            i++
                        }
                        val intent = Intent(context, ImagePagerActivity::class.java)
                        // Android requires NEW_TASK to start an activity from a context that is
                        // not an Activity, and the loader's context may not be one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("campaign_media_list", list)
                        // Only the media list and ad unit id are always included. Every other
                        // extra is added only when present, so the pager must treat a missing key
                        // as absent.
                        if (action != null) {
                            intent.putExtra("campaign_action_DTO", action)
                        }
                        intent.putExtra("ad_unit_id", adUnitId)
                        if (media.campaignId != null) {
                            intent.putExtra("campaign_id", media.campaignId)
                        }
                        if (media.name != null) {
                            intent.putExtra("name", media.name)
                        }
                        if (media.description != null) {
                            intent.putExtra("description", media.description)
                        }
                        if (action != null && action.buttonName != null) {
                            intent.putExtra("button_text", action.buttonName)
                        }
                        if (media.businessProfile != null) {
                            intent.putExtra("business_profile", media.businessProfile)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            2 -> {
                // Toggling the default withdrawal option
                val adapter = target as WithdrawOptionsAdapter
                val option = argument as DefaultWithdrwalOption
                val holder = extra as WithdrawalViewHolder
                val dto = payload as UserWithDrawalOptionsDTO
                val context = adapter.context

                // The check depends on the enum's ordinal, so reordering the
                // DefaultWithdrwalOption constants changes which check runs. Ordinal 0 checks the
                // phone number, ordinal 2 checks the stored account, and any other ordinal goes
                // straight to the confirmation below.
                when (option.ordinal) {
                    0 -> {
                        // The phone number is checked only when the box is unchecked. For example,
                        // unchecked with the input "12" shows the toast and nothing further
                        // happens, while an already checked box skips validation.
                        if (!holder.makeDefaultCheckBox.isChecked() &&
                            !AppUtils.isValidMobileNumber(holder.phoneInput.getText().toString())
                        ) {
                            // The same context is passed both as the lookup context and as the
                            // toast context.
                            StringResolver.showToast(R.string.invalid_phone_number, context, context, Toast.LENGTH_SHORT)
                            return
                        }
                    }
                    2 -> {
                        // With no account information on file, a checked box is flipped off and
                        // the click ends there. An unchecked box instead asks for confirmation
                        // with the processing fees, and CompoundButtonToggleListener handles the
                        // answer instead of DefaultAccountSaveAction.
                        if (dto.accountInformation == null) {
                            if (holder.makeDefaultCheckBox.isChecked()) {
                                holder.makeDefaultCheckBox.setChecked(!holder.makeDefaultCheckBox.isChecked())
                                return
                            }
                            DialogUtils.showConfirmDialog(
                                context,
                                "",
                                String.format(
                                    ResourceUtils.getString(R.string.confirm_set_default_account_with_fees, context),
                                    dto.processingFees
                                ),
                                ResourceUtils.getString(R.string.yes, context),
                                ResourceUtils.getString(R.string.no, context),
                                CompoundButtonToggleListener(holder, 0),
                                true
                            )
                            return
                        }
                    }
                }

                // Dialog confirmation
                DialogUtils.showConfirmDialog(
                    context,
                    "",
                    if (holder.makeDefaultCheckBox.isChecked())
                        ResourceUtils.getString(R.string.confirm_remove_default_account, context)
                    else
                        String.format(
                            ResourceUtils.getString(R.string.confirm_set_default_account_with_fees, context),
                            dto.processingFees
                        ),
                    ResourceUtils.getString(R.string.yes, context),
                    ResourceUtils.getString(R.string.no, context),
                    DefaultAccountSaveAction(adapter, holder, option, dto),
                    true
                )
            }
            3 -> {
                // Saves the caption for the support gift
                val editText = target as EditText
                val activity = argument as Activity
                val dialog = extra as BottomSheetDialog
                val callback = payload as SuccessCallback?

                val text = editText.text
                // An empty field still logs the event, dismisses the sheet and calls back. Only
                // the caption is left unchanged.
                if (text.length > 0) {
                    val gift: SupportGift? = ChatViewModel.supportGift
                    if (gift != null) {
                        // The caption is the trimmed text, one space, then the key symbol. For
                        // example, "  hi " becomes "hi " followed by the symbol.
                        val caption = StringBuilder().append(editText.text.toString().trim()).append(' ')
                        var symbol = ""
                        val appContext = activity.applicationContext
                        // The localized symbol is looked up only when the application context
                        // implements ScrollStateAware; that context is also cast to the
                        // application class. A null lookup result falls back to the bundled
                        // resource. Otherwise the symbol stays empty and the caption ends with the
                        // space.
                        if (appContext != null && appContext is ScrollStateAware) {
                            symbol = StringResolver.resolve(
                                appContext, R.string.key_symbol,
                                (appContext as PayBoardIndicApplication).languageStrings
                            ) as String? ?: activity.resources.getString(R.string.key_symbol)
                        }
                        // Literal backslash-n sequences in the symbol become real line breaks
                        // before the caption is stored on the shared gift.
                        gift.setCaption(caption.append(symbol.replace("\\n", "\n")).toString())
                    }
                }
                // The event is logged and the sheet dismissed on every click, whether or not a
                // gift or text was present.
                PayBoardIndicApplication.logFirebaseEvent("SET_MESSAGE_LOCK")
                dialog.dismiss()

                // The callback receives ChatViewModel's shared gift, which may be null.
                callback?.onSuccess(ChatViewModel.supportGift)
            }
            4 -> {
                // Submits the entered twitter handle
                val editText = target as EditText
                val callback = argument as ResultCallback
                val dialog = extra as Dialog
                val context = payload as Context?

                if (editText.text.toString().length > 0) {
                    callback.onSuccess(editText.text.toString())
                    dialog.dismiss()
                } else {
                    // The message is resolved only when a context exists and its application
                    // context is ScrollStateAware. Otherwise an empty string goes to h_2.h0.
                    var message = ""
                    if (context != null) {
                        val appContext = context.applicationContext
                        if (appContext != null && appContext is ScrollStateAware) {
                            message = StringResolver.resolve(
                                appContext, R.string.twitter_handle_error,
                                (appContext as PayBoardIndicApplication).languageStrings
                            ) as String? ?: com.fasterxml.jackson.databind.node.b_2.i(
                                context, R.string.twitter_handle_error, "context.resources.getString(resName)"
                            )
                        }
                        // As with the caption, literal backslash-n sequences become real line
                        // breaks.
                        message = message.replace("\\n", "\n")
                    }
                    org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(context, message)
                }
            }
            5 -> {
                // Requests the self payout
                val layout = target as RelativeLayout?
                val context = argument as Context?
                val response = extra as ResultCallback2
                val dialog = payload as Dialog

                // The payout callback falls back to the application instance when no context is
                // given, but the request below is sent only when a context exists.
                val payoutCallback = SelfPayoutCallback(layout, response, dialog, context ?: PayBoardIndicApplication.getInstance())

                if (context != null) {
                    // Connectivity is checked against the application instance, not the passed
                    // context. When offline, a short toast appears and no request is made.
                    if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
                        // The loading view is shown only when a layout was supplied.
                        if (layout != null) {
                            ViewUtils.showLoading(layout)
                        }
                        // The response is handled by ApiResponseCallback kind 2, which wraps the
                        // SelfPayoutCallback.
                        ServiceFactory.create(PayBoardApi::class.java)
                            .collectSelfPayout()
                            .enqueue(ApiResponseCallback(payoutCallback, context, 2) as retrofit2.Callback<okhttp3.ResponseBody>)
                    } else {
                        Toast.makeText(
                            PayBoardIndicApplication.getInstance(),
                            ResourceUtils.getString(R.string.no_internet_message, PayBoardIndicApplication.getInstance()),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                // Opens a mini app
                val miniApp = target as MiniAppModel?
                val context = argument as Context?
                val campaignId = extra as String?
                val url = payload as String?

                if (miniApp != null) {
                    // Checks run in this order: a non-empty package name wins over any id, then id
                    // 148, then any id other than 137, and id 137 is handled last.
                    if (miniApp.packageName != null && !TextUtils.isEmpty(miniApp.packageName)) {
                        // An installed app is launched directly. Otherwise an ACTION_VIEW intent
                        // opens its store page, and context!! throws if no context was given.
                        if (AppUtils.isAppInstalled(context, miniApp.packageName)) {
                            AppUtils.launchApp(context, miniApp.packageName)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + miniApp.packageName)
                            context!!.startActivity(intent)
                        }
                    } else if (miniApp.id == 148L) {
                        PayBoardIndicApplication.logFirebaseEventIfNotEmpty(campaignId)
                        AppUtils.openMiniApp(context, miniApp, true, true)
                    } else if (miniApp.id != 137L) {
                        // A non-empty url argument overwrites the URL on the MiniAppModel object
                        // itself, so the change remains on that object after the click.
                        if (!TextUtils.isEmpty(url)) {
                            miniApp.applicationURL = url
                        }
                        // When the URL contains the _xauthId placeholder and an XMPP auth id is
                        // stored, every occurrence is replaced with that id. With no stored id,
                        // the placeholder stays in the URL.
                        if (context != null && miniApp.applicationURL != null &&
                            miniApp.applicationURL.contains("_xauthId")
                        ) {
                            UserPrefs.getInstance()
                            if (UserPrefs.getXmppAuthId(context) != null) {
                                val applicationURL = miniApp.applicationURL
                                UserPrefs.getInstance()
                                miniApp.applicationURL = applicationURL.replace("_xauthId", UserPrefs.getXmppAuthId(context))
                            }
                        }
                        // The prepared model, the campaign id and the context go to c_2.s inside a
                        // MiniAppActionHandler of kind 1.
                        org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(
                            context, "guest_apputil_native_webview", MiniAppActionHandler(context, campaignId, miniApp, 1)
                        )
                    } else {
                        // Id 137 gets the same placeholder substitution but never takes the url
                        // argument. It then logs the campaign event and opens the app with the
                        // first flag false.
                        if (context != null && miniApp.applicationURL != null &&
                            miniApp.applicationURL.contains("_xauthId")
                        ) {
                            UserPrefs.getInstance()
                            if (UserPrefs.getXmppAuthId(context) != null) {
                                val applicationURL = miniApp.applicationURL
                                UserPrefs.getInstance()
                                miniApp.applicationURL = applicationURL.replace("_xauthId", UserPrefs.getXmppAuthId(context))
                            }
                        }
                        PayBoardIndicApplication.logFirebaseEventIfNotEmpty(campaignId)
                        AppUtils.openMiniApp(context, miniApp, false, true)
                    }
                }
            }
        }
    }
}
