/*
 * Shows the withdrawal status of a single transaction in a bottom sheet. onCreateDialog attaches a
 * show listener to the dialog. onCreateView inflates the layout, resolves each required child view
 * and packs them into a MixedVariantBinding. onViewCreated relies on that binding, so the two must
 * run in that order. It reads the transaction id from the arguments and shows a toast and stops
 * when no valid id was given. Otherwise it enqueues an asynchronous Retrofit request whose
 * WithdrawLogsCallback receives this sheet.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.rest.PayBoardApi
import network.RetrofitProvider
import app.background.StringResolver
import app.ui.binding.MixedVariantBinding

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.RoundedCornerBottomSheet
import org.jalnefen.inputmethod.payboard.ui.ExpandOnShowListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler
import chat.ui.adapters.ActionClickListener
import com.elrevik.common.utils.ScrollStateAware

class WithdrawStatusBottomSheet : RoundedCornerBottomSheet() {

    /**
     * -1 means no id; any negative value ends onViewCreated before a request is made.
     */
    var transactionId: Long = -1
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MixedVariantBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandOnShowListener(3))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view to its container
        // itself.
        val view = inflater.inflate(R.layout.dialog_withdraw_status, container, false)
        // Looks up a required child view, failing with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup throws, naming the missing resource, so a layout that lacks an id fails here
        // and not later at first use.
        val btnRetry = requireChild<RelativeLayout>(R.id.btn_retry)
        val dividerForRetry = requireChild<View>(R.id.divider_for_retry)
        val dividerHeading = requireChild<View>(R.id.dividerHeading)
        val imageToggle = requireChild<ImageView>(R.id.image_toggle)
        val progressBarRetry = requireChild<ProgressBar>(R.id.progress_bar_retry)
        val progressStatus = requireChild<ProgressBar>(R.id.progressStatus)
        val recycleViewStatus = requireChild<RecyclerView>(R.id.recycleViewStatus)
        val rlContent = requireChild<RelativeLayout>(R.id.rlContent)
        val rlHeading = requireChild<RelativeLayout>(R.id.rlHeading)
        val rlRetry = requireChild<RelativeLayout>(R.id.rlRetry)
        val textAttributesHeading = requireChild<TextViewLocalized>(R.id.text_attributes_heading)
        val tvEta = requireChild<TextViewLocalized>(R.id.tvETA)
        val tvError = requireChild<TextViewLocalized>(R.id.tvError)
        val tvRetry = requireChild<TextViewLocalized>(R.id.tv_retry)
        // The layout's root must be a RelativeLayout or this cast throws; the root is passed as
        // both the first and the last binding argument.
        val root = view as RelativeLayout
        binding = MixedVariantBinding(
            root, btnRetry, dividerForRetry, dividerHeading, imageToggle,
            progressBarRetry, progressStatus, recycleViewStatus, rlContent, rlHeading, rlRetry,
            textAttributesHeading, tvEta, tvError, tvRetry,
            root
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.contentView as RecyclerView).layoutManager = LinearLayoutManager(activity)

        binding.dividerView.visibility = View.INVISIBLE
        binding.groupLayout.visibility = View.GONE
        binding.counterText.setOnClickListener(ActionClickListener(14))
        binding.iconView.setOnClickListener(ClickHandler(this, 17))

        val args = arguments
        if (args != null) {
            // The key check leaves transactionId at -1 when the caller supplied no id.
            if (args.containsKey("TRANSACTION_IDENTIFIER")) {
                transactionId = args.getLong(
                    "TRANSACTION_IDENTIFIER",
                    -1
                )
            }
            if (args.containsKey("WALLET_TYPE")) {
                args.getInt("WALLET_TYPE", -1)
            }
        }
        // An id of 0 or more passes; for example, an id of -1 from missing arguments takes this
        // branch.
        if (transactionId < 0) {
            val activity = activity
            val hostActivity = getActivity()
            var message = ""
            if (hostActivity != null) {
                val applicationContext = hostActivity.applicationContext
                if (applicationContext != null && applicationContext is ScrollStateAware) {
                    // Tries the app's localized language strings first and falls back to the plain
                    // resource string when resolve yields null.
                    message = StringResolver.resolve(
                        applicationContext,
                        R.string.no_transaction_id,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: hostActivity.resources.getString(R.string.no_transaction_id)
                }
                // Turns literal backslash-n pairs into real line breaks, so "a\nb" as typed text
                // shows on two lines.
                message = message.replace("\\n", "\n")
            }
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            // Returning here skips the network request.
            return
        }
        // The request runs only while the fragment is attached. enqueue returns at once, and the
        // callback is given this sheet so it can update the views later.
        activity?.run {
            binding.labelView.visibility = View.VISIBLE
            RetrofitProvider.getClient(this)
                .create(PayBoardApi::class.java)
                .fetchWithdrawalStateById(transactionId)
                .enqueue(WithdrawLogsCallback(this@WithdrawStatusBottomSheet))
        }
    }
}
