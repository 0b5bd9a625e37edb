/*
 * Handles clicks on the KYC status screen, picking one of three actions from the clickType fixed
 * at construction. It can continue to withdrawal without KYC, open the KYC instructions, or
 * restart document upload. Each branch acts only when the KycStatusFragment's host activity is a
 * KYCActivity.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.content.Intent
import android.view.View
import com.money91.R
import com.elrevik.common.models.kyc.KycDocumentVerificationStatus
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class KycActionListener(
    private val instance: KycStatusFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Each branch checks the host first, so a click after the fragment has detached
                // does nothing.
                if (instance.activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent("kyc_without_kyc_clicked")
                    if (instance.activity is KYCActivity) {

                        val parent = instance.activity as KYCActivity
                        // The withdrawal screen receives every extra from the KYC screen's own
                        // intent. CLEAR_TOP drops any activities above an existing
                        // WithdrawActivity in the task, and finish then closes the KYC screen.
                        val intent = Intent(parent, WithdrawActivity::class.java).apply {
                            this.putExtras(parent.intent)
                            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        parent.startActivity(intent)
                        parent.finish()
                    }
                }
            }
            1 -> {
                if (instance.activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent("kyc_with_kyc_clicked")
                    if (instance.activity is KYCActivity) {
                        val parent = instance.activity as KYCActivity
                        // The instructions fragment is added over the container rather than
                        // replacing it. The back stack entry lets Back return to the status view,
                        // and the state-loss commit still runs after state is saved.
                        parent.supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in_left,
                                0, 0,
                                R.anim.slide_out_right
                            )
                            .add(R.id.container, KycInstructionsFragment())
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    }
                }
            }
            else -> {
                if (instance.activity != null) {
                    // Re-upload runs only when the PAN card or ID proof status string equals
                    // REJECTED. A null kycStatus or document makes its own comparison false, so a
                    // rejected PAN with no ID proof still opens the PAN step.
                    if (instance.kycStatus?.userPanCard?.kycDocumentVerificationStatus == KycDocumentVerificationStatus.REJECTED.toString() ||
                        instance.kycStatus?.idProof?.kycDocumentVerificationStatus == KycDocumentVerificationStatus.REJECTED.toString()
                    ) {
                        PayBoardIndicApplication.logFirebaseEvent("kyc_re_upload_clicked")
                        if (instance.activity is KYCActivity) {
                            val parent = instance.activity as KYCActivity
                            parent.showPanStep()
                        }
                    }
                }
            }
        }
    }
}
