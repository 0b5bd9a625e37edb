package org.jalnefen.inputmethod.payboard.ui.earnings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.money91.R
import com.elrevik.common.models.kyc.KycDocumentVerificationStatus
import com.elrevik.common.models.kyc.UserKycStatusResponse
import com.elrevik.common.utils.LocalizedStringsProvider
import app.ui.binding.FragmentKycStatusBinding
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * Shows the KYC state that the hosting KYCActivity already fetched. It offers a "without KYC"
 * path, a "with KYC" path and a re-upload or pending banner, each driven by the PAN card and ID
 * proof statuses.
 */
class KycStatusFragment : ScreenTrackingFragment() {

    var binding: FragmentKycStatusBinding? = null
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
                if(kycStatus == null) {
                    Toast.makeText(
                        PayBoardIndicApplication.getInstance(),
                        resolve(PayBoardIndicApplication.getInstance(), R.string.something_went_wrong).replace("\\n", "\n"),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity?.finish()
                    return
                }

                // A null canWithdrawWithoutKYC throws here. The catch below then shows the error
                // toast and returns before any click listener is attached.
                if(kycStatus!!.canWithdrawWithoutKYC!!){
                    binding?.rlWithoutKyc?.visibility = View.VISIBLE
                } else {
                    binding?.rlWithoutKyc?.visibility = View.GONE
                }

                // Icons load only after the status checks pass, so a failed lookup leaves the
                // default images in place.
                updateIcons(activity as KYCActivity)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    PayBoardIndicApplication.getInstance(),
                    resolve(PayBoardIndicApplication.getInstance(), R.string.something_went_wrong).replace("\\n", "\n"),
                    Toast.LENGTH_SHORT
                ).show()
                // Returning here skips all listener wiring and the status banner, so the screen
                // stays visible but inert.
                return
            }

            // The "with KYC" entry appears only while at least one of the two documents is
            // missing. Once both exist, the re-upload banner takes over.
            if (kycStatus?.userPanCard == null || kycStatus?.idProof == null) {
                binding?.rlWithKyc?.visibility = View.VISIBLE
            } else {
                binding?.rlWithKyc?.visibility = View.GONE
            }
        }

        binding?.rlWithoutKyc?.setOnClickListener(object : KycActionListener(this) {
            override fun onMyClick1(v: View?) {
                WithOutKycBottomSheet().show(childFragmentManager, "WithOutKycBottomSheet")
            }
        })
        binding?.rlWithKyc?.setOnClickListener(object : KycActionListener(this) {
            override fun onMyClick1(v: View?) {
                // isSubmitKyc comes from KycActionListener. When it is set, the document screen
                // opens directly for a result, without passing the current statuses.
                if (isSubmitKyc) {
                    startActivityForResult(
                        Intent(
                            mFragment?.activity,
                            KYCDocumentActivity::class.java
                        ), KYCDocumentFragment.KYC_REQUEST_CODE
                    )
                } else {
                    // Outside KYCActivity, this opens KYCActivity in "view" mode. The PAN status
                    // read here uses !!, so a missing PAN card throws on click.
                    if (mFragment?.activity !is KYCActivity) {
                        val intent =
                            Intent(PayBoardIndicApplication.getInstance(), KYCActivity::class.java)
                        intent.putExtra(KYCActivity.INTENT_KEY_KYC_ACTION, "view")
                        intent.putExtra(
                            "userpanstatus",
                            kycStatus!!.userPanCard!!.kycDocumentVerificationStatus
                        )
                        intent.putExtra("idproofstatus", kycStatus!!.idProof?.kycDocumentVerificationStatus)
                        startActivity(intent)
                    } else if (mFragment?.activity is KYCActivity) {
                        var intent: Intent
                        val statuspan = kycStatus!!.userPanCard?.kycDocumentVerificationStatus
                        val idprooftatus = kycStatus!!.idProof?.kycDocumentVerificationStatus
                        // A PAN that is already APPROVED, with ID proof PENDING or REJECTED, goes
                        // back to KYCActivity with the approval flag. Any other combination,
                        // including both null, opens the upload screen. equals on a null status
                        // returns false rather than throwing.
                        if ((statuspan.equals(
                                KycDocumentVerificationStatus.APPROVED.name,
                                ignoreCase = true
                            ) && idprooftatus.equals(
                                KycDocumentVerificationStatus.PENDING.name,
                                ignoreCase = true
                            )
                                    || (statuspan.equals(
                                KycDocumentVerificationStatus.APPROVED.name,
                                ignoreCase = true
                            ) && idprooftatus.equals(
                                KycDocumentVerificationStatus.REJECTED.name,
                                ignoreCase = true
                            )))
                        ) {
                            intent = Intent(mFragment?.activity, KYCActivity::class.java)
                            intent.putExtra(KYCActivity.INTENT_KEY_KYC_ACTION, "view")
                            intent.putExtra("userpanstatus", statuspan)
                            intent.putExtra("idproofstatus", idprooftatus)
                            intent.putExtra("isUserPanStatusAlreadyApproved", true)
                            startActivity(intent)
                        } else {
                            val pan =
                                kycStatus!!.userPanCard?.kycDocumentVerificationStatus
                            val idProofStatus =
                                kycStatus!!.idProof?.kycDocumentVerificationStatus
                            intent = Intent(
                                PayBoardIndicApplication.getInstance(),
                                KYCDocumentActivity::class.java
                            )
                            intent.putExtra("userpanstatus", pan)
                            intent.putExtra("idproofstatus", idProofStatus)
                            startActivityForResult(intent, KYCDocumentFragment.KYC_REQUEST_CODE)
                        }
                    }
                }
            }
        })
        // The re-upload click always reopens KYCActivity with both statuses. A null entry is
        // passed as an absent string extra.
        binding?.rlReupload?.setOnClickListener(object : KycActionListener(this) {
            override fun onMyClick1(v: View?) {
                val intent = Intent(PayBoardIndicApplication.getInstance(), KYCActivity::class.java)
                val userPanStatus = kycStatus!!.userPanCard?.kycDocumentVerificationStatus
                val idProofStatus = kycStatus!!.idProof?.kycDocumentVerificationStatus
                intent.putExtra("userpanstatus", userPanStatus)
                intent.putExtra("idproofstatus", idProofStatus)
                startActivity(intent)
            }
        })


        val kycStatusDTO=kycStatus
        // The banner is only configured after a status was loaded from KYCActivity. Otherwise its
        // XML visibility stands.
        if (kycStatusDTO != null && activity != null) {
            // A missing document gives a null status without calling fromName.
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

            // If neither document has a status, no banner is needed.
            if (userPanStatus == null && idProofStatus == null) {
                if(binding?.rlReupload!=null){
                    binding?.rlReupload?.visibility=View.GONE
                }

            }else  if (userPanStatus == KycDocumentVerificationStatus.REJECTED ||
                idProofStatus == KycDocumentVerificationStatus.REJECTED
            ) {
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
     * Both entry tiles use the same icon URL, taken from the host activity.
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
        if (context == null) return ""
        val appContext = context.applicationContext
        if (appContext !is LocalizedStringsProvider) return ""
        return (appContext as PayBoardIndicApplication).localizedStrings[appContext.resources.getResourceEntryName(resId)] as String?
            ?: context.resources.getString(resId)
    }
}
