/*
 * Shows a KYC status screen inside KYCActivity. It reads the status response the activity already
 * holds, then shows or hides the withdraw-without-KYC, complete-KYC and re-upload rows, and wires
 * all three rows to KycActionListener. onCreateView must run first, because every later step
 * reaches the layout through binding. Text comes from resolve, which prefers the application's
 * downloaded string table over bundled resources. A missing status finishes the host activity, and
 * any exception while reading the status shows an error toast and returns before the rows are
 * wired.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.money91.R
import com.elrevik.common.models.kyc.KycDocumentVerificationStatus
import com.elrevik.common.models.kyc.UserKycStatusResponse
import com.elrevik.common.utils.ScrollStateAware
import com.money91.databinding.FragmentKycStatusBinding
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class KycStatusFragment : ScreenTrackingFragment() {

    /**
     * Set in onCreateView. Every later access uses safe calls, so a missing binding skips the
     * update instead of throwing.
     */
    var binding: FragmentKycStatusBinding? = null
    /**
     * Copied from the host KYCActivity in onViewCreated. It stays null when the fragment sits in
     * any other activity, and that also skips the document-status block below.
     */
    var kycStatus: UserKycStatusResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKycStatusBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is KYCActivity) {
            kycStatus = (activity as KYCActivity?)!!.kycStatusResponse

            try {
                // With no status nothing can be shown, so the user gets a toast and the host
                // activity closes; the return also skips wiring the click listeners.
                if(kycStatus == null) {
                    // The fetched text may hold literal backslash-n pairs, and replace turns them
                    // into real line breaks before display.
                    Toast.makeText(
                        PayBoardIndicApplication.getInstance(),
                        resolve(PayBoardIndicApplication.getInstance(), R.string.something_went_wrong).replace("\\n", "\n"),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity?.finish()
                    return
                }

                // A null canWithdrawWithoutKYC throws here and lands in the catch below, which
                // returns before any listener is set.
                if(kycStatus!!.canWithdrawWithoutKYC!!){
                    binding?.rlWithoutKyc?.visibility = View.VISIBLE
                } else {
                    binding?.rlWithoutKyc?.visibility = View.GONE
                }

                // Needs the view created in onCreateView, because updateIcons looks the image
                // views up through it.
                updateIcons(activity as KYCActivity)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    PayBoardIndicApplication.getInstance(),
                    resolve(PayBoardIndicApplication.getInstance(), R.string.something_went_wrong).replace("\\n", "\n"),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // The complete-KYC row stays visible until both the PAN card and the ID proof exist.
            // For example, a PAN card with a null ID proof shows it.
            if (kycStatus?.userPanCard == null || kycStatus?.idProof == null) {
                binding?.rlWithKyc?.visibility = View.VISIBLE
            } else {
                binding?.rlWithKyc?.visibility = View.GONE
            }
        }

        // 0 continues to withdrawal without KYC, 1 opens the KYC instructions and 2 re-uploads
        // rejected documents.
        binding?.rlWithoutKyc?.setOnClickListener(KycActionListener(this, 0))
        binding?.rlWithKyc?.setOnClickListener(KycActionListener(this, 1))
        binding?.rlReupload?.setOnClickListener(KycActionListener(this, 2))


        // A local val lets the compiler smart-cast the mutable field after the null check.
        val kycStatusDTO=kycStatus
        if (kycStatusDTO != null && activity != null) {
            // Null means no PAN card is on record; otherwise fromName maps its status name to the
            // enum.
            val userPanStatus: KycDocumentVerificationStatus? =
                if (kycStatusDTO.userPanCard==null ||
                    activity==null
                ) null
                else KycDocumentVerificationStatus
                    .fromName(kycStatusDTO
                        .userPanCard?.kycDocumentVerificationStatus)

            val idProofStatus: KycDocumentVerificationStatus? =
                if (kycStatusDTO.idProof==null ||
                    activity==null
                ) null
                else KycDocumentVerificationStatus
                    .fromName(kycStatusDTO
                        .idProof?.kycDocumentVerificationStatus)

            // With neither document on record there is nothing to re-upload or wait for, so the
            // row is hidden.
            if (userPanStatus == null && idProofStatus == null) {
                if(binding?.rlReupload!=null){
                    binding?.rlReupload?.visibility=View.GONE
                }

            }else  if (userPanStatus == KycDocumentVerificationStatus.REJECTED ||
                idProofStatus == KycDocumentVerificationStatus.REJECTED
            ) {
                // Rejection outranks pending. A PENDING PAN card with a REJECTED ID proof lands
                // here, and the arrow is shown because tapping this row re-uploads.
                binding?.rlReupload?.visibility = View.VISIBLE
                binding?.ivFailed?.setImageResource(R.drawable.ic_error_red)
                binding?.tvStatusTitle?.text = resolve(
                    requireActivity(),
                    R.string.one_or_more_documents_rejected
                ).replace("\\n", "\n")
                binding?.tvStatusDescription?.text = resolve(
                    requireActivity(),
                    R.string.tap_to_reupload
                ).replace("\\n", "\n")
                if(binding?.ivArrowRight3!=null){
                    binding?.ivArrowRight3?.visibility=View.VISIBLE

                }

            } else if (userPanStatus == KycDocumentVerificationStatus.PENDING ||
                idProofStatus == KycDocumentVerificationStatus.PENDING
            ) {
                // Reached only when no document is rejected and at least one is pending, and the
                // arrow is hidden here. Any other status combination leaves the row as the layout
                // defines it.
                binding?.rlReupload?.visibility = View.VISIBLE
                binding?.ivFailed?.setImageResource(R.drawable.ic_hourglass_empty_yellow)
                binding?.tvStatusTitle?.text = resolve(
                    requireActivity(),
                    R.string.documents_being_verified
                ).replace("\\n", "\n")
                binding?.tvStatusDescription?.text = resolve(
                    requireActivity(),
                    R.string.kyc_wait_for_one_or_more_days
                ).replace("\\n", "\n")
                if(binding?.ivArrowRight3!=null){
                    binding?.ivArrowRight3?.visibility=View.GONE
                }
            }
        }
    }

    /**
     * The with-KYC and without-KYC icons both load the same iconImageUrl from the host activity.
     * The lookups go through view, so this must run after onCreateView has returned.
     */
    private fun updateIcons(mFragment: KYCActivity) {
        AppUtils.loadImageWithFallback(
            activity,
            view?.findViewById<ImageView>(R.id.iv_with_kyc),
            mFragment.iconImageUrl
        )
        AppUtils.loadImageWithFallback(
            activity,
            view?.findViewById<ImageView>(R.id.iv_without_kyc),
            mFragment.iconImageUrl
        )
    }

    // Looks the text up in the app's localized string table first, then falls back to the bundled resource.
    private fun resolve(context: Context?, resId: Int): String {
        // Without a context, or when the application does not implement ScrollStateAware, no
        // lookup happens and an empty string is returned.
        if (context == null) return ""
        val appContext = context.applicationContext
        if (appContext !is ScrollStateAware) return ""
        // The table is keyed by resource entry name, so an entry under the name of tap_to_reupload
        // overrides that text. A missing key falls back to getString.
        return (appContext as PayBoardIndicApplication).languageStrings[appContext.resources.getResourceEntryName(resId)] as String?
            ?: context.resources.getString(resId)
    }
}
