/*
 * A single click handler serves every tappable view of the registration screen. The integer given
 * at construction picks one branch, and that branch reads the host fragment's binding and flags,
 * updates visibility, and then starts an OTP request, an encrypted OTP verification call, a guest
 * login call, a picker or a web view. Guard flags kept on the fragment (isSubmitting,
 * guestLoginInProgress, credentialRequestPending, lastActionTime) are shared across listener
 * instances so that repeated taps are ignored. Network replies go to AuthResponseCallback or
 * GuestLoginCallback, and results from the pickers come back to the fragment under request codes
 * 128 and 129.
 */
package app.registration

import android.app.Dialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.models.AesKeysModel
import com.elrevik.common.models.EncModel
import com.elrevik.common.models.OTPModel
import com.elrevik.common.models.VerifiedVia
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.checks.AesDecryptor
import app.background.StringResolver
import app.feed.DialogClickListener
import app.ui.binding.FormBinding
import network.RetrofitProvider
import resources.ResourceUtils
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment
import org.jalnefen.inputmethod.payboard.utils.ApiCallbackAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogCloseListener
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.DismissClickListener

// Click listener shared by the views of the registration screen; [action] selects which view's
// handler runs.
class RegistrationClickListener(
    val fragment: AuthenticationWhatsAppFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * Because action is fixed when the listener is built, each instance always runs the same
     * branch. Values 0 through 14 have their own branch, and any other value, including negatives,
     * falls to the else branch. Every branch ends with an explicit return.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {  // next: check the country and number, then request the OTP
                // A detached fragment has no activity, so the tap is dropped without logging or
                // validating.
                if (fragment.getActivity() != null) {
                    PayBoardIndicApplication.logFirebaseEvent("signup_next_btn_mobile_entered")
                    // A negative countryId stops the flow before the number is checked, so a
                    // country must be chosen before validation runs.
                    if (fragment.countryId < 0) {
                        val activity: FragmentActivity? = fragment.getActivity()
                        if (activity != null) {
                            org.jalnefen.inputmethod.payboard.utils.merged.h_2.g0(activity, R.string.please_select_country_first)
                        }
                    } else if (!fragment.isOtpLengthValid()) {
                        fragment.showInvalidPhoneError()
                    } else {
                        // The error on the first field is cleared before the OTP request is made,
                        // and the first message is shown in its place.
                        val binding: FormBinding? = fragment.binding
                        if (binding != null) {
                            binding.firstInputLayout.setErrorEnabled(false)
                            binding.firstMessage.setVisibility(View.VISIBLE)
                        }
                        fragment.binding?.firstPanel?.setVisibility(View.GONE)
                        fragment.binding?.fourthImage?.setVisibility(View.GONE)
                        // The second argument is false here, while the call branch (action 3)
                        // passes true for the same PHONE channel.
                        fragment.requestOtp(VerifiedVia.PHONE, false)
                    }
                }
                return
            }

            1 -> {
                PayBoardIndicApplication.logFirebaseEvent("login_via_wa_clicked_international")
                // Logs the international WhatsApp event and hands control to the fragment, passing
                // true.
                fragment.onWhatsAppLoginClicked(true)
                return
            }

            2 -> {  // resend: confirm the number in a dialog
                // This gate is shared with action 3. For example, with attemptCount 2 and
                // maxAttempts 3 the dialog opens, but at 3 and 3 the max-attempts alert is shown
                // instead.
                if (fragment.attemptCount < fragment.maxAttempts) {
                    // The number shown for confirmation is the one stored in UserPrefs, not the
                    // current text of an input field.
                    val savedMobileNumber: String = UserPrefs.getMobileNumber(fragment.requireActivity())
                    val activity: FragmentActivity? = fragment.getActivity()
                    // Two separate handler instances are created: one goes to the SMS row, and the
                    // other goes to the inner layout through DismissClickListener.
                    val smsHandler = RegistrationClickHandler(fragment)
                    val confirmHandler = RegistrationClickHandler(fragment)
                    // This throws if the fragment has no activity, because the activity is not
                    // null-checked in this branch.
                    val dialog = Dialog(activity!!)
                    dialog.requestWindowFeature(1)
                    dialog.setContentView(R.layout.dialog_otp_confirmation)
                    dialog.getWindow()!!.setLayout(-1, -2)
                    dialog.getWindow()!!.getDecorView().setBackgroundResource(android.R.color.transparent)
                    // The dialog is shown before its views are looked up. The content view is
                    // already set at this point, so each findViewById result is forced non-null
                    // with !!, and a layout missing any of these ids would crash here.
                    dialog.show()
                    val titleView: TextView = dialog.findViewById(R.id.tv_title)!!
                    val mobileNumberView: TextView = dialog.findViewById(R.id.tv_mobile_number)!!
                    val innerLayout: View = dialog.findViewById(R.id.cl_inner1)!!
                    val smsLayout: LinearLayout = dialog.findViewById(R.id.ll_sms)!!
                    val dismissLayout: LinearLayout = dialog.findViewById(R.id.ll_dismiss)!!
                    // The resend_code resource is parsed as HTML and then flattened with toString,
                    // so any markup tags are dropped and only plain text reaches the title.
                    titleView.setText(Html.fromHtml(ResourceUtils.getString(R.string.resend_code, activity)).toString())
                    mobileNumberView.setText(savedMobileNumber)
                    innerLayout.setOnClickListener(DismissClickListener(confirmHandler, dialog))
                    // The SMS row passes 3 to DialogClickListener, and the close row passes 9 to
                    // DialogCloseListener; both receive the dialog so they can dismiss it.
                    smsLayout.setOnClickListener(DialogClickListener(3, smsHandler, dialog))
                    dismissLayout.setOnClickListener(DialogCloseListener(dialog, 9))
                } else {
                    // When the limit is reached, no request is sent and only an alert is shown.
                    DialogUtils.showAlertDialog(
                        fragment.getActivity(),
                        ResourceUtils.getString(R.string.alert_message, fragment.requireActivity()),
                        ResourceUtils.getString(R.string.max_attempts_done, fragment.requireActivity())
                    )
                }
                return
            }

            3 -> {  // get the OTP by call
                if (fragment.attemptCount < fragment.maxAttempts) {
                    // The OTP request is sent first, and then the two hint texts are hidden so
                    // they cannot be tapped again while the call is pending.
                    fragment.requestOtp(VerifiedVia.PHONE, true)
                    PayBoardIndicApplication.logFirebaseEvent("GET_OTP_ON_CALL_CLICK")
                    fragment.binding?.eighthText?.setVisibility(View.GONE)
                    fragment.binding?.thirdText?.setVisibility(View.GONE)
                } else {
                    DialogUtils.showAlertDialog(
                        fragment.getActivity(),
                        ResourceUtils.getString(R.string.alert_message, fragment.requireActivity()),
                        ResourceUtils.getString(R.string.max_attempts_done, fragment.requireActivity())
                    )
                }
                return
            }

            4 -> {
                val intentTAndC: Intent =
                    Intent(fragment.getActivity(), TermsConditionsWebViewActivity::class.java)
                // An existing terms screen in the task is reused rather than stacked.
                intentTAndC.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Actions 4 and 5 build the same intent, so both open the web view with the
                // privacy_policy extra set to true.
                intentTAndC.putExtra("privacy_policy", true)
                fragment.startActivity(intentTAndC)
                return
            }

            5 -> {
                val intentPrivacyPolicy: Intent =
                    Intent(fragment.getActivity(), TermsConditionsWebViewActivity::class.java)
                // This uses the same flag as action 4, so an open terms screen is brought forward
                // instead of a new one being stacked.
                intentPrivacyPolicy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intentPrivacyPolicy.putExtra("privacy_policy", true)
                fragment.startActivity(intentPrivacyPolicy)
                return
            }

            6 -> {  // submit: validate the form, then send the encrypted OTP for verification
                // The same length check as action 0 runs first. A failure shows the invalid-phone
                // error and stops before any other field is read.
                if (!fragment.isOtpLengthValid()) {
                    fragment.showInvalidPhoneError()
                } else {
                    val mobileNumber: String =
                        fragment.binding?.thirdInputText?.getText().toString().trim()
                    val email: String =
                        fragment.binding?.firstInputText?.getText().toString().trim()
                    // When the third and first fields hold the same text, the submission stops and
                    // an error is shown on the third field's layout.
                    if (mobileNumber == email) {
                        val binding: FormBinding? = fragment.binding
                        if (binding != null) {
                            val phoneLayout: TextInputLayout = binding.thirdInputLayout
                            phoneLayout.setErrorEnabled(true)
                            binding.thirdInputText.setVisibility(View.VISIBLE)
                            val activity: FragmentActivity = fragment.requireActivity()
                            var errorText: String = ""
                            val applicationContext: Context? = activity.getApplicationContext()
                            // The localized string is looked up only when the application context
                            // implements ScrollStateAware. If the lookup returns null, the app
                            // resource is used instead.
                            if (applicationContext is ScrollStateAware) {
                                errorText = StringResolver.resolve(
                                    applicationContext, R.string.invalid_refer_number,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: activity.getResources().getString(R.string.invalid_refer_number)
                            }
                            // Literal backslash-n pairs in the resolved text become real line
                            // breaks before the text is shown as the error.
                            errorText = errorText.replace("\\n", "\n")
                            phoneLayout.setError(errorText)
                        }
                    } else {
                        val minOtpLength: Int = fragment.binding?.secondInputText?.getText()
                            .toString().length
                        UserPrefs.getInstance()
                        // The length of the entered OTP is compared with LAST_SAVE_OTP_LENGTH from
                        // the pay_board_user_data preferences, which defaults to 4. For example,
                        // with 6 stored, an entry of "1234" gives 4 < 6 and shows the invalid-OTP
                        // error.
                        if (minOtpLength < fragment.getActivity()!!.getSharedPreferences(
                                "pay_board_user_data", Context.MODE_PRIVATE
                            ).getInt("LAST_SAVE_OTP_LENGTH", 4)
                        ) {
                            fragment.showInvalidOtpError()
                        } else if (!fragment.binding?.checkBox!!.isChecked()) {
                            DialogUtils.showAlertDialog(
                                fragment.requireActivity(),
                                ResourceUtils.getString(R.string.error, fragment.requireActivity()),
                                ResourceUtils.getString(R.string.please_accept_t_n_c, fragment.requireActivity())
                            )
                        } else if (fragment.getActivity() != null && !fragment.isSubmitting) {
                            // The flag is raised before the network check. The no-network branch
                            // clears it again so the user can retry.
                            fragment.isSubmitting = true
                            if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                                fragment.binding?.fifthText?.setVisibility(View.GONE)
                                fragment.binding?.secondProgress?.setVisibility(View.VISIBLE)
                                AppUtils.hideKeyboard(fragment.getActivity())
                                val otpDatum: OTPModel = OTPModel()
                                // The OTP is sent untrimmed, while the phone number comes from
                                // UserPrefs rather than from any field.
                                otpDatum.setOtp(fragment.binding?.secondInputText?.getText().toString())
                                otpDatum.setPhoneNumber(
                                    UserPrefs.getMobileNumber(fragment.requireActivity())
                                )
                                val deviceActivity: FragmentActivity? = fragment.getActivity()
                                // The device id is the secure ANDROID_ID setting. If the activity
                                // has gone, an empty string is used.
                                otpDatum.setDeviceId(
                                    if (deviceActivity != null) Settings.Secure.getString(
                                        deviceActivity.getContentResolver(),
                                        "android_id"
                                    ) else ""
                                )
                                val visible: Boolean =
                                    fragment.binding?.thirdInputText?.getVisibility() == View.VISIBLE
                                // A referral code is added only when the third field is both
                                // visible and non-empty. Otherwise the model carries no referral
                                // code.
                                if (visible) {
                                    if (!TextUtils.isEmpty(
                                            fragment.binding?.thirdInputText?.getText().toString()
                                        )
                                    ) {
                                        otpDatum.setReferralCode(
                                            fragment.binding?.thirdInputText?.getText().toString()
                                        )
                                    }
                                }
                                // The request is sent as a single encrypted blob: the model is
                                // serialized to JSON, encrypted with the key, IV and cipher name
                                // stored in UserPrefs, and wrapped in EncModel.
                                val inString: String = Gson().toJson(otpDatum, OTPModel::class.java)
                                // AES keys must be saved before submission, because a missing
                                // model throws here.
                                val aesModel: AesKeysModel = UserPrefs.getAesKeysModel(fragment.requireActivity())!!
                                val plainStr: String? =
                                    AesDecryptor.encrypt(
                                        aesModel.getAES_KEY(),
                                        aesModel.getINIT_VECTOR(),
                                        aesModel.getCIPHER(), inString
                                    )
                                val enc: EncModel = EncModel(plainStr!!)
                                // The verification request uses a Retrofit instance built with a
                                // timeout argument of 20, and it is enqueued so the reply arrives
                                // on AuthResponseCallback.
                                RetrofitProvider.getRetrofitWithTimeout(
                                    fragment.getActivity(), 20L
                                ).create(PayBoardApi::class.java).verifyOtpEnc(
                                    enc
                                ).enqueue(AuthResponseCallback(fragment))
                            } else {
                                fragment.isSubmitting = false
                                DialogUtils.showNoInternetDialog(fragment.getActivity())
                            }
                        }
                    }
                }
                return
            }

            7 -> {  // close button
                if (fragment.getActivity() != null) {
                    PayBoardIndicApplication.logFirebaseEvent("login_sheet_cross_pressed")
                    // The close button is routed through the activity's back handling instead of
                    // removing the fragment directly.
                    fragment.getActivity()?.onBackPressed()
                }
                return
            }

            8 -> {  // continue as guest
                // The guestLoginInProgress flag is set before the request and is never cleared in
                // this method, so later taps do nothing while it stays true.
                if (fragment.getActivity() != null && !fragment.guestLoginInProgress) {
                    PayBoardIndicApplication.logFirebaseEvent("login_as_guest_click")
                    fragment.guestLoginInProgress = true
                    // The close button is made visible and fourthText is hidden before the guest
                    // user is fetched.
                    fragment.closeButton?.setVisibility(View.VISIBLE)
                    fragment.binding?.fourthText?.setVisibility(View.GONE)
                    val activity: FragmentActivity? = fragment.getActivity()
                    val callback: GuestLoginCallback = GuestLoginCallback(fragment, 1)
                    if (activity != null) {
                        // The guest fetch runs only when the activity is still present. In that
                        // case the flag has still been set even though nothing was sent.
                        RetrofitProvider.getRetrofit(activity)
                            .create(PayBoardApi::class.java).fetchGuestUser()
                            .enqueue(ApiCallbackAdapter(callback, 2))
                    }
                }
                return
            }

            9 -> {
                if (fragment.getActivity() != null) {
                    // Resets the fragment to its initial screen, but only while it is attached.
                    fragment.initScreen()
                }
                return
            }

            10 -> {  // focus the number field and offer the phone number hint picker
                fragment.binding?.firstInputText?.requestFocus()
                val email: String = fragment.binding?.firstInputText?.getText().toString()
                // The hint picker opens only when the first field is empty and no earlier picker
                // request is still pending.
                if (TextUtils.isEmpty(email) && !fragment.credentialRequestPending) {
                    fragment.otpListener?.hideKeyboard()
                    val hintPickerConfig: CredentialPickerConfig =
                        CredentialPickerConfig.Builder().setShowCancelButton(true).build()
                    val hintRequest: HintRequest = HintRequest.Builder()
                        .setHintPickerConfig(hintPickerConfig)
                        .setPhoneNumberIdentifierSupported(true).build()
                    // Without a GoogleApiClient no picker can be built, so the keyboard hide is
                    // scheduled instead.
                    val googleApiClient = fragment.googleApiClient
                    if (googleApiClient != null) {
                        val pendingIntent: PendingIntent =
                            Auth.CredentialsApi.getHintPickerIntent(
                                googleApiClient,
                                hintRequest
                            )
                        try {
                            // The result returns to the fragment under request code 129. The
                            // pending flag is set only after the launch succeeds.
                            fragment.startIntentSenderForResult(
                                pendingIntent.getIntentSender(),
                                129, null, 0, 0, 0, null
                            )
                            fragment.credentialRequestPending = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            fragment.credentialRequestPending = false
                            fragment.otpListener?.scheduleHide()
                        }
                    } else {
                        fragment.otpListener?.scheduleHide()
                    }
                }
                return
            }

            11 -> {  // country picker
                if (fragment.getActivity() != null) {
                    val list = PayBoardIndicApplication.countryList
                    // This throws if the shared list is null. An empty list triggers a fetch
                    // instead of opening the picker.
                    if (list!!.isEmpty()) {
                        fragment.fetchCountryDetails()
                    } else if (System.currentTimeMillis() - fragment.lastActionTime > 1000L) {
                        // With a single country there is nothing to choose from, so no picker is
                        // shown, but the timestamp is still updated.
                        if (list.size > 1) {
                            val selectedCountryCode: Int = fragment.countryId
                            val countryPicker: CountryPickerDialog = CountryPickerDialog()
                            val bundle = Bundle()
                            // The picker receives the full list, the current countryId to mark as
                            // selected, and a flag stating that the list is not for language
                            // selection.
                            bundle.putSerializable("COUNTRY_LIST", list)
                            bundle.putInt("SELECTED_COUNTRY_CODE", selectedCountryCode)
                            bundle.putBoolean("LIST_FOR_LANGUAGE", false)
                            countryPicker.setArguments(bundle)
                            countryPicker.show(fragment.requireActivity().getSupportFragmentManager(), "countryList")
                        }
                        fragment.lastActionTime = System.currentTimeMillis()
                    }
                }
                return
            }

            12 -> {
                val phoneLayout: TextInputLayout? = fragment.binding?.thirdInputLayout
                if (phoneLayout != null) {
                    // The error on the third field is cleared both as a state and as text before
                    // the fragment moves to the OTP step.
                    phoneLayout.setErrorEnabled(false)
                    phoneLayout.setError(null)
                }
                fragment.showOtpStep(true)
                return
            }

            13 -> {
                fragment.binding?.firstInputText?.requestFocus()
                // Focuses the first field and lets the OTP listener schedule the keyboard hide.
                fragment.otpListener?.scheduleHide()
                return
            }

            14 -> {  // pick the referrer from the contacts
                try {
                    // This picks one phone entry from the contacts, and the result returns to the
                    // fragment under request code 128.
                    val intent = Intent("android.intent.action.PICK")
                    intent.setType("vnd.android.cursor.dir/phone_v2")
                    fragment.startActivityForResult(intent, 128)
                    PayBoardIndicApplication.logFirebaseEvent("pick_referer_contact")
                } catch (e: ActivityNotFoundException) {
                    val activity: FragmentActivity? = fragment.getActivity()
                    var message: String = ""
                    val localeActivity: FragmentActivity? = fragment.getActivity()
                    if (localeActivity != null) {
                        val applicationContext: Context? = localeActivity.getApplicationContext()
                        if (applicationContext is ScrollStateAware) {
                            message = StringResolver.resolve(
                                applicationContext, R.string.no_app_to_handle_this,
                                (applicationContext as PayBoardIndicApplication).languageStrings
                            ) as String?
                                ?: localeActivity.getResources().getString(R.string.no_app_to_handle_this)
                        }
                        message = message.replace("\\n", "\n")
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
                return
            }

            else -> {  // terms, if the network is available
                // Unlike actions 4 and 5, this branch checks the network first and adds no
                // privacy_policy extra.
                if (fragment.getActivity() != null) {
                    if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                        val intent = Intent(
                            fragment.getActivity(),
                            TermsConditionsWebViewActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(intent)
                    } else {
                        DialogUtils.showNoInternetDialog(fragment.getActivity())
                    }
                }
                return
            }
        }
    }
}
