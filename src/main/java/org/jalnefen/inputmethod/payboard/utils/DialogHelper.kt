/*
 * Builds and shows the app's dialogs: an amount-transfer form, a Google sign-in prompt, a payment
 * receipt, a permission consent prompt, a welcome-gift list and a gift-selection bottom sheet.
 * Each top-level function follows the same order: create the dialog, set its content layout, look
 * up its views, fill in fonts and text, attach click listeners from other classes that receive the
 * dialog, and only then call show(). The gift sheet keeps its two adapters and the current
 * selection in static fields of ChatViewModel, and GiftListSelectListener updates all three
 * together. The DialogHelper object at the end gives Java callers static or singleton access to
 * these functions and to two shared dialogs in DialogUtils.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.DialogListener
import callbacks.ResultCallback3
import callbacks.SuccessCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.elrevik.common.models.videodetail.SupportGift
import com.google.gson.reflect.TypeToken
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.app_home.WelcomeGiftDTO
import com.elrevik.common.models.chat.model.CoinType
import com.elrevik.common.models.chat.model.TransferCoinResponce
import com.elrevik.common.models.wallet.WalletHistoryType
import com.elrevik.common.utils.UserPrefs
import fonts.FontManager
import ads2.ClickHandler
import java.text.SimpleDateFormat
import app.feed.DialogClickListener
import resources.ResourceUtils
import org.json.JSONObject
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.AmountTextWatcher
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerCheckedListener
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftSelectListener

/**
 * Shows a non-cancelable form for moving an amount, with a transfer-fee note and a live "final
 * amount" line kept current by AmountTextWatcher. The redeem button hands the field, the amount,
 * the progress bar, the callback and the dialog to ActionClickListener.
 */
fun showOffchainToOnchainDialog(
    context: Context?,
    amount: String,
    onSuccess: ResultCallback3,
    byDefaultAmount: Boolean
) {
    // A null context returns at once and no dialog is shown.
    if (context == null) return
    val dialog = Dialog(context)
    // The Android framework requires this call before setContentView; calling it after content is
    // added throws.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_offchain_to_onchain)
    dialog.setCancelable(false)
    // Full width and content height, with a transparent decor so only the layout's own background
    // is drawn.
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.decorView?.setBackgroundResource(R.color.transparent)

    val ivClose = dialog.findViewById<ImageView>(R.id.close_dialog_btn)
    val txtHeading = dialog.findViewById<TextView>(R.id.txtHeading)
    val txtHint = dialog.findViewById<TextView>(R.id.txtHint)
    val etEnterAmount = dialog.findViewById<EditText>(R.id.etEnterAmount)
    val redeemBtn = dialog.findViewById<TextView>(R.id.redeemBtn)
    val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
    val txtNote = dialog.findViewById<TextView>(R.id.txtNote)
    val txtNoteValue = dialog.findViewById<TextView>(R.id.txtNoteValue)
    val txtFinalAmount = dialog.findViewById<TextView>(R.id.txtFinalAmount)
    val txtFinalAmountValue = dialog.findViewById<TextView>(R.id.txtFinalAmountValue)

    txtHeading?.typeface = FontManager.getInstance().getTypeface(context)
    txtHint?.typeface = FontManager.getInstance().getBoldTypeface(context)
    etEnterAmount.typeface = FontManager.getInstance().getTypeface(context)
    redeemBtn?.typeface = FontManager.getInstance().getTypeface(context)
    txtNote?.typeface = FontManager.getInstance().getBoldTypeface(context)
    txtNoteValue?.typeface = FontManager.getInstance().getMediumTypeface(context)
    txtFinalAmount?.typeface = FontManager.getInstance().getBoldTypeface(context)
    txtFinalAmountValue?.typeface = FontManager.getInstance().getTypeface(context)

    // Resource strings hold a literal backslash-n; the replace turns it into a real line break
    // before the amount is appended.
    txtHeading?.text = "${ResourceUtils.getString(R.string.Total_Rovi, context).replace("\\n", "\n")} $amount"
    // The string must hold a format specifier that accepts the charge value returned by UserPrefs.
    txtNoteValue?.text =
        ResourceUtils.getString(R.string.transfer_fees_value, context).replace("\\n", "\n")
            .format(UserPrefs.getOnChainTransferCharge(context))

    // The field can be edited only when byDefaultAmount is true; otherwise it is locked at "1".
    etEnterAmount.isEnabled = byDefaultAmount
    if (byDefaultAmount) {
        etEnterAmount.setText(amount)
        ivClose?.setOnClickListener(DialogClickListener(4, progressBar, dialog))
    } else {
        etEnterAmount.setText("1")
        ivClose?.visibility = View.GONE
        dialog.setCancelable(false)
    }

    txtFinalAmountValue?.text =
        ResourceUtils.getString(R.string.final_amount_credit_value, context)
            .replace("\\n", "\n")
            .format(amount.toDouble() - UserPrefs.getOnChainTransferCharge(context).toDouble())

    // The watcher is added after setText, so the initial text does not trigger it; it only reacts
    // to later edits.
    etEnterAmount.addTextChangedListener(AmountTextWatcher(context, etEnterAmount, txtFinalAmountValue))
    redeemBtn?.setOnClickListener(ActionClickListener(etEnterAmount,context, amount, redeemBtn, progressBar, onSuccess, dialog))
    dialog.show()
}

/**
 * Shows a bottom sheet with a caption field and up to two horizontal lists (gifts and bonus
 * wallet) that share a single selection. Send goes to ClickHandler with the caption field, the
 * dialog and the callback.
 */
fun showTalentSupporterDialog(activity: FragmentActivity, onSuccess: SuccessCallback) {
    val dialog = BottomSheetDialog(activity)
    // Inflated with no parent; the sheet container becomes its parent when it is set as content.
    val bottomSheet = activity.layoutInflater.inflate(R.layout.dialog_talent_supporter, null)
    dialog.setContentView(bottomSheet)
    val tv_support = bottomSheet.findViewById<TextView>(R.id.tv_support)
    val tv_gifts = bottomSheet.findViewById<TextView>(R.id.tv_gifts)
    val tv_mcash = bottomSheet.findViewById<TextView>(R.id.tv_mcash)
    val tv_wallet = bottomSheet.findViewById<TextView>(R.id.tv_wallet)
    val mCaseView = bottomSheet.findViewById<View>(R.id.view2)
    val walletView = bottomSheet.findViewById<View>(R.id.view1)
    val captionEditText = bottomSheet.findViewById<EditText>(R.id.captionEditText)
    val captionHeading = bottomSheet.findViewById<TextView>(R.id.captionHeading)
    val buttonHeading = bottomSheet.findViewById<TextView>(R.id.buttonHeading)
    captionEditText.imeOptions = EditorInfo.IME_ACTION_DONE
    // Headings and the wallet divider start hidden, and each is revealed below only when its list
    // has items.
    walletView.visibility = View.GONE
    tv_gifts.visibility = View.GONE
    tv_mcash.visibility = View.GONE
    tv_wallet.visibility = View.GONE
    captionEditText.visibility = View.VISIBLE
    captionHeading.visibility = View.VISIBLE
    buttonHeading.visibility = View.VISIBLE
    val send = bottomSheet.findViewById<Button>(R.id.sendButton)
    val giftsRecyclerView = bottomSheet.findViewById<RecyclerView>(R.id.giftRecyclerView)
    // The names are crossed: this view (id walletRecyclerView) shows the bonus-wallet list, and
    // walletRecyclerView (id mCaseRecyclerView) is hidden on the next lines.
    val mCaseRecyclerView = bottomSheet.findViewById<RecyclerView>(R.id.walletRecyclerView)
    val walletRecyclerView = bottomSheet.findViewById<RecyclerView>(R.id.mCaseRecyclerView)
    walletRecyclerView.visibility = View.GONE

    giftsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    mCaseRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    tv_support.text = ResourceUtils.getLocalizedString(R.string.lock_mesage_title, activity)
    tv_gifts.text = ResourceUtils.getLocalizedString(R.string.set_gift, activity)
    tv_wallet.text = ResourceUtils.getLocalizedString(R.string.set_m91_rewards, activity)
    send.text = ResourceUtils.getLocalizedString(R.string.set_lock, activity)
    // If there is no stored gift list, nothing inside runs: both headings stay hidden and neither
    // list gets an adapter.
    ChatViewModel.supportGiftList?.let { supportGiftList ->
        if (supportGiftList.getGIFT() != null) {
            if (supportGiftList.getGIFT()!!.size > 0) {
                // The adapter is kept in ChatViewModel so the selection listener can reach it. It
                // starts with the selection already stored in ChatViewModel.supportGift.
                ChatViewModel.nativeDetailA = GiftAdapter(
                    supportGiftList.getGIFT(),
                    activity,
                    ChatViewModel.supportGift,
                    GiftListSelectListener()
                )
                giftsRecyclerView.adapter = ChatViewModel.nativeDetailA
                tv_gifts.visibility = View.VISIBLE
            } else {
                // Null and empty lists are handled the same way: the list and its heading are
                // hidden.
                giftsRecyclerView.visibility = View.GONE
                tv_gifts.visibility = View.GONE
            }
        } else {
            giftsRecyclerView.visibility = View.GONE
            tv_gifts.visibility = View.GONE
        }
        if (supportGiftList.getBONUS_WALLET() != null) {
            if (supportGiftList.getBONUS_WALLET()!!.size > 0) {
                // The bonus-wallet list uses the same selection source and listener as the gift
                // list, so choosing an item in one list clears the highlight in the other.
                ChatViewModel.nativeDetailB = GiftAdapter(
                    supportGiftList.getBONUS_WALLET(),
                    activity,
                    ChatViewModel.supportGift,
                    GiftListSelectListener()
                )
                mCaseRecyclerView.visibility = View.VISIBLE
                mCaseRecyclerView.adapter = ChatViewModel.nativeDetailB
                tv_wallet.visibility = View.VISIBLE
                mCaseView.visibility = View.VISIBLE
            } else {
                mCaseRecyclerView.visibility = View.GONE
                tv_wallet.visibility = View.GONE
                mCaseView.visibility = View.GONE
            }
        } else {
            mCaseRecyclerView.visibility = View.GONE
            tv_wallet.visibility = View.GONE
            mCaseView.visibility = View.GONE
        }
    }
    // The numeric code passed to ClickHandler is used as it stands.
    send.setOnClickListener(
        ClickHandler(captionEditText, activity, dialog, onSuccess, 3))
    // The sheet's parent container is made transparent after show(), so the layout's own
    // background shape is what appears.
    dialog.show()
    (bottomSheet.parent as View).setBackgroundColor(
        ContextCompat.getColor(
            activity,
            android.R.color.transparent
        )
    )
}
/**
 * Shows a non-cancelable sign-in prompt with three tappable targets: close, the whole Google row,
 * and the button inside it.
 */
fun showGoogleSignInDialog(context: Context?, onActionComplete: DialogListener) {
    if (context == null) return
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_view_google_signin)
    dialog.setCancelable(false)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.decorView?.setBackgroundResource(R.color.transparent)

    val closeBtn = dialog.findViewById<ImageView>(R.id.close_sign_in_dialog)
    val layoutGoogle = dialog.findViewById<LinearLayout>(R.id.ll_google_siginin)
    val btnGoogle = dialog.findViewById<TextViewLocalized>(R.id.sign_in_button)

    btnGoogle?.typeface = FontManager.getInstance().getMediumTypeface(context)

    // All three targets use the same listener type and the same dialog, each with its own code (0,
    // 1, 2), so the DialogListener callback can tell which one was tapped.
    closeBtn?.setOnClickListener(DialogButtonClickListener(onActionComplete, dialog, 0))
    layoutGoogle?.setOnClickListener(DialogButtonClickListener(onActionComplete, dialog, 1))
    btnGoogle?.setOnClickListener(DialogButtonClickListener(onActionComplete, dialog, 2))

    dialog.show()
}

/**
 * Shows a cancelable full-screen receipt for a coin transfer: coin icon, amount, time, token name,
 * receiver, transaction id and note.
 */
fun showPaymentDetailsDialog(
    context: Context,
    returnTransferResponse: TransferCoinResponce,
    epochTimeNow: Long
) {
    val mDialog = Dialog(context, R.style.FullScreenDialogStyle)
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    mDialog.setContentView(R.layout.dialog_payment_details)
    mDialog.setCancelable(true)
    mDialog.window?.setStatusBarColor(ContextCompat.getColor(context, R.color.white))
    // Uses the default locale and time zone. The Long given to format() is read as milliseconds
    // since the epoch, so a value in seconds would show a date near 1970.
    val simpleDateFormat = SimpleDateFormat("MMM dd yyyy hh:mm aaa")
    val closeBtn = mDialog.findViewById<ImageView>(R.id.ivClose)
    val coinIV = mDialog.findViewById<ImageView>(R.id.coinIV)
    val payTime = mDialog.findViewById<TextView>(R.id.pay_time)
    val amountTxt = mDialog.findViewById<TextView>(R.id.txt_pay)
    val profileImageView = mDialog.findViewById<ImageView>(R.id.profileImageView)
    val receiverName = mDialog.findViewById<TextView>(R.id.discription)
    val txt_phoneNumber = mDialog.findViewById<TextView>(R.id.phoneNumber)
    val note = mDialog.findViewById<TextView>(R.id.note)
    val txtTokenName = mDialog.findViewById<TextView>(R.id.txtTokenName)

    closeBtn?.setOnClickListener(DialogCloseListener(mDialog, 14))

    // The two built-in coin types use bundled icons; any other coin type loads the remote image
    // from toCoinImage.
    if (returnTransferResponse.coinType == CoinType.ROVI_91.coinType) {
        coinIV?.setImageResource(R.drawable.r_91_small)
    } else if (returnTransferResponse.coinType == CoinType.M_REWARD.coinType) {
        coinIV?.setImageResource(R.drawable.m_91_small)
    } else {
        coinIV?.let { ViewUtils.loadImage(context, it, returnTransferResponse.toCoinImage) }
    }
    amountTxt?.let {
        // If converting or formatting the coin throws, the raw value is shown as it was received.
        try {
            val formattedAmount = AppUtils.formatDouble(returnTransferResponse.coin.toDouble())
            it.text = formattedAmount
        } catch (e: Exception) {
            it.text = returnTransferResponse.coin.toString()
        }
    }
    payTime?.text = simpleDateFormat.format(epochTimeNow)

    var isTokenNameVisible = false
    // The null case is handled by the check after this block; inside it, only a non-blank name
    // makes the row visible, with the localized label in front of it.
    returnTransferResponse.coinName?.let {
        if (!returnTransferResponse.coinName.isBlank()) {
            txtTokenName?.let {
                ViewUtils.makeVisible(it)
                it.text =
                    "${
                        ResourceUtils.getString(R.string.token_name, context).replace("\\n", "\n")
                    } ${returnTransferResponse.coinName}"
            }
            isTokenNameVisible = true
        } else {
            txtTokenName?.let { ViewUtils.hideView(it) }
            isTokenNameVisible = true
        }
    }
    if (!isTokenNameVisible) {
        //if coinName is null then set txtTokenName visibility to GONE
        txtTokenName?.let { ViewUtils.hideView(it) }
    }

    // Each field below is overwritten only when the response value is non-null and non-empty;
    // otherwise the layout's default content stays.
    if (returnTransferResponse.toProfileImage != null && returnTransferResponse.toProfileImage.isNotEmpty()) {
        profileImageView?.let {
            ViewUtils.loadProfileImage(
                it,
                returnTransferResponse.toProfileImage,
                context,
                R.drawable.ic_chat_placeholder_one_on_one
            )
        }
    }

    if (returnTransferResponse.toName != null && returnTransferResponse.toName.isNotEmpty()) {
        receiverName.text = returnTransferResponse.toName
    }
    if (returnTransferResponse.transactionId != null && returnTransferResponse.transactionId.isNotEmpty()) {
        txt_phoneNumber.text = returnTransferResponse.transactionId
    }
    if (returnTransferResponse.about != null && returnTransferResponse.about.isNotEmpty()) {
        note.text = returnTransferResponse.about
    }

    mDialog.show()
}
/**
 * Shows a consent prompt with a message, an optional icon, two buttons and an optional "don't ask
 * again" box. Every action reports to the same ActionCallback along with the dialog.
 */
fun showPermissionConsentDialog(
    activity: Activity?,
    desc: String?,
    resIcon: Int?,
    btn1Text: String?,
    btn2Text: String?,
    dontAskCheckBoxText: String?,
    actionComplete: ActionCallback
) {
    if (activity == null) return

    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.layout_permission_consent)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)

    // Uses !! because a Dialog's window is present here, since no view has been attached yet.
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)

    val icon: ImageView = dialog.findViewById(R.id.icon)
    val dontAskAgainCheckBox: CheckBox = dialog.findViewById(R.id.tvDontAsk)
    val btn1: TextView = dialog.findViewById(R.id.tvAccept)
    val btn2: TextView = dialog.findViewById(R.id.tvReject)
    val tvMsg: TextView = dialog.findViewById(R.id.tvMsg)

    tvMsg.visibility = View.VISIBLE
    tvMsg.text = desc

    // With a null icon, the image view keeps whatever visibility the layout gives it.
    resIcon?.let {
        icon.visibility = View.VISIBLE
        icon.setImageResource(it)
    }

    btn1.visibility = View.VISIBLE
    btn1.text = btn1Text
    // The accept and reject buttons send codes 2 and 3 to the same listener type. The checkbox
    // below uses DrawerCheckedListener with code 1.
    btn1.setOnClickListener(DialogButtonListener3(actionComplete, dialog, 2))

    btn2.visibility = View.VISIBLE
    btn2.text = btn2Text
    btn2.setOnClickListener(DialogButtonListener3(actionComplete, dialog, 3))

    // The checkbox gets its text and listener only when text is given; otherwise it stays as the
    // layout defines it.
    dontAskCheckBoxText?.let {
        dontAskAgainCheckBox.visibility = View.VISIBLE
        dontAskAgainCheckBox.text = dontAskCheckBoxText
        dontAskAgainCheckBox.setOnCheckedChangeListener(
            DrawerCheckedListener(
                1,
                actionComplete,
                dialog
            )
        )
    }

    // This is the value that takes effect, so the back key closes the prompt. Outside touches stay
    // ignored because of setCanceledOnTouchOutside(false) above.
    dialog.setCancelable(true)
    dialog.show()
}

/**
 * Shows a list of welcome-gift wallet rows built from a JSON response stored in shared
 * preferences.
 */
fun showWelcomeGiftDialog(activity: FragmentActivity?)
{

    if(activity == null) return
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_welcome_gift)
    dialog.setCancelable(false)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.window?.decorView?.setBackgroundResource(R.color.transparent)

    val closeBtn = dialog.findViewById<ImageView>(R.id.ivClose)

    closeBtn?.setOnClickListener(DialogCloseListener(dialog, 10))

    val rewardLayout = dialog.findViewById<LinearLayout>(R.id.llWalletGifts)

    // Clears the container so rows are never added on top of rows already there.
    rewardLayout?.removeAllViews()

    try {
        UserPrefs.getInstance()
        // Reads the stored response directly under this preferences name and key.
        val prefs = activity.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
        // With nothing stored, the function returns before show(), so no dialog appears.
        val welcomeGiftResponse = prefs.getString(
            "WELCOME_GIFT_RESPONSE", null
        ) ?: return
        val getObject = JSONObject(welcomeGiftResponse)
        // Gson needs the TypeToken to keep the generic ArrayList element type, which erasure would
        // otherwise lose. A missing "welcomeGiftList" key throws and lands in the catch below.
        val list: ArrayList<WelcomeGiftDTO> = Gson().fromJson(getObject.getJSONArray("welcomeGiftList").toString(), object : TypeToken<ArrayList<WelcomeGiftDTO>>() {}.type)
        for (item in list) {
            // Inflated against the container for its layout params but not attached (false); the
            // row is added explicitly at the end of each pass.
            val inflatedView = LayoutInflater.from(activity).inflate(
                R.layout.welcome_gift_wallet_value,
                rewardLayout,
                false
            )

            val walletIcon = inflatedView.findViewById<ImageView>(R.id.ivWallet)
            val walletParent = inflatedView.findViewById<View>(R.id.llParent)
            val walletValue = inflatedView.findViewById<TextView>(R.id.tvAmount)
            val walletMessage = inflatedView.findViewById<TextView>(R.id.tvMessage)
            val line = inflatedView.findViewById<View>(R.id.dividerView)

            walletIcon?.let {
                if (item.walletType != null) {
                    val drawableIcon: Int
                    // Picks a bundled icon for each known wallet type; types without their own
                    // icon, including the else branch, use the generic wallet icon.
                    when (item.walletType) {
                        WalletHistoryType.Bonus -> {
                            drawableIcon = R.drawable.ic_wallet_icon
                        }

                        WalletHistoryType.Coin -> {
                            drawableIcon = R.drawable.rovi_icon
                        }

                        WalletHistoryType.Discount -> {
                            drawableIcon = R.drawable.ic_wallet_icon
                        }

                        WalletHistoryType.MReward -> {
                            drawableIcon = R.drawable.m_91_small
                        }

                        WalletHistoryType.Pay -> {
                            drawableIcon = R.drawable.ic_wallet_icon
                        }

                        WalletHistoryType.Reward -> {
                            drawableIcon = R.drawable.ic_wallet_icon
                        }

                        WalletHistoryType.WalkWinner -> {
                            drawableIcon = R.drawable.ic_mcash_winner
                        }

                        WalletHistoryType.Shopping -> {
                            drawableIcon = R.drawable.ic_shopping_wallet
                        }

                        WalletHistoryType.Gems -> {
                            drawableIcon = R.drawable.ic_gems_wallet
                        }

                        WalletHistoryType.Usdt -> {
                            drawableIcon = R.drawable.ic_wallet_icon
                        }

                        WalletHistoryType.Shop -> {
                            drawableIcon = R.drawable.ic_shop_wallet
                        }

                        WalletHistoryType.OTHER_CRYPTO -> {
                            // OTHER_CRYPTO loads its remote icon with a placeholder. The
                            // drawableIcon assignment only satisfies definite assignment, and the
                            // next check skips it so the remote load is not replaced.
                            Glide.with(activity as Context)
                                .load(item.getWalletIcon())
                                .apply(RequestOptions().placeholder(R.drawable.m91_rounded_placehoder))
                                .into(it)
                            drawableIcon = R.drawable.ic_wallet_icon
                        }

                        else -> {
                            drawableIcon = R.drawable.ic_wallet_icon
                        }
                    }
                    if (item.walletType != WalletHistoryType.OTHER_CRYPTO) Glide.with(activity as Context).load(drawableIcon).into(it)

                } else {
                    // With no wallet type, the row falls back to the remote icon URL.
                    Glide.with(activity as Context).load(item.getWalletIcon())
                        .apply(RequestOptions().placeholder(R.drawable.m91_rounded_placehoder))
                        .into(it)
                }
            }
            walletValue?.let { it.text = item.getWalletAmount() }
            walletMessage?.let { it.text = item.getMessage() }
            // parseColor throws on a null or malformed color. That ends the loop in the catch, and
            // show() is never reached, so one bad row hides the whole dialog.
            line?.let { it.setBackgroundColor(android.graphics.Color.parseColor(item.getLineColor())) }
            // A fresh drawable for each row gives it its own background color and 8dp-style
            // rounded corners without sharing state between rows.
            val drawable = android.graphics.drawable.GradientDrawable()
            drawable.setColor(android.graphics.Color.parseColor(item.getBgColor())) // background color
            drawable.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            drawable.cornerRadius = activity.resources.getDimension(R.dimen.dimen_8)
            walletParent?.background = drawable
            rewardLayout?.addView(inflatedView)
        }
        // Shown only after every row has been built without an exception.
        dialog.show()

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The gift and the bonus-wallet lists of the talent-supporter sheet share one selection: the
 * picked item is kept in ChatViewModel.supportGift and both lists redraw their highlight.
 */
private class GiftListSelectListener : GiftSelectListener {
    override fun onGiftSelected(data: SupportGift?) {
        // Stored here, this selection is also the initial highlight for adapters created the next
        // time the sheet opens.
        ChatViewModel.supportGift = data
        ChatViewModel.nativeDetailA?.setSelectedGift(data)
        ChatViewModel.nativeDetailB?.setSelectedGift(data)
    }
}

/**
 * The Java face of this file's dialogs (Java callers write DialogHelper.showX(...) and
 * DialogHelper.getInstance().onCall(...)); each member opens the dialog above or the shared one
 * in DialogUtils.
 */
object DialogHelper {

    @JvmStatic
    fun getInstance(): DialogHelper = this

    /** No connection: the no-internet notice. */
    fun onCall(context: Context?) {
        DialogUtils.showNoInternetDialog(context)
    }

    /** A request failed: the "something went wrong" dialog; its retry goes to [retry]. */
    fun onSomethingWentWrong(activity: FragmentActivity, retry: StatusListener) {
        DialogUtils.showSomethingWrongDialog(activity, retry)
    }

    /** The Google sign-in prompt (wallet recovery needs the account it was created with). */
    @JvmStatic
    fun showDialog(context: Context?, onActionComplete: DialogListener) =
        showGoogleSignInDialog(context, onActionComplete)

    /**
     * The member has the same name as the top-level function, so the fully qualified call is
     * needed; an unqualified call would resolve to this member and recurse into itself. The same
     * applies to the three wrappers below.
     */
    @JvmStatic
    fun showTalentSupporterDialog(activity: FragmentActivity, onSuccess: SuccessCallback) =
        org.jalnefen.inputmethod.payboard.utils.showTalentSupporterDialog(activity, onSuccess)

    @JvmStatic
    fun showGoogleSignInDialog(context: Context?, onActionComplete: DialogListener) =
        org.jalnefen.inputmethod.payboard.utils.showGoogleSignInDialog(context, onActionComplete)

    @JvmStatic
    fun showPaymentDetailsDialog(context: Context, returnTransferResponse: TransferCoinResponce, epochTimeNow: Long) =
        org.jalnefen.inputmethod.payboard.utils.showPaymentDetailsDialog(context, returnTransferResponse, epochTimeNow)

    @JvmStatic
    fun showWelcomeGiftDialog(activity: FragmentActivity?) =
        org.jalnefen.inputmethod.payboard.utils.showWelcomeGiftDialog(activity)
}
