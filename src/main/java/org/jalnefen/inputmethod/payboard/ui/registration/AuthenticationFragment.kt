/*
 * Runs the sign-in screen, which offers three paths. The user can type a ten-digit mobile number
 * and confirm it with an OTP, sign in with a Truecaller profile, or continue as a guest. A
 * language can also be picked, and a refer code can come from a deep link or a contact.
 * onViewCreated wires up Truecaller, reads the deep link or install referrer, and after a delay
 * runs initObject and then fetchGuestUserData. That call loads the language list and then
 * resetAndFetchData picks the number-entry stage or the OTP stage. Ten valid digits go through
 * authenticateApiCall to submitPhoneNumber; a full OTP goes through verifyOtp, and both end in
 * broadcastGuestLogin. Flags shared across callbacks, such as truecallerLastRequest, retryCount,
 * isShowingRetryDialog and lastRequestInProgress, stop duplicate requests and dialogs.
 */
package org.jalnefen.inputmethod.payboard.ui.registration

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.installreferrer.api.InstallReferrerClient
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import org.jalnefen.inputmethod.payboard.utils.LocalDB

import com.garrolix.base.custom_view.TextInputEditTextLocalized
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.DeepLinkModel
import com.elrevik.common.models.Language
import com.elrevik.common.models.PlayInstallReferrerModelCustom
import com.elrevik.common.models.UserVerifiedViaTCDTO
import com.elrevik.common.models.VerifiedVia
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TrueSDK
import com.truecaller.android.sdk.TrueSdkScope

import java.util.ArrayList
import java.util.Locale

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import app.receiver.SmsBroadcastReceiver
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity
import org.jalnefen.inputmethod.payboard.ui.language.LanguageAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.ReferCodeCallback
import org.jalnefen.inputmethod.payboard.utils.StatusListener
import com.android.installreferrer.api.InstallReferrerStateListener
import com.elrevik.common.models.AuthenticationModel
import com.elrevik.common.models.AuthenticationResponseModel
import com.elrevik.common.models.GuestUserDataModel
import com.elrevik.common.models.LanguagesResponseModel
import com.elrevik.common.models.OTPModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import com.elrevik.common.utils.UserPrefs
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response




import resources.ResourceUtils

/**
 * Implements the GoogleApiClient callbacks only so it can be passed to the credentials client
 * built in initObject; the three callback bodies are empty.
 */
class AuthenticationFragment : ScreenTrackingFragment(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set by editNumber just before it clears the number field, so mobileNumberTextWatcher ignores
     * that one change; the watcher resets it to false on the change it skips.
     */
    private var toSkipNumberChangeListener = false
    /**
     * Cancelled in onDestroy, editNumber, broadcastGuestLogin and after a successful OTP check;
     * every use is null-safe.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Filled by installReferrerListener once the Play referrer is read, and sent with every
     * submitPhoneNumber call; it stays null if the referrer has not arrived or a deep link skipped
     * the lookup.
     */
    var playInstallReferrerModelCustom: PlayInstallReferrerModelCustom? = null
    var isShowingRetryDialog = false
    private var isMobileHintRequested = false
    /**
     * Built in onViewCreated only when no usable deep link is present; installReferrerListener
     * reads from it and then ends the connection.
     */
    private var referrerClient: InstallReferrerClient? = null
    /**
     * Read once from the host activity's intent extra "DEEP_LINK_MODEL" in onViewCreated, then
     * passed on to AppUtils.openNextScreen.
     */
    private var deepLinkModel: DeepLinkModel? = null
    /**
     * In-flight guard for the authenticate request. authenticateApiCall sets it and refuses to run
     * again while it is true. It is cleared by both submitPhoneNumber callbacks, by a no-network
     * early exit, by editNumber and by a confirmed resend.
     */
    private var truecallerLastRequest = false
    private var rlProgressBar: RelativeLayout? = null
    private var rlRetry: RelativeLayout? = null
    private var btnRetry: Button? = null
    private var tvErrorMessageRetryLayout: TextView? = null
    /**
     * Filled by languageListCallback from the server; setupLanguage builds a new adapter over it
     * each time it runs.
     */
    private var languageList = ArrayList<Language>()
    private var languageAdapter: LanguageAdapter? = null
    private var languageSheetDialog: BottomSheetDialog? = null
    private var languageRecyclerView: RecyclerView? = null
    /**
     * Built with enableAutoManage in initObject and released in onPause; requestPhoneNumberHint
     * does nothing while it is null.
     */
    private var mCredentialsApiClient: GoogleApiClient? = null
    /**
     * Created in initObject around the number field, so calls made before that use the null-safe
     * form and do nothing.
     */
    private var focusControl: FocusControl? = null
    private var isFetchingGuestUserData = true
    /**
     * Stops a second hint picker from opening; it is cleared when result 129 arrives or when
     * launching the picker throws.
     */
    private var lastRequestInProgress = false
    /**
     * Refer code taken from the deep link; resetAndFetchData, fillReferCode and
     * makeNumberFieldEditable write it into the refer code field, and broadcastGuestLogin passes
     * it to the next screen.
     */
    var referrerCode: String? = null
    private var rlGuestLogin: RelativeLayout? = null
    private var ivClose: ImageView? = null
    private var progressBarGuestLogin: ProgressBar? = null
    private var btnTrueCallerUpper: TextView? = null
    private var flOrline: FrameLayout? = null
    /**
     * Counts OTP sends the server accepted (it is incremented only on the phone path of
     * submitPhoneNumber). Once it reaches MAX_TRY, both authenticateApiCall and the resend link
     * show the max-attempts alert instead of sending.
     */
    private var retryCount = 0
    private var smsRetrieverClient: SmsRetrieverClient? = null
    /**
     * With 5, the sixth attempt at sending a number is refused: after five accepted sends
     * retryCount is 5, and 5 >= 5 blocks it.
     */
    private val MAX_TRY = 5
    private val INSTALL_REFERRER_TAG = "install_referrer"

    init {
        // Display names of the supported languages
        val languageNames = ArrayList<String>()
        languageNames.add("English")
        languageNames.add("\u09ac\u09be\u0982\u09b2\u09be")
        languageNames.add("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0")
        languageNames.add("\u0939\u093f\u0902\u0926\u0940")
        languageNames.add("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1")
        languageNames.add("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")
        languageNames.add("\u092e\u0930\u093e\u0920\u0940")
        languageNames.add("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40")
        languageNames.add("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd")
        languageNames.add("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")
        languageNames.add("\u0627\u0631\u062f\u0648")
    }

    /**
     * Passed to TrueSdkScope in onViewCreated, so it receives the result of every getUserProfile
     * call made by requestTrueCallerProfile.
     */
    private val sdkCallback: ITrueCallback = object : ITrueCallback {
        // The signed Truecaller profile replaces the OTP step: its payload, nonce, signature and
        // algorithm travel with the number so the server can check them.
        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            isFetchingGuestUserData = true
            PayBoardIndicApplication.logEvent("truecaller_login_success")
            if (activity != null) {
                // Without a network the profile is dropped and only the no-internet dialog
                // appears; the user has to start the Truecaller flow again.
                if (AppUtils.isNetworkAvailable(activity)) {
                    val userVerifiedViaTCDTO = UserVerifiedViaTCDTO()
                    userVerifiedViaTCDTO.payload = trueProfile.payload
                    userVerifiedViaTCDTO.requestNonce = trueProfile.requestNonce
                    userVerifiedViaTCDTO.signature = trueProfile.signature
                    userVerifiedViaTCDTO.signatureAlgorithm = trueProfile.signatureAlgorithm
                    rlProgressBar?.visibility = View.VISIBLE
                    // Uses the profile's own number and country code instead of the typed field,
                    // with VerifiedVia.TRUE_CALLER, so submitPhoneNumber's response marks the user
                    // verified and moves on without showing the OTP stage.
                    submitPhoneNumber(
                        trueProfile.phoneNumber,
                        trueProfile.countryCode,
                        VerifiedVia.TRUE_CALLER,
                        userVerifiedViaTCDTO
                    )
                } else {
                    DialogUtils.showNoInternetDialog(activity)
                }
            }
        }

        // Turns each known Truecaller error type into a toast and, for every type except 1, an
        // analytics event. Types not listed below, such as 6, produce no message at all.
        override fun onFailureProfileShared(trueError: TrueError) {
            if (activity == null) {
                return
            }
            isFetchingGuestUserData = true
            // Type 1 shows the network-failure toast only, with no event logged.
            if (trueError.errorType == 1) {
                Toast.makeText(activity!!, ResourceUtils.getString(activity!!, com.money91.R.string.network_failure), Toast.LENGTH_SHORT).show()
            } else if (trueError.errorType == 2) {
                Toast.makeText(activity!!, ResourceUtils.getString(activity!!, com.money91.R.string.user_press_back), Toast.LENGTH_SHORT).show()
                PayBoardIndicApplication.logEvent("truecaller_failed_user_presses_back")
            } else if (trueError.errorType == 3) {
                Toast.makeText(activity!!, ResourceUtils.getString(activity!!, com.money91.R.string.incorrect_partner_key), Toast.LENGTH_SHORT).show()
                PayBoardIndicApplication.logEvent("truecaller_failed_incorrect_partner_key")
            } else if (trueError.errorType == 4 || trueError.errorType == 10) {
                Toast.makeText(activity!!, ResourceUtils.getString(activity!!, com.money91.R.string.user_not_verified_on_truecaller), Toast.LENGTH_SHORT).show()
                PayBoardIndicApplication.logEvent("truecaller_failed_user_not_verified")
            } else if (trueError.errorType == 5) {
                Toast.makeText(activity!!, ResourceUtils.getString(activity!!, com.money91.R.string.truecaller_app_internal_error), Toast.LENGTH_SHORT).show()
                PayBoardIndicApplication.logEvent("truecaller_failed_app_internal_error")
            } else if (trueError.errorType == 13) {
                Toast.makeText(activity!!, ResourceUtils.getString(activity!!, com.money91.R.string.user_pressed_back_while_verification_process), Toast.LENGTH_SHORT).show()
                PayBoardIndicApplication.logEvent("truecaller_failed_user_press_back_while_verification")
            } else if (trueError.errorType == 14) {
                Toast.makeText(activity!!, ResourceUtils.getString(activity!!, com.money91.R.string.user_skip_another_number), Toast.LENGTH_SHORT).show()
                PayBoardIndicApplication.logEvent("truecaller_failed_user_press_skip")
            }
        }

        // Only logs and sets the flag; nothing on this screen starts a separate verification step
        // here.
        override fun onVerificationRequired() {
            Log.d("trueCaller", "onVerificationRequired ")
            isFetchingGuestUserData = true
        }
    }

    /**
     * The deep link's rCode wins over its refererId. With an rCode the code is stored in
     * referrerCode and written into the field at once. With only a refererId, the id is handed to
     * AppUtils.fetchReferCode. A model with neither does nothing.
     */
    fun fillReferCodeFromDeepLink() {
        if (deepLinkModel != null && !TextUtils.isEmpty(
                deepLinkModel!!.rCode
            )
        ) {
            referrerCode = deepLinkModel!!.rCode
            fillReferCode()
        } else if (deepLinkModel != null && !TextUtils.isEmpty(
                deepLinkModel!!.refererId
            )
        ) {
            activity!!
            // The callback given here only checks that the fragment is still attached.
            AppUtils.fetchReferCode(deepLinkModel!!.refererId, object : ReferCodeCallback {
                override fun onComplete() {
                    if (activity == null) {
                        return
                    }
                }
            })
        }
    }

    /**
     * Writes referrerCode into the refer code field only when the fragment is attached, the view
     * exists and the field is visible. A hidden field, as when a refer code was already applied,
     * is left alone.
     */
    fun fillReferCode() {
        if (activity == null) {
            return
        }
        if (view?.findViewById<View>(R.id.et_refer_code) == null) {
            return
        }
        val editText = requireView().findViewById<TextInputEditTextLocalized>(R.id.et_refer_code)!!
        if (editText.visibility == View.VISIBLE) {
            PayBoardIndicApplication.logEvent("REFER_CODE_AUTO_FILL")
            editText.setText(referrerCode)
        }
    }

    private var smsBrReceiver: SmsBroadcastReceiver? = null
    /**
     * Registered in onStart for SmsBroadcastReceiver.OTP_RECEIVED_ACTION with
     * RECEIVER_NOT_EXPORTED, so only broadcasts from inside the app reach it. It puts the "otp"
     * extra into the OTP field.
     */
    private var otpSmsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (context == null) {
                return
            }
            // A broadcast that arrives while the view is gone is ignored.
            if (view?.findViewById<TextInputEditTextLocalized>(R.id.et_otp) == null) {
                return
            }
            val extras = intent.extras
            val otp = extras!!.getString("otp")
            // An empty or missing "otp" value leaves the field as it was.
            if (TextUtils.isEmpty(otp)) {
                return
            }
            // Setting the text fires otpTextWatcher, which can submit the OTP on its own when the
            // length matches and no refer code field is shown.
            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_otp)!!.setText(otp)
        }
    }

    /**
     * Handles two results. Code 129 comes from the phone-number hint picker started by
     * requestPhoneNumberHint. Code 128 comes from the contact picker started by
     * pickReferrerContact.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity == null) {
            return
        }
        if (requestCode == 129) {
            // Cleared whatever the result, so the hint icon can open the picker again.
            lastRequestInProgress = false
            if (resultCode == Activity.RESULT_OK) {
                val credential = data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)!!
                var phone = credential.id
                // Strips the country prefix and one leading zero. For example, "+919876543210"
                // becomes "9876543210", and "09876543210" also becomes "9876543210".
                phone = phone.replace("+91", "")
                if (phone.startsWith("0")) {
                    phone = phone.substring(1, phone.length)
                }
                // Putting ten digits in the field fires mobileNumberTextWatcher, which validates
                // them and, if valid, sends the number at once.
                requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!.setText(
                    phone
                )
            } else {
                // A cancelled or failed picker falls back to typing: the number field takes focus
                // and the keyboard opens after FocusControl's delay.
                requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!
                    .requestFocus()
                focusControl?.showKeyboardDelayed()
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 128) {
            // The contact's value from AppUtils3.getPhoneFromContact becomes the refer code; an
            // empty value leaves the field unchanged.
            val email = AppUtils3.getPhoneFromContact(activity, data)
            if (TextUtils.isEmpty(email)) {
                return
            }
            val et_refer_code =
                requireView().findViewById<TextInputEditTextLocalized>(R.id.et_refer_code)!!
            et_refer_code.setText(email)
        }
    }

    override fun onConnected(bundle: Bundle?) {}
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only flOrline and btnTrueCallerUpper are bound here, because onViewCreated changes their
        // visibility before initObject binds the other views.
        val view: View? = inflater.inflate(R.layout.fragment_authentication_new, container, false)
        flOrline = view?.findViewById(R.id.flOrline)
        btnTrueCallerUpper = view?.findViewById(R.id.btnTrueCallerUpper)
        return view
    }

    /**
     * Stops any running countdown so it cannot tick after the fragment is gone; an exception while
     * cancelling is only printed.
     */
    override fun onDestroy() {
        try {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                countDownTimer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Hides the keyboard while the number field still exists; FocusControl acts only if that field
     * holds focus.
     */
    override fun onDestroyView() {
        if (activity != null) {
            if (focusControl != null) {
                focusControl!!.hideKeyboard()
            }
        }
        super.onDestroyView()
    }

    /**
     * Undoes the enableAutoManage binding from initObject and disconnects. The field stays
     * non-null afterwards, so requestPhoneNumberHint's null check still passes.
     */
    override fun onPause() {
        super.onPause()
        if (mCredentialsApiClient == null) return
        mCredentialsApiClient!!.stopAutoManage(activity!!)
        mCredentialsApiClient!!.disconnect()
    }

    /**
     * Registers the two SMS receivers and starts the SMS Retriever on every start; onStop undoes
     * both registrations. Any exception is printed, and the screen then works without automatic
     * OTP filling.
     */
    override fun onStart() {
        super.onStart()
        if (activity == null) {
            return
        }
        try {
            smsRetrieverClient = SmsRetriever.getClient(activity!!)
            // onStop sets smsBrReceiver to null, so each start registers a fresh receiver object.
            if (smsBrReceiver == null) {
                smsBrReceiver = SmsBroadcastReceiver()
            }
            val smsFilter = IntentFilter()
            smsFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Priority 999 puts this receiver high in the order for the retriever broadcast.
            smsFilter.priority = 999
            // SmsBrReceiver is registered with "com.google.android.gms.auth.api.phone.permission.SEND", so only senders
            // holding that permission can deliver SMS_RETRIEVED_ACTION to it.
            activity!!.registerReceiver(smsBrReceiver, smsFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED)
            // This second receiver gets the OTP from the app-internal OTP_RECEIVED_ACTION
            // broadcast and fills the field.
            activity!!.registerReceiver(otpSmsReceiver, IntentFilter(SmsBroadcastReceiver.OTP_RECEIVED_ACTION), Context.RECEIVER_NOT_EXPORTED)
            // The retriever task's success and failure listeners are empty, so a failed start is
            // ignored.
            val task = smsRetrieverClient?.startSmsRetriever()
            task?.addOnSuccessListener { }
            task?.addOnFailureListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the screen's data and is also the retry button's action. When hosted in
     * AuthenticationActivity it loads the language list first, and languageListCallback then runs
     * resetAndFetchData. In any other host it goes straight to resetAndFetchData without
     * languages, whose picker initObject hides there.
     */
    private fun fetchGuestUserData() {
        if (activity == null) {
            return
        }
        // Any earlier error layout is hidden before the new attempt.
        rlRetry?.visibility = View.GONE
        if (activity is AuthenticationActivity) {
            rlProgressBar?.visibility = View.VISIBLE
            if (activity != null) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    rlProgressBar?.visibility = View.VISIBLE
                    ApiClient.getClient(activity).create(
                        ApiService::class.java
                    ).getLanguageList().enqueue(languageListCallback)
                } else {
                    // Without a network the retry layout shows the no-internet text with its retry
                    // button (isNetworkError true).
                    showRetry(
                        ResourceUtils.getString(activity!!, com.money91.R.string.no_internet_message),
                        true
                    )
                }
            }
        } else {
            resetAndFetchData()
        }
    }

    /**
     * Chooses the stage from the saved mobile number. A saved number means an OTP was already
     * requested, so the number is locked, the OTP field is shown and every other sign-in option is
     * hidden. With no saved number the number-entry stage shows. Last it attaches the text
     * watchers and the resend link.
     */
    private fun resetAndFetchData() {
        if (activity == null) {
            return
        }
        if (view?.findViewById<View>(R.id.text_enter_number) == null) {
            return
        }
        resetEnterNumberHint()
        val countDownText = requireView().findViewById<TextView>(R.id.timerText)!!
        countDownText.visibility = View.GONE
        // LocalDB's saved number is written by submitPhoneNumber when the server accepts a number,
        // so it survives leaving and reopening this screen.
        val savedPhone = LocalDB.getInstance().getMobileNumber(PayBoardIndicApplication.getInstance())
        if (!TextUtils.isEmpty(savedPhone)) {
            // This text is set before the watchers are reattached below, so on the first run it
            // does not trigger a new authenticate request.
            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!
                .setText(savedPhone)
            makeNumberFieldEditable(false)
            flOrline?.visibility = View.GONE
            btnTrueCallerUpper?.visibility = View.GONE
            requireView().findViewById<TextViewLocalized>(R.id.btnTrueCaller)!!.visibility = View.GONE
            rlGuestLogin?.visibility = View.GONE
            requireView().findViewById<TextViewLocalized>(R.id.tvOr)!!.visibility = View.GONE
            requireView().findViewById<View>(R.id.viewLeftLine)!!.visibility = View.GONE
            requireView().findViewById<View>(R.id.viewRightLine)!!.visibility = View.GONE
            requireView().findViewById<Group>(R.id.group_otp_submit_btn)!!.visibility = View.VISIBLE
            requireView().findViewById<TextViewLocalized>(R.id.text_otp)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.timerText)!!.visibility = View.GONE
            // The refer code row is offered only while no refer code has been applied; any known
            // referrerCode is filled in on the next pass of the message queue.
            if (!LocalDB.getInstance().isReferCodeApplied(PayBoardIndicApplication.getInstance())) {
                requireView().findViewById<Group>(R.id.group_refer_code)!!.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(
                        referrerCode
                    )
                ) {
                    requireView().findViewById<TextInputEditTextLocalized>(R.id.et_refer_code)!!
                        .post(Runnable {
                            // The posted task can run after the fragment is detached, so it checks
                            // again before touching the view.
                            if (activity == null) {
                                return@Runnable
                            }
                            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_refer_code)!!
                                .setText(referrerCode)
                        })
                }
            } else {
                requireView().findViewById<Group>(R.id.group_refer_code)!!.visibility = View.GONE
            }
            // Replaces the hint above the number with the "OTP sent" text for the locked number.
            showOTPSentMsg()
        } else {
            makeNumberFieldEditable(true)
            requireView().findViewById<Group>(R.id.group_otp_submit_btn)!!.visibility = View.GONE
            requireView().findViewById<TextViewLocalized>(R.id.text_otp)!!.visibility = View.GONE
            requireView().findViewById<Group>(R.id.group_refer_code)!!.visibility = View.GONE
        }
        // Removing before adding keeps exactly one copy of each watcher attached, however often
        // this method runs (for example after each retry).
        requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!
            .removeTextChangedListener(mobileNumberTextWatcher)
        requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!
            .addTextChangedListener(mobileNumberTextWatcher)
        requireView().findViewById<TextInputEditTextLocalized>(R.id.et_otp)!!
            .removeTextChangedListener(otpTextWatcher)
        requireView().findViewById<TextInputEditTextLocalized>(R.id.et_otp)!!
            .addTextChangedListener(otpTextWatcher)
        // The resend link first checks the attempt count. Below MAX_TRY it asks for confirmation
        // with the saved country code and number, and OK reaches resendOtpListener. At retryCount
        // 5 it only shows the max-attempts alert.
        requireView().findViewById<TextViewLocalized>(R.id.tv_resend_code)!!
            .setOnClickListener { view ->
                if (retryCount < MAX_TRY) {
                    val phone = LocalDB.getInstance().getMobileNumber(
                        activity!!
                    )
                    DialogUtils.showConfirmDialog(activity,
                        ResourceUtils.getString(activity!!, com.money91.R.string.alert_message),
                        String.format(ResourceUtils.getString(activity!!, com.money91.R.string.otp_send_confirmation_msg),
                            LocalDB.getInstance().getCountryCode(activity!!), phone),
                        ResourceUtils.getString(activity!!, com.money91.R.string.ok),
                        ResourceUtils.getString(activity!!, com.money91.R.string.cancel),
                        resendOtpListener, true)
                } else {
                    DialogUtils.showAlertDialog(
                        activity,
                        ResourceUtils.getString(activity!!, com.money91.R.string.alert_message),
                        ResourceUtils.getString(activity!!,
                                com.money91.R.string.max_attempts_done)
                    )
                }
            }
    }

    /**
     * Puts back the standard hint above the number field; showOTPSentMsg replaces it in the OTP
     * stage.
     */
    fun resetEnterNumberHint() {
        requireView().findViewById<TextViewLocalized>(R.id.text_enter_number)!!.text =
            ResourceUtils.getString(activity!!,
                    com.money91.R.string.enter_ten_digit_mobile_number)
    }

    /**
     * Switches between the two stages. true means number entry: the field is enabled and focused,
     * the hint icon is shown and the resend link is hidden. false means the OTP stage: the field
     * is locked, the edit icon and resend link are shown, and focus moves to the refer code or OTP
     * field.
     */
    fun makeNumberFieldEditable(enable: Boolean) {
        // Runs in both modes: the refer code row is shown and refilled from referrerCode until a
        // code is applied, and hidden and cleared after that.
        if (!LocalDB.getInstance().isReferCodeApplied(PayBoardIndicApplication.getInstance())) {
            requireView().findViewById<Group>(R.id.group_refer_code)!!.visibility = View.VISIBLE
            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_refer_code)!!
                .setText(referrerCode)
        } else {
            requireView().findViewById<Group>(R.id.group_refer_code)!!.visibility = View.GONE
            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_refer_code)!!.setText("")
        }
        if (enable) {
            requireView().findViewById<ImageView>(R.id.iv_edit)!!.visibility = View.GONE
            val truecallerSdk = TrueSDK.getInstance()
            // The hint icon is hidden only when Truecaller is usable and the experiment value is
            // 2, the setup in which onViewCreated hides the number field as well.
            if (truecallerSdk.isUsable) {
                if (LocalDB.getInstance()
                        .getTrueCallerExperiment(activity) == 2
                ) {
                    requireView().findViewById<ImageView>(R.id.iv_enter_number)!!.visibility =
                        View.GONE
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_enter_number)!!.visibility =
                        View.VISIBLE
                }
            } else {
                requireView().findViewById<ImageView>(R.id.iv_enter_number)!!.visibility = View.VISIBLE
            }
            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!.isEnabled = true
            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!.requestFocus()
            try {
                // Posting waits for the field to be laid out; showKeyboardDelayed then waits a
                // further 250 ms before asking for the keyboard.
                requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!
                    .post { focusControl?.showKeyboardDelayed() }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            resetEnterNumberHint()
            requireView().findViewById<TextViewLocalized>(R.id.tv_resend_code)!!.visibility =
                View.GONE
        } else {
            requireView().findViewById<TextViewLocalized>(R.id.tv_resend_code)!!.visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_edit)!!.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_enter_number)!!.visibility = View.GONE
            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!.isEnabled = false

            // Once a refer code is applied only the OTP is left to type, so it takes focus;
            // otherwise the refer code field does. Both are posted so the focus change happens
            // after the visibility changes above.
            if (LocalDB.getInstance().isReferCodeApplied(PayBoardIndicApplication.getInstance())) {
                val et_otp = requireView().findViewById<TextInputEditTextLocalized>(R.id.et_otp)
                et_otp?.post { et_otp.requestFocus() }
            } else {
                requireView().findViewById<TextInputEditTextLocalized>(R.id.et_refer_code)!!
                    .post { view?.findViewById<View>(R.id.et_refer_code)?.requestFocus() }
            }
        }
    }

    /**
     * Unregisters the receivers registered in onStart; exceptions, such as unregistering a
     * receiver that is not registered, are printed and swallowed.
     */
    override fun onStop() {
        super.onStop()
        try {
            // Both receivers are unregistered only while smsBrReceiver is non-null, which pairs
            // this with onStart registering both and onStop clearing the reference.
            smsBrReceiver?.also {
                activity?.unregisterReceiver(smsBrReceiver)
                activity?.unregisterReceiver(otpSmsReceiver)
                smsBrReceiver = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the saved language at once, before the language list arrives from the server.
        val et_language =
            requireView().findViewById<TextInputEditTextLocalized>(R.id.et_language)!!
        val language = LocalDB.getInstance()
            .getLanguage(PayBoardIndicApplication.getInstance())
        et_language.setText(language.language)
        if (activity is AuthenticationActivity) {
            PayBoardIndicApplication.logEvent("login_screen_opened")
        } else {
            PayBoardIndicApplication.logEvent("login_prompt_opened")
        }
        // The model is read from the host activity's intent only once; a failed cast or a missing
        // extra leaves it null.
        if (deepLinkModel == null) {
            try {
                val serializableArray =
                    activity!!.intent.getSerializableExtra("DEEP_LINK_MODEL")
                deepLinkModel =
                    if (serializableArray is DeepLinkModel) serializableArray as DeepLinkModel? else null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // The Play install referrer is looked up only when there is no usable deep link; a deep
        // link's refer data is used instead.
        if (deepLinkModel == null || deepLinkModel!!.isDeepLinkModelNull) {
            try {
                referrerClient = InstallReferrerClient.newBuilder(activity!!).build()
                referrerClient?.startConnection(installReferrerListener)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            fillReferCodeFromDeepLink()
        }
        // The 200 ms delay runs initObject before fetchGuestUserData, because fetchGuestUserData
        // uses the progress, retry and button views that initObject binds. Both are skipped if the
        // fragment is already detached.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (activity == null) {
                    return
                }
                initObject()
                fetchGuestUserData()
            }
        }, 200)
        // Registers sdkCallback as the receiver of Truecaller results; the consent and footer
        // options are passed as given.
        TrueSDK.init(
            TrueSdkScope.Builder(activity!!, sdkCallback)
                .consentMode(4)
                .consentTitleOption(0)
                .footerType(1)
                .build()
        )
        val truecallerSdk = TrueSDK.getInstance()
        if (truecallerSdk.isUsable) {
            // Experiment value 0 hides the lower Truecaller button with its "or" divider and keeps
            // the upper button and its row.
            if (LocalDB.getInstance().getTrueCallerExperiment(activity) == 0) {
                requireView().findViewById<View>(R.id.viewRightLine)!!.visibility = View.GONE
                requireView().findViewById<View>(R.id.viewLeftLine)!!.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.tvOr)!!.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.btnTrueCaller)!!.visibility =
                    View.GONE
            } else if (LocalDB.getInstance()
                    .getTrueCallerExperiment(activity) == 1
            ) {
                btnTrueCallerUpper?.visibility = View.GONE
                flOrline?.visibility = View.GONE
            } else if (LocalDB.getInstance().getTrueCallerExperiment(activity) == 2
            ) {
                btnTrueCallerUpper?.visibility = View.VISIBLE
                flOrline?.visibility = View.GONE
                if (requireView().findViewById<View>(R.id.et_number) != null) {
                    requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!.visibility =
                        View.GONE
                }
                if (requireView().findViewById<View>(R.id.iv_enter_number) != null) {
                    requireView().findViewById<ImageView>(R.id.iv_enter_number)!!.visibility =
                        View.GONE
                }
                requireView().findViewById<View>(R.id.view_background)!!.visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.progress_bar)!!.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_edit)!!.visibility =
                    View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.text_enter_number)!!.visibility =
                    View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.btnTrueCaller)!!.visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.viewRightLine)!!.visibility = View.GONE
                requireView().findViewById<View>(R.id.viewLeftLine)!!.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.tvOr)!!.visibility = View.GONE
                requireView().findViewById<TextInputEditTextLocalized>(R.id.et_refer_code)!!.visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.iv_contacts)!!.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.text_refer_code)!!.visibility =
                    View.GONE
                requireView().findViewById<TextInputEditTextLocalized>(R.id.et_otp)!!.visibility =
                    View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.text_otp)!!.visibility = View.GONE
                requireView().findViewById<Space>(R.id.space_below_text_otp)!!.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.timerText)!!.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.tv_resend_code)!!.visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.btn_done)!!.visibility = View.GONE
            } else if (LocalDB.getInstance()
                    .getTrueCallerExperiment(activity) == 3
            ) {
                btnTrueCallerUpper?.visibility = View.GONE
                flOrline?.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.btnTrueCaller)!!.visibility =
                    View.GONE
                requireView().findViewById<View>(R.id.viewRightLine)!!.visibility = View.GONE
                requireView().findViewById<View>(R.id.viewLeftLine)!!.visibility = View.GONE
                requireView().findViewById<TextViewLocalized>(R.id.tvOr)!!.visibility = View.GONE
            }
        } else {
            btnTrueCallerUpper?.visibility = View.GONE
            flOrline?.visibility = View.GONE
            requireView().findViewById<TextViewLocalized>(R.id.btnTrueCaller)!!.visibility =
                View.GONE
            requireView().findViewById<View>(R.id.viewRightLine)!!.visibility = View.GONE
            requireView().findViewById<View>(R.id.viewLeftLine)!!.visibility = View.GONE
            requireView().findViewById<TextViewLocalized>(R.id.tvOr)!!.visibility = View.GONE
        }
        // Both Truecaller buttons start the same profile request.
        requireView().findViewById<TextViewLocalized>(R.id.btnTrueCaller)!!
            .setOnClickListener { requestTrueCallerProfile() }
        btnTrueCallerUpper?.setOnClickListener { requestTrueCallerProfile() }
    }

    /**
     * Binds and configures the views that the rest of the screen relies on: progress and retry
     * layouts, guest login, close button, language sheet, icons, terms text and the next button.
     * It must run before fetchGuestUserData and before any method that uses focusControl or
     * mCredentialsApiClient.
     */
    private fun initObject() {

        // Disabling layout transition
        val constraintLayout =
            view?.findViewById<ConstraintLayout>(R.id.cl)
        // With layout transitions off, the many visibility changes in this fragment apply at once
        // instead of animating.
        constraintLayout?.layoutTransition = null
        // The language picker and its label appear only on the full login screen, not when this
        // fragment is shown as a prompt in another host.
        view?.findViewById<TextInputLayout>(R.id.til_language)?.visibility =
            if (activity is AuthenticationActivity) View.VISIBLE else View.GONE
        view?.findViewById<TextViewLocalized>(R.id.text_change_language)?.visibility =
            if (activity is AuthenticationActivity) View.VISIBLE else View.GONE
        // setupLanguage runs 250 ms later; on the full login screen it runs again once the
        // language list arrives.
        Handler().postDelayed({ setupLanguage() }, 250)
        // If the view has gone, nothing below is bound, so later calls find the optional fields
        // still null.
        if (activity == null || view?.findViewById<View>(R.id.group_otp_submit_btn) == null) {
            return
        }
        requireView().findViewById<Group>(R.id.group_otp_submit_btn)!!.visibility = View.GONE
        requireView().findViewById<TextViewLocalized>(R.id.text_otp)!!.visibility = View.GONE
        requireView().findViewById<Group>(R.id.group_refer_code)!!.visibility = View.GONE
        focusControl = FocusControl(requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!)
        requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!.requestFocus()
        try {
            // The credentials client powers the phone-number hint picker; if building it throws,
            // the field stays null and the hint icon does nothing.
            mCredentialsApiClient =
                GoogleApiClient.Builder(activity!!).addConnectionCallbacks(
                    this
                )
                    .enableAutoManage(activity!!, this)
                    .addApi(Auth.CREDENTIALS_API).build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ivClose = view?.findViewById(com.money91.R.id.iv_close)
        ivClose?.setOnClickListener { activity?.onBackPressed() }
        rlGuestLogin = view?.findViewById<RelativeLayout?>(R.id.rl_guest_login)
        progressBarGuestLogin = view?.findViewById<ProgressBar>(R.id.progress_bar_guest_login)
        // The guest-login row appears only on the full login screen and only when LocalDB enables
        // it; the close button appears only in other hosts, where it acts as a back press.
        if (activity is AuthenticationActivity) {
            rlGuestLogin?.visibility =
                if (LocalDB.getInstance().isGuestLoginEnabled(PayBoardIndicApplication.getInstance())) View.VISIBLE else View.GONE
            ivClose?.visibility = View.GONE
        } else {
            ivClose?.visibility = View.VISIBLE
            rlGuestLogin?.visibility = View.GONE
        }
        rlGuestLogin?.setOnClickListener { loginAsGuest() }
        rlProgressBar = view?.findViewById<RelativeLayout?>(com.money91.R.id.rl_progress_bar)
        rlRetry = view?.findViewById<RelativeLayout?>(com.money91.R.id.rl_retry)
        btnRetry = view?.findViewById<Button?>(com.money91.R.id.btn_retry)
        tvErrorMessageRetryLayout = view?.findViewById<TextView>(com.money91.R.id.tv_error_message_retry_layout)
        btnRetry?.setOnClickListener { fetchGuestUserData() }

        // The language list sits in a bottom sheet that opens when the language field is tapped;
        // its RecyclerView gets the adapter in setupLanguage.
        languageSheetDialog = BottomSheetDialog(activity!!)
        val view = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_language, null, false)
        languageSheetDialog?.setContentView(view)
        (view.parent as View).setBackgroundColor(activity!!.resources.getColor(android.R.color.transparent))
        languageRecyclerView = languageSheetDialog?.findViewById(com.money91.R.id.recycler_view)
        languageRecyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val et_language =
            requireView().findViewById<EditText>(R.id.et_language)!!
        // The language field works as a button: long-press is turned off and a tap opens the
        // sheet.
        et_language.isLongClickable = false
        requireView().findViewById<TextInputEditTextLocalized>(R.id.et_language)!!.setOnClickListener {
            languageSheetDialog?.show()
        }
        requireView().findViewById<TextInputEditTextLocalized>(R.id.et_number)!!.setOnClickListener {
            focusControl?.showKeyboardDelayed()
        }
        requireView().findViewById<ImageView>(R.id.iv_edit)!!.setOnClickListener { editNumber() }
        requireView().findViewById<ImageView>(R.id.iv_enter_number)!!.setOnClickListener {
            requestPhoneNumberHint()
        }
        requireView().findViewById<ImageView>(R.id.iv_contacts)!!.setOnClickListener { pickReferrerContact() }
        val terms = ResourceUtils.getString(activity!!, com.money91.R.string.terms_n_conditions_small)
        val tnc_text = ResourceUtils.getString(activity!!, com.money91.R.string.tnc_complete_text)
        // The terms word is put into the full sentence with String.format, and that same word is
        // turned into a coloured link that opens the terms screen.
        val spannable: Spannable =
            AppUtils.makeClickableSpan(
                String.format(tnc_text, terms),
                terms,
                resources.getColor(com.money91.R.color.blue_color),
                View.OnClickListener { openTermsNConditionsScreen() }
            )
        val tv_t_n_c =
            requireView().findViewById<TextViewLocalized>(R.id.tv_t_n_c)!!
        // LinkMovementMethod is needed for taps on the clickable span to reach its listener.
        tv_t_n_c.movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextViewLocalized>(R.id.tv_t_n_c)!!.text = spannable
        // tv_next starts OTP verification; otpTextWatcher also clicks it for the user when the OTP
        // is complete.
        requireView().findViewById<TextViewLocalized>(R.id.tv_next)!!.setOnClickListener { verifyOtp() }
    }

    /**
     * Builds a new adapter over languageList and marks the saved language. The ids are compared
     * without regard to case, so an id of "HI" matches a saved "hi". On a match the adapter's
     * selectedIndex and the field text are set, and the search stops. An empty list sets no
     * selection.
     */
    private fun setupLanguage() {
        languageAdapter = LanguageAdapter(activity, languageList) { language, _ -> onLanguageSelected(language) }
        languageRecyclerView?.adapter = languageAdapter
        for (i in languageList.indices) {
            val lang: Language = languageList.get(i)
            val languageId: String? = lang.getId()
            val selectedLanguage: Language =
                LocalDB.getInstance().getLanguage(PayBoardIndicApplication.getInstance())
            if (languageId.equals(selectedLanguage.getId(), ignoreCase = true)) {
                languageAdapter?.selectedIndex = i
                val et_language =
                    requireView().findViewById<EditText>(R.id.et_language)!!
                et_language.setText(languageList.get(i).language)
                languageAdapter?.notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * Watches the number field and sends the number as soon as ten valid digits are present; no
     * button press is needed.
     */
    private val mobileNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            if (activity == null) {
                return
            }
            // Skips exactly one change after editNumber clears the field, so clearing does not
            // count as input.
            if (toSkipNumberChangeListener) {
                toSkipNumberChangeListener = false
            } else {
                // The trimmed length must be exactly 10. For example, "9876543210" passes the
                // digit check and goes on, while "5876543210" shows the number error and stops.
                if (charSequence.toString().trim().length == 10) {
                    if (!validateMobileNumber()) {
                        showNumberError()
                        return
                    }
                }
                // Any other text, whether shorter, longer or valid, clears an earlier error and
                // shows the hint again.
                requireView().findViewById<TextInputLayout>(R.id.til_enter_number)!!.isErrorEnabled =
                    false
                requireView().findViewById<TextViewLocalized>(R.id.text_enter_number)!!.visibility =
                    View.VISIBLE
                // For ten valid digits the Truecaller, guest and divider options are hidden before
                // the number is sent as a PHONE verification.
                if (charSequence.toString().trim().length == 10) {
                    if (btnTrueCallerUpper != null) (btnTrueCallerUpper as View).visibility =
                        View.GONE
                    if (flOrline != null) flOrline?.visibility = View.GONE
                    view?.findViewById<RelativeLayout>(R.id.rl_guest_login)?.visibility = View.GONE
                    requireView().findViewById<TextViewLocalized>(R.id.btnTrueCaller)!!.visibility =
                        View.GONE
                    requireView().findViewById<TextViewLocalized>(R.id.tvOr)!!.visibility = View.GONE
                    requireView().findViewById<View>(R.id.viewLeftLine)!!.visibility = View.GONE
                    requireView().findViewById<View>(R.id.viewRightLine)!!.visibility = View.GONE
                    authenticateApiCall(VerifiedVia.PHONE)
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    /**
     * Swaps the hint under the number for the invalid-number error; mobileNumberTextWatcher clears
     * it on the next change.
     */
    private fun showNumberError() {
        requireView().findViewById<TextInputLayout>(R.id.til_enter_number)!!.isErrorEnabled = true
        requireView().findViewById<TextViewLocalized>(R.id.text_enter_number)!!.visibility =
            View.GONE
        requireView().findViewById<TextInputLayout>(R.id.til_enter_number)!!.error =
            ResourceUtils.getString(activity!!, com.money91.R.string.invalid_phone_number)
    }

    /**
     * Swaps the OTP hint for the invalid-OTP error; hideOTPError undoes this on the next edit.
     */
    fun showOTPError() {
        requireView().findViewById<TextInputLayout>(R.id.til_otp)!!.isErrorEnabled = true
        requireView().findViewById<TextViewLocalized>(R.id.text_otp)!!.visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.til_otp)!!.error =
            ResourceUtils.getString(activity!!, com.money91.R.string.invalid_otp)
    }

    /**
     * Accepts a number only if its first character is 6, 7, 8 or 9. For example, "7012345678" is
     * accepted and "1234567890" is rejected; the length is checked by the caller.
     */
    private fun validateMobileNumber(): Boolean {
        if (this.requireView().findViewById<AppCompatEditText>(R.id.et_number)!!.text.toString()
                .startsWith("9")
        ) {
            return true
        }
        if (requireView().findViewById<AppCompatEditText>(R.id.et_number)!!.text.toString()
                .startsWith("8")
        ) {
            return true
        }
        if (requireView().findViewById<AppCompatEditText>(R.id.et_number)!!.text.toString()
                .startsWith("7")
        ) {
            return true
        }
        return requireView().findViewById<AppCompatEditText>(R.id.et_number)!!.text.toString()
            .startsWith("6")
    }

    /**
     * Watches the OTP field for user typing and for the value filled in by otpSmsReceiver.
     */
    private val otpTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            if (activity == null) {
                return
            }

            // When the typed length equals LocalDB's OTP length, for example 6 digits, the
            // keyboard is hidden.
            if (charSequence.toString().length == LocalDB.getInstance()
                    .getOtpLength(activity)
            ) {
                AppUtils.hideKeyboard(activity!!)
                // The automatic submit happens only when the refer code row is hidden, so a user
                // who may still type a refer code presses next themselves.
                if (requireView().findViewById<TextInputLayout>(R.id.til_refer_code)!!.visibility == View.GONE
                ) {
                    requireView().findViewById<TextViewLocalized>(R.id.tv_next)!!.performClick()
                }
            }
            // Clears an earlier OTP error on every change, including the change that completes the
            // OTP.
            hideOTPError()
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    private fun hideOTPError() {
        requireView().findViewById<TextInputLayout>(R.id.til_otp)!!.isErrorEnabled = false
        requireView().findViewById<TextViewLocalized>(R.id.text_otp)!!.visibility = View.VISIBLE
    }

    /**
     * Opens the terms screen only when online; otherwise it shows the no-internet dialog.
     */
    private fun openTermsNConditionsScreen() {
        if (activity == null) {
            return
        }
        if (AppUtils.isNetworkAvailable(activity)) {
            val intent = Intent(
                activity,
                TermsConditionsWebViewActivity::class.java
            )
            // FLAG_ACTIVITY_CLEAR_TOP reuses the terms screen if it is already in the back stack
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            DialogUtils.showNoInternetDialog(activity)
        }
    }

    /**
     * The common exit after a successful sign-in, used after OTP verification, Truecaller sign-in
     * and guest login. On the full login screen it opens the next screen with the deep link,
     * stored user data and refer code.
     */
    fun broadcastGuestLogin() {
        if (activity is AuthenticationActivity) {
            AppUtils.openNextScreen(
                deepLinkModel,
                activity,
                LocalDB.getInstance().getUserData(activity),
                referrerCode
            )
        } else {
            // In any other host the prompt is closed first. The pending login event is logged, the
            // timer stopped and the login prompt turned off. The dashboard's pending action then
            // runs, and ON_LOGIN_SUCCESS is sent by local broadcast.
            activity?.onBackPressed()
            if (!TextUtils.isEmpty(ViewUtils.pendingLoginEvent)) {
                PayBoardIndicApplication.logEvent(ViewUtils.pendingLoginEvent)
            }
            PayBoardIndicApplication.logEvent("guest_login_broadcast")
            countDownTimer?.cancel()
            LocalDB.getInstance().setLoginPromptEnabled(PayBoardIndicApplication.getInstance(), false)
            ViewUtils.dashboardActionListener?.perform()
            val intent = Intent("ON_LOGIN_SUCCESS")
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity!!).sendBroadcast(intent)
            }
        }
    }

    /**
     * Asks Truecaller for the user's profile in the app's current language. The answer arrives in
     * sdkCallback, and an unusable SDK shows the install-Truecaller alert instead.
     */
    fun requestTrueCallerProfile() {
        if (activity == null) {
            return
        }
        val truecallerSdk = TrueSDK.getInstance()
        if (truecallerSdk.isUsable) {
            val language = LocalDB.getInstance().getLanguage(activity!!)
            // The Locale is built from the saved language's language_code, so the Truecaller
            // consent screen matches the language chosen here.
            val locale = Locale(language.language_code)
            TrueSDK.getInstance().setLocale(locale)
            TrueSDK.getInstance().getUserProfile(activity!!)
        } else {
            isFetchingGuestUserData = true
            DialogUtils.showAlertDialog(
                activity,
                ResourceUtils.getString(activity!!, com.money91.R.string.alert_message),
                ResourceUtils.getString(activity!!, com.money91.R.string.install_truecaller_app_firstly)
            )
        }
    }

    /**
     * Sends the typed number for an OTP, refusing when the attempt limit is reached or a request
     * is already in flight.
     */
    private fun authenticateApiCall(verifiedVia: VerifiedVia) {
        // The attempt limit is checked before the in-flight flag, so the max-attempts alert still
        // appears while a request is pending.
        if (retryCount >= MAX_TRY) {
            DialogUtils.showAlertDialog(
                activity,
                ResourceUtils.getString(activity!!, com.money91.R.string.alert_message),
                ResourceUtils.getString(activity!!,
                        com.money91.R.string.max_attempts_done)
            )
            return
        }

        if (truecallerLastRequest) {
            return
        }
        // The flag is set before the network check and cleared again when the no-internet
        // dialog is shown instead of a request.
        truecallerLastRequest = true
        if (AppUtils.isNetworkAvailable(activity)) {
            // The number comes from the field as typed; the country code is fixed to "+91" on this
            // path.
            val phone = requireView().findViewById<AppCompatEditText>(R.id.et_number)!!.text.toString()
            AppUtils.hideKeyboard(activity)
            // The inline progress bar shows and the field and its icons are locked until
            // submitPhoneNumber's callbacks unlock them through makeNumberFieldEditable.
            requireView().findViewById<ProgressBar>(R.id.progress_bar)!!.visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.et_number)!!.isEnabled = false
            requireView().findViewById<ImageView>(R.id.iv_enter_number)!!.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_edit)!!.visibility = View.GONE
            submitPhoneNumber(phone, "+91", verifiedVia, null)
        } else {
            truecallerLastRequest = false
            DialogUtils.showNoInternetDialog(activity)
        }
    }

    /**
     * Shows at most one retry dialog at a time; the flag is cleared by retryDialogListener when
     * the user answers. An empty or null message falls back to the generic error text.
     */
    fun showRetryDialog(message: String?) {
        if (activity != null && !isShowingRetryDialog) {
            isShowingRetryDialog = true
            val dialogMessage = if (TextUtils.isEmpty(message))
                ResourceUtils.getString(activity, com.money91.R.string.something_went_wrong) else message
            DialogUtils.showRetryDialog(activity, dialogMessage, AppConstants.ResultType.FAIL, retryDialogListener)
        }
    }

    /**
     * Formats the "OTP sent" string with the number currently in the field and shows it where the
     * number hint was.
     */
    private fun showOTPSentMsg() {
        val format = ResourceUtils.getString(activity!!, com.money91.R.string.otp_sent_on_number_msg)
        val number = requireView().findViewById<AppCompatEditText>(R.id.et_number)!!.text?.toString()
        requireView().findViewById<TextViewLocalized>(R.id.text_enter_number)!!.text =
            String.format(format, number)
    }

    /**
     * Shows the full-screen retry layout with the given text and hides the spinner; the retry
     * button appears only when isNetworkError is true.
     */
    private fun showRetry(str: String, isNetworkError: Boolean) {
        if (activity == null) {
            return
        }
        if (isNetworkError) {
            btnRetry?.visibility = View.VISIBLE
        } else {
            btnRetry?.visibility = View.GONE
        }
        rlRetry?.visibility = View.VISIBLE
        tvErrorMessageRetryLayout?.text = str
        rlProgressBar?.visibility = View.GONE
    }

    /**
     * Sends the number for sign-in; the server answers with the account and sends the OTP. A
     * Truecaller-verified number needs no OTP and goes straight on.
     */
    private fun submitPhoneNumber(
        phone: String,
        countryCode: String,
        verifiedVia: VerifiedVia,
        userVerifiedViaTCDTO: UserVerifiedViaTCDTO?
    ) {
        // Holding the activity in a local keeps it non-null for building the request even if the
        // fragment detaches meanwhile.
        val activity = activity ?: return
        val authenticationModel = AuthenticationModel()
        authenticationModel.setPhone(phone)
        authenticationModel.setCountryCode(countryCode)
        authenticationModel.setDeviceId(AppUtils.getDeviceId(activity))
        authenticationModel.setDeviceType("Android")
        authenticationModel.setAppName(activity.packageName)
        authenticationModel.setAppPrivateStoragePath(activity.filesDir.absolutePath)
        authenticationModel.setPlayInstallReferrerModelCustom(playInstallReferrerModelCustom)
        // Null on the typed-number path; only the Truecaller path sends the signed profile.
        authenticationModel.setUsererifiedViaTCDTO(userVerifiedViaTCDTO)
        UserPrefs.getInstance()
        authenticationModel.setCcUid(UserPrefs.getCcuid(activity))
        authenticationModel.setSource(UserPrefs.getSource(activity))
        // The language picked on this screen and the way the number was verified go with it.
        val settings = com.elrevik.common.models.UserSettings()
        settings.setLanguage(LocalDB.getInstance().getLanguage(activity))
        settings.setNotificationEnabled(true)
        settings.setVerifiedVia(verifiedVia)
        authenticationModel.setUserSettings(settings)
        ApiClient.getClient(activity).create(ApiService::class.java).authenticate(authenticationModel)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A response that arrives after the fragment detached is dropped, and the
                    // in-flight flag stays set.
                    if (this@AuthenticationFragment.activity == null) return
                    // Clears the in-flight guard so a new number can be sent.
                    truecallerLastRequest = false
                    rlProgressBar?.visibility = View.GONE
                    view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
                    val body = response.body()
                    // A missing body, as for an error status, unlocks the number field and shows
                    // the server's error message from AppUtils.getErrorMsg.
                    if (body == null) {
                        makeNumberFieldEditable(true)
                        showRetryDialog(AppUtils.getErrorMsg(this@AuthenticationFragment.activity, response))
                        return
                    }
                    try {
                        val authData = Gson().fromJson(body.string(), AuthenticationResponseModel::class.java)
                        // The JSON's own httpStatus must be 200 and data present; otherwise the
                        // number is unlocked and the server's message is shown.
                        if (authData.httpStatus.toLong() != 200L || authData.data == null) {
                            makeNumberFieldEditable(true)
                            showRetryDialog(authData.message)
                            return
                        }
                        val app = PayBoardIndicApplication.getInstance()
                        // Saving the number here is what makes resetAndFetchData open in the OTP
                        // stage next time and what verifyOtp sends as the phone.
                        LocalDB.getInstance().saveMobileNumber(app, authData.data.phone)
                        LocalDB.getInstance().saveCountryCode(app, authData.data.countryCode)
                        LocalDB.getInstance().saveAuthToken(app, authData.data.authToken)
                        LocalDB.getInstance().saveXmppAuthId(app, authData.data.xmppUserId)
                        // The user's id, under the key SignupResponseCallback keeps it (LocalDB.getUserId)
                        app.getSharedPreferences("pay_board_user_data", 0).edit().putString("USER_ID", authData.data.id).apply()
                        // The server's saved language overrides the local choice only when it
                        // sends one.
                        if (authData.data.userSetting != null && authData.data.userSetting.language != null) {
                            LocalDB.getInstance().saveLanguage(app, authData.data.userSetting.language)
                        }
                        // The Truecaller path skips the OTP stage: the user is marked OTP-verified
                        // and leaves through broadcastGuestLogin.
                        if (verifiedVia == VerifiedVia.TRUE_CALLER) {
                            // As SignupResponseCallback: the new-user flag is kept for Truecaller
                            // sign-in, and the next screen reads it.
                            LocalDB.getInstance().setIsNewUser(app, authData.data.isNewUser)
                            LocalDB.getInstance().setIsOtpVerified(app, true)
                            PayBoardIndicApplication.logEvents("otp_verified")
                            broadcastGuestLogin()
                            return
                        }
                        PayBoardIndicApplication.logFirebaseEvent("phone_number_entered")
                        // Only accepted sends on the phone path count toward MAX_TRY.
                        retryCount++
                        makeNumberFieldEditable(false)
                        requireView().findViewById<Group>(R.id.group_otp_submit_btn)!!.visibility = View.VISIBLE
                        requireView().findViewById<TextViewLocalized>(R.id.text_otp)!!.visibility = View.VISIBLE
                        showOTPSentMsg()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        makeNumberFieldEditable(true)
                        showRetryDialog(null)
                    }
                }

                // A network failure unlocks the number and offers a retry.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (this@AuthenticationFragment.activity == null) return
                    truecallerLastRequest = false
                    rlProgressBar?.visibility = View.GONE
                    view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
                    makeNumberFieldEditable(true)
                    showRetryDialog(null)
                }
            })
    }

    /** Checks the OTP (and any refer code typed) with the server; a match signs the user in. */
    private fun verifyOtp() {
        // Checks the OTP with the server and, if it matches, signs the user in through
        // broadcastGuestLogin; the call is skipped when detached.
        val activity = activity ?: return
        val otp = requireView().findViewById<EditText>(R.id.et_otp)!!.text.toString().trim()
        // The trimmed OTP must have exactly LocalDB's OTP length; for example, with length 6 the
        // entry "12345" shows the OTP error and sends nothing.
        if (otp.length != LocalDB.getInstance().getOtpLength(activity)) {
            showOTPError()
            return
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            DialogUtils.showNoInternetDialog(activity)
            return
        }
        AppUtils.hideKeyboard(activity)
        rlProgressBar?.visibility = View.VISIBLE
        val otpModel = OTPModel()
        otpModel.setOtp(otp)
        // The phone is the number that submitPhoneNumber saved, not the field text, so it matches
        // the number the OTP was sent to.
        otpModel.setPhoneNumber(LocalDB.getInstance().getMobileNumber(activity))
        otpModel.setDeviceId(AppUtils.getDeviceId(activity))
        // An empty or missing refer code field sends no referral code at all.
        val referCode = view?.findViewById<EditText>(R.id.et_refer_code)?.text?.toString()?.trim()
        if (!referCode.isNullOrEmpty()) {
            otpModel.setReferralCode(referCode)
        }
        ApiClient.getClient(activity).create(ApiService::class.java).verifyOTP(otpModel)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (this@AuthenticationFragment.activity == null) return
                    rlProgressBar?.visibility = View.GONE
                    val body = response.body()
                    // A missing body, such as for an error status, is shown as a wrong OTP.
                    if (body == null) {
                        showOTPError()
                        return
                    }
                    try {
                        val json = JSONObject(body.string())
                        // Only a "message" field equal to "success" in any case counts as a match;
                        // for example, {"message":"Success"} signs the user in and
                        // {"message":"invalid"} shows the OTP error.
                        if (json.has("message") && json.getString("message").equals("success", ignoreCase = true)) {
                            LocalDB.getInstance().setIsOtpVerified(PayBoardIndicApplication.getInstance(), true)
                            PayBoardIndicApplication.logEvents("otp_verified")
                            countDownTimer?.cancel()
                            broadcastGuestLogin()
                        } else {
                            showOTPError()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showOTPError()
                    }
                }

                // A network failure offers a retry and keeps the typed OTP.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (this@AuthenticationFragment.activity == null) return
                    rlProgressBar?.visibility = View.GONE
                    showRetryDialog(null)
                }
            })
    }

    /** The languages offered in the language sheet; the number form is shown once they are in. */
    private val languageListCallback = object : Callback<ResponseBody> {
        // The list replaces the current languages; setupLanguage then marks the saved one and
        // resetAndFetchData shows the form. A missing or unparseable body shows the retry layout
        // instead.
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (activity == null) return
            rlProgressBar?.visibility = View.GONE
            val body = response.body()
            if (body == null) {
                showRetry(ResourceUtils.getString(activity!!, com.money91.R.string.something_went_wrong), true)
                return
            }
            try {
                val languages = Gson().fromJson(body.string(), LanguagesResponseModel::class.java)
                // Clearing first keeps the list free of duplicates when the retry button loads it
                // again.
                languageList.clear()
                // A response without data leaves the list empty, which still lets the form appear.
                if (languages?.data != null) {
                    languageList.addAll(languages.data)
                }
                setupLanguage()
                resetAndFetchData()
            } catch (e: Exception) {
                e.printStackTrace()
                showRetry(ResourceUtils.getString(activity!!, com.money91.R.string.something_went_wrong), true)
            }
        }

        // A network failure shows the retry layout with its retry button.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            if (activity == null) return
            showRetry(ResourceUtils.getString(activity!!, com.money91.R.string.something_went_wrong), true)
        }
    }

    /** A language picked in the sheet becomes the app language. */
    private fun onLanguageSelected(language: Language) {
        // Saves the picked language, switches the app language code, shows the name in the field
        // and closes the sheet.
        val activity = activity ?: return
        LocalDB.getInstance().saveLanguage(activity, language)
        PayBoardIndicApplication.getInstance().setLanguageCode(language.language_code)
        view?.findViewById<EditText>(R.id.et_language)?.setText(language.language)
        languageSheetDialog?.dismiss()
    }

    /** Confirmed resend: the same number is sent again for a fresh OTP. */
    private val resendOtpListener = object : StatusListener {
        // A confirmed resend clears the in-flight flag so authenticateApiCall will not refuse; the
        // attempt limit is checked again inside it.
        override fun onActive() {
            if (activity == null) return
            truecallerLastRequest = false
            authenticateApiCall(VerifiedVia.PHONE)
        }

        override fun onInactive() {}
    }

    /** The retry prompt can be shown again once it is answered; the number becomes editable. */
    private val retryDialogListener = object : StatusListener {
        // Whichever answer is given, the dialog can appear again; a positive answer also reopens
        // number entry.
        override fun onActive() {
            isShowingRetryDialog = false
            if (activity == null) return
            makeNumberFieldEditable(true)
        }

        override fun onInactive() {
            isShowingRetryDialog = false
        }
    }

    /** Lets the user change the number the OTP went to. */
    private fun editNumber() {
        // Lets the user change the number the OTP went to: the timer stops, the OTP stage hides
        // and the field is cleared and unlocked.
        if (activity == null) return
        truecallerLastRequest = false
        countDownTimer?.cancel()
        requireView().findViewById<Group>(R.id.group_otp_submit_btn)!!.visibility = View.GONE
        requireView().findViewById<TextViewLocalized>(R.id.text_otp)!!.visibility = View.GONE
        // Must come before setText("") so the watcher skips this change instead of treating the
        // empty field as input.
        toSkipNumberChangeListener = true
        requireView().findViewById<EditText>(R.id.et_number)!!.setText("")
        makeNumberFieldEditable(true)
    }

    /** Offers the phone numbers known to the device (result code 129). */
    private fun requestPhoneNumberHint() {
        // Opens the system picker of phone numbers known to the device; the result reaches
        // onActivityResult with code 129.
        val activity = activity ?: return
        // Skips while a picker is already open or while no credentials client exists.
        if (lastRequestInProgress || mCredentialsApiClient == null) return
        lastRequestInProgress = true
        try {
            val hintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
            val intent = Auth.CredentialsApi.getHintPickerIntent(mCredentialsApiClient, hintRequest)
            startIntentSenderForResult(intent.intentSender, 129, null, 0, 0, 0, null)
        } catch (e: Exception) {
            e.printStackTrace()
            // If the picker cannot start, the guard is cleared so the icon can be tried again.
            lastRequestInProgress = false
        }
    }

    /** Picks a contact whose number is used as the refer code (result code 128). */
    private fun pickReferrerContact() {
        // Opens the phone contacts picker; the chosen contact reaches onActivityResult with code
        // 128 and becomes the refer code. A failure to start is only printed.
        if (activity == null) return
        val intent = Intent(Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        try {
            startActivityForResult(intent, 128)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Continues without an account: the server's guest profile is stored and the next screen opens. */
    private fun loginAsGuest() {
        // Continues without an account after a network check: the server's guest profile is stored
        // in UserPrefs, the guest flag is set, and broadcastGuestLogin moves on.
        val activity = activity ?: return
        if (!AppUtils.isNetworkAvailable(activity)) {
            DialogUtils.showNoInternetDialog(activity)
            return
        }
        PayBoardIndicApplication.logFirebaseEvent("login_as_guest_click")
        progressBarGuestLogin?.visibility = View.VISIBLE
        ApiClient.getClient(activity).create(PayBoardApi::class.java).fetchGuestUser()
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (this@AuthenticationFragment.activity == null) return
                    progressBarGuestLogin?.visibility = View.GONE
                    try {
                        // A missing body throws inside the try and ends in the retry dialog, as
                        // does a body that cannot be parsed.
                        val model = Gson().fromJson(response.body()!!.string(), GuestUserDataModel::class.java)
                        val app = PayBoardIndicApplication.getInstance()
                        UserPrefs.setFirstName(app, model.firstName)
                        UserPrefs.setLastName(app, model.lastName)
                        UserPrefs.setNickName(app, model.nickName)
                        UserPrefs.setProfilePicUrl(app, model.profileImageUrl)
                        UserPrefs.setReferralCode(app, model.referralCode)
                        UserPrefs.setGuestLogin(app, true)
                        broadcastGuestLogin()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showRetryDialog(null)
                    }
                }

                // A network failure hides the guest spinner and offers a retry.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    if (this@AuthenticationFragment.activity == null) return
                    progressBarGuestLogin?.visibility = View.GONE
                    showRetryDialog(null)
                }
            })
    }

    /** Keeps the Play install referrer, sent with the number at sign-in. */
    private val installReferrerListener = object : InstallReferrerStateListener {
        // Only an OK setup is read; for any other response code the referrer stays null and
        // sign-in goes on without it.
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
            try {
                val details = referrerClient?.installReferrer ?: return
                // Keeps the referrer string and its click and install-begin times in seconds for
                // submitPhoneNumber.
                playInstallReferrerModelCustom = PlayInstallReferrerModelCustom(
                    details.installReferrer,
                    details.referrerClickTimestampSeconds,
                    details.installBeginTimestampSeconds
                )
                // The connection is ended once the details are read, since they are needed only
                // once.
                referrerClient?.endConnection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onInstallReferrerServiceDisconnected() {}
    }

    /**
     * Shows and hides the keyboard for the one view it wraps, the number field. Its handler and
     * input manager exist only if the fragment was attached when it was built.
     */
    private inner class FocusControl(private val view: View) {
        private var inputMethodManager: InputMethodManager? = null
        /**
         * Each keyboard request waits 250 ms after being posted.
         */
        private val delayMillis = 250
        private var handler: Handler? = null
        fun hideKeyboard() {
            if (activity == null) {
                return
            }
            val currentFocus = activity?.currentFocus
            // Hides the keyboard only when the wrapped view holds focus, so focus held by another
            // field is left alone.
            if (currentFocus != null && currentFocus == view) {
                inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }

        fun showKeyboardDelayed() {
            if (activity == null) {
                return
            }
            // If the fragment was detached at construction there is no handler, and requests to
            // show the keyboard are ignored.
            if (handler != null) {
                handler!!.postDelayed({ inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }, delayMillis.toLong())
            }
        }

        init {
            // The handler and input manager are created only when an activity is present;
            // otherwise both stay null and both methods do nothing.
            if (activity != null) {
                handler = Handler()
                val systemService = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager = systemService
            }
        }
    }
}
