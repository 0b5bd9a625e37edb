/*
 * Screen that submits the collected KYC documents as soon as it opens. onViewCreated binds the
 * views and calls submitKycUpload, which builds a KycUploadRequest from the hosting KYCActivity
 * and enqueues it while the progress overlay shows. showRetryState replaces that overlay with an
 * error message, and the retry button re-runs the same submission.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import network.RetrofitProvider
import app.callbacks2.TaskDispatcher
import com.money91.R
import com.money91.databinding.FragmentKycSubmittedBinding
import com.elrevik.common.models.kyc.KycUploadRequest
import com.elrevik.common.rest.PayBoardApi
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment

class KycSubmittedFragment : ScreenTrackingFragment() {

    var binding: FragmentKycSubmittedBinding? = null
    var progressBarLayout: RelativeLayout? = null
    private var retryLayout: RelativeLayout? = null
    private var retryButton: Button?= null
    private var errorMessageView: TextView?= null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val kycSubmittedBinding = FragmentKycSubmittedBinding.inflate(inflater, container, false)
        binding = kycSubmittedBinding
        return kycSubmittedBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logFirebaseEvent("kyc_upload_screen_opened")
        // These views come from the inflated root, not the binding; a missing id leaves its field
        // null, and later updates to it are skipped.
        progressBarLayout = getView()?.findViewById(R.id.rl_progress_bar)
        retryLayout = getView()?.findViewById(R.id.rl_retry)
        retryButton = getView()?.findViewById<Button>(R.id.btn_retry)
        errorMessageView = getView()?.findViewById<TextView>(R.id.tv_error_message_retry_layout)
        retryButton?.setOnClickListener {
            submitKycUpload()
        }
        binding?.btnGoBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }
        submitKycUpload()
    }

    private fun submitKycUpload() {
        // Returns without submitting when detached, because the activity is needed for
        // RetrofitProvider.
        val fragmentBaseActivity = activity ?: return
        progressBarLayout?.visibility = View.VISIBLE

        val api = RetrofitProvider.getInstance(fragmentBaseActivity).create(PayBoardApi::class.java)
        val uploadRequest = KycUploadRequest().apply {
            // Wallet type and documents come only from a KYCActivity host; any other host sends an
            // empty list.
            if (activity is KYCActivity) {
                walletType = (activity as KYCActivity).walletType
            }

            // PAN is added before ID proof, and null DTOs are skipped, so the list holds zero to
            // two entries.
            userKYCDTOs = arrayListOf()
            if (activity is KYCActivity) {
                val panUploadDto = (activity as KYCActivity).panUploadDto
                if (panUploadDto != null) {
                    userKYCDTOs?.add(panUploadDto)
                }
            }
            if (activity is KYCActivity) {
                val idProofUploadDto = (activity as KYCActivity).idProofUploadDto
                if (idProofUploadDto != null) {
                    userKYCDTOs?.add(idProofUploadDto)
                }
            }
        }
        // The call is enqueued rather than run here, so this returns at once with the progress
        // overlay still visible.
        val source = api.uploadKycDocument(uploadRequest)
        source
            .enqueue(TaskDispatcher(this,2))
    }

    /**
     * Acts on the fragment passed in, not on this one. It does nothing if that fragment is
     * detached, and when retry is false only the message is shown.
     */
    fun showRetryState (fragment: KycSubmittedFragment, s: String, retry: Boolean) {
        if (fragment.activity == null) return
        if (retry) {
            fragment.retryButton?.visibility = View.VISIBLE
        } else {
            fragment.retryButton?.visibility = View.GONE
        }
        fragment.retryLayout?.visibility = View.VISIBLE
        fragment.errorMessageView?.text = s
        fragment.progressBarLayout?.visibility = View.GONE
    }
}
