package org.jalnefen.inputmethod.payboard.ui.cryptowallet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.home.ActionClickListener
import app.ui.binding.ProfileToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.payboard.adda91.ApiResultCollector
import org.jalnefen.inputmethod.payboard.customwidgets.RoundedCornerBottomSheet
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CreateCryptoWalletViewModel
import org.jalnefen.inputmethod.payboard.ui.ExpandOnShowListener

/**
 * Bottom sheet that recovers the user's Rovi crypto wallet on this device from the wallet password.
 * The recover button sends the encrypted request through the view model; the result stores the
 * recovered keys and reports back through RoviWalletSheetCallback.
 */
class RecoverRoviWalletBottomSheet : RoundedCornerBottomSheet() {

    // Password typed by the user, read when the recover button is tapped
    var password: String? = null

    // Wallet mini app the sheet was opened for; refreshed once the wallet is recovered
    var walletAppId: Long? = null

    val viewModel = viewModel<CreateCryptoWalletViewModel>()

    lateinit var binding: ProfileToolbarBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandOnShowListener(3))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_recover_rovi_wallet, container, false)
        // The password input, the recover button and the title; layout 0 has a ConstraintLayout root.
        binding = ProfileToolbarBinding(
            view as ConstraintLayout,
            view.findViewById<EditTextLocalized>(R.id.et_password),
            view.findViewById<ButtonLocalized>(R.id.btn_recover),
            view.findViewById<TextViewLocalized>(R.id.tv_title),
            0
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.containerView as ButtonLocalized).setOnClickListener(ActionClickListener(6, this, binding))
        lifecycleScope.launchWhenStarted {
            viewModel.value.recoverWalletStateAlias.collect(ApiResultCollector(this@RecoverRoviWalletBottomSheet, 9))
        }
    }
}
