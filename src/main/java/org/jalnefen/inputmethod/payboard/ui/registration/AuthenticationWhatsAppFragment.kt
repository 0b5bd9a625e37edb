package org.jalnefen.inputmethod.payboard.ui.registration

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import app.registration.GuestLoginCallback
import app.registration.ImeDoneListener
import app.registration.InstallReferrerHandler
import app.registration.OtpTextWatcher
import app.registration.PhoneSubmitCallback
import app.registration.RegistrationClickListener
import app.registration.RegistrationRunnable
import app.registration.WaLoginClickListener
import app.ui.binding.FormBinding
import com.android.installreferrer.api.InstallReferrerClient
import com.garrolix.base.custom_view.TextInputEditTextLocalized
import android.content.BroadcastReceiver
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.Country
import com.elrevik.common.models.DeepLinkModel
import com.elrevik.common.models.PlayInstallReferrerModelCustom
import com.elrevik.common.models.VerifiedVia
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.countdown.CountdownTimer
import app.crypto.GcmCipher
import network.RetrofitProvider
import resources.ResourceUtils
import services.ServiceFactory
import app.receiver.SmsBroadcastReceiver
import app.background.StringResolver
import java.net.URLDecoder
import java.util.Locale
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.ElasticAction
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.ResponseDispatcher

class AuthenticationWhatsAppFragment : ScreenTrackingFragment(),
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    @JvmField
    var binding: FormBinding? = null

    @JvmField
    var deepLinkModel: DeepLinkModel? = null

    @JvmField
    var googleApiClient: GoogleApiClient? = null

    @JvmField
    var countryCodes: LinkedHashSet<String> = LinkedHashSet()

    @JvmField
    var countryId: Int = 66

    init {
        ArrayList<Any>()
        // Display names of the supported languages; the list is not used further
        val languages = ArrayList<String>()
        languages.add("English")
        languages.add("\u09ac\u09be\u0982\u09b2\u09be")
        languages.add("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0")
        languages.add("\u0939\u093f\u0902\u0926\u0940")
        languages.add("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1")
        languages.add("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")
        languages.add("\u092e\u0930\u093e\u0920\u0940")
        languages.add("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40")
        languages.add("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd")
        languages.add("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")
        languages.add("\u0627\u0631\u062f\u0648")
    }

    @JvmField
    var mobileLayout: RelativeLayout? = null

    @JvmField
    var errorLayout: RelativeLayout? = null

    @JvmField
    var loadingLayout: RelativeLayout? = null

    @JvmField
    var themeIcon: ImageView? = null

    @JvmField
    var closeButton: ProgressBar? = null

    @JvmField
    var retryButton: Button? = null

    @JvmField
    var resendTimer: CountdownTimer? = null

    @JvmField
    var errorText: TextView? = null

    @JvmField
    var referCode: String? = null

    @JvmField
    var credentialRequestPending: Boolean = false

    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null

    @JvmField
    var errorDialogShown: Boolean = false

    @JvmField
    var installReferrerClient: InstallReferrerClient? = null

    @JvmField
    var installReferrerModel: PlayInstallReferrerModelCustom? = null

    @JvmField
    var pendingOtpRequest: Boolean = false

    @JvmField
    var lastActionTime: Long = 0L

    @JvmField
    var attemptCount: Int = 0

    @JvmField
    val maxAttempts: Int = 5

    @JvmField
    var ccuidValue: String? = null

    @JvmField
    var isSubmitting: Boolean = false

    // SMS auto-fetch
    @JvmField
    var smsRetrieverClient: SmsRetrieverClient? = null

    @JvmField
    var smsReceiver: SmsBroadcastReceiver? = null

    @JvmField
    var otpListener: GcmCipher? = null

    /** Takes the code that SmsBroadcastReceiver re-broadcasts as "OTP" and fills the OTP field. */
    @JvmField
    val otpBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            val otp = intent.getStringExtra("otp")
            if (TextUtils.isEmpty(otp)) return
            binding?.secondInputText?.setText(otp)
        }
    }

    @JvmField
    val mobileTextWatcher = OtpTextWatcher(this, 1)

    @JvmField
    val otpTextWatcher = OtpTextWatcher(this, 2)

    @JvmField
    val installReferrerKey: String = "install_referrer"

    /**
     * The order of the checks matters. Terms must be accepted, then the server flag
     * "show_login_via_wa" must be on, and only then are the installed WhatsApp apps checked.
     */
    fun onWhatsAppLoginClicked(b: Boolean) {
        val checkBox = this.binding?.checkBox
        if (!checkBox!!.isChecked) {
            DialogUtils.showAlertDialog(
                this.requireActivity(),
                ResourceUtils.getString(R.string.error, this.requireActivity()),
                ResourceUtils.getString(R.string.please_accept_t_n_c, this.requireActivity())
            )
            return
        }
        ElasticAction.doAction(
            this.binding?.bottomContainer,
            400,
            0.9f,
            0.9f
        )
        // The prirador flow starts only when b is true. It starts before the flag and install
        // checks below, so those checks never stop a flow that has already begun.
        if (b) {
            com.prirador.views.PriradorManager.getInstance()
                .startLogin(
                    this.activity,
                    "https://APP_ID.authlink.me/?host=APP_HOST&scheme=prirador",
                    InstallReferrerHandler(this)
                )
        }
        UserPrefs.getInstance()
        val showLoginViaWa = this.requireActivity()
            .getSharedPreferences("pay_board_user_data", 0).getBoolean("show_login_via_wa", false)
        // If the server has turned WhatsApp login off, an alert is shown and nothing more is
        // checked.
        if (!showLoginViaWa) {
            val alertActivity = this.requireActivity()
            val title = this.requireActivity().resources.getString(
                R.string.alert
            )
            val message = this.requireActivity().resources.getString(
                R.string.whatapp_apps_not_disabled_for_now
            )
            DialogUtils.showAlertDialog(alertActivity, title, message)
            return
        }
        val packageManager: PackageManager = this.requireActivity().packageManager
        var packageInfo = false
        try {
            packageManager.getPackageInfo("com.whatsapp", 0)
            packageInfo = true
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        // If the consumer app is present, the method ends without an alert. The alert about a
        // missing app is shown only when neither package is found.
        if (packageInfo) {
            return
        }
        val businessPackageManager: PackageManager = this.requireActivity().packageManager
        try {
            businessPackageManager.getPackageInfo("com.whatsapp.w4b", 0)
        } catch (ex: PackageManager.NameNotFoundException) {
            val alertActivity = this.requireActivity()
            val title = this.requireActivity().resources.getString(R.string.alert)
            val message = this.requireActivity().resources.getString(
                R.string.whatapp_apps_not_install
            )
            DialogUtils.showAlertDialog(alertActivity, title, message)
        }
    }

    /**
     * This fetches the country list for the detected country code. Without a network it clears the
     * fetched flag so that the next initScreen tries again, and shows the retry layout.
     */
    fun fetchCountryDetails() {
        if (this.activity == null) {
            return
        }
        if (!AppUtils.isNetworkAvailable(this.activity)) {
            val activity = this.requireActivity()
            UserPrefs.getInstance()
            UserPrefs.setIsCountryListFetch(activity, false)
            val messageActivity = this.requireActivity()
            var message = ""
            val applicationContext = messageActivity.applicationContext
            // When the application is not a LocalizedStringsProvider, message stays empty and the
            // error layout shows no text.
            if (applicationContext != null && applicationContext is ScrollStateAware) {
                message = StringResolver.resolve(
                    applicationContext,
                    R.string.no_internet_message,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: messageActivity.resources.getString(R.string.no_internet_message)
            }
            // Localized strings store line breaks as a literal backslash-n. The same replacement
            // is made wherever a resolved string is shown.
            message = message.replace("\\n", "\n")
            this.showErrorMessage(message, true)
            return
        }
        var countryCode = AppUtils3.getCountryCode(this.activity)
        // "IN" is used when no code can be detected, so the request always has a country.
        if (countryCode == null) {
            countryCode = "IN"
        }
        this.loadingLayout?.visibility = View.VISIBLE
        val service =
            RetrofitProvider.getRetrofit(this.activity)
                .create(
                    PayBoardApi::class.java
                ) as PayBoardApi
        service.getCountryListByCode(countryCode)
            .enqueue(
                CityCountryCallback(
                    this,
                    1
                )
            )
    }

    /**
     * Country setup runs only inside AuthenticationActivity, and only while no pending events are
     * queued. In other hosts only the number input is set up.
     */
    fun initScreen() {
        if (this.activity == null) {
            return
        }
        this.errorLayout?.visibility = View.GONE
        if (this.activity is AuthenticationActivity) {
            this.setupMobileInput()
            if (PayBoardIndicApplication.countryList.isEmpty()) {
                UserPrefs.getInstance()
                val a = this.activity!!
                // A country list that has already been fetched is reused from prefs instead of
                // being fetched again.
                val b = a.getSharedPreferences("pay_board_user_data", 0).getBoolean("is_country_list_fetch", false)
                if (!b) {
                    this.fetchCountryDetails()
                } else {
                    UserPrefs.getInstance()
                    val countryActivity = this.activity
                    val country = UserPrefs.getCountry(countryActivity)
                    this.applySelectedCountry(country)
                }
            }
        } else {
            this.setupMobileInput()
        }
    }

    /**
     * canRetry is not read. The retry button is always shown with the error.
     */
    fun showErrorMessage(message: String, canRetry: Boolean) {
        if (this.activity == null) {
            return
        }
        this.retryButton?.visibility = View.VISIBLE
        this.errorLayout?.visibility = View.VISIBLE
        this.errorText?.text = message
        this.loadingLayout?.visibility = View.GONE
    }

    /**
     * The country is saved to prefs as well as to countryId, so requestOtp and later screens use
     * the same id. Its phone code fills passwordInput, which acts as the country-code field.
     */
    fun applySelectedCountry(country: Country) {
        UserPrefs.getInstance()
        UserPrefs.setCountry(this.requireActivity(), country)
        this.countryId = country.id
        this.binding?.editText?.setText(country.phoneCode)
    }

    /**
     * This exits early until the binding is built, because captionText is only present after
     * onCreateView.
     */
    fun setupMobileInput() {
        if (this.activity == null || this.binding?.firstMessage == null) {
            return
        }
        this.setEnterNumberHint()
        this.binding?.infoText?.visibility = View.GONE
        UserPrefs.getInstance()
        val application = PayBoardIndicApplication.getInstance()
        // A stored mobile number means a number was already submitted. The screen goes straight to
        // the OTP step with the number filled in.
        if (!TextUtils.isEmpty(UserPrefs.getMobileNumber(application))) {
            val emailInput = this.binding?.firstInputText
            if (emailInput != null) {
                UserPrefs.getInstance()
                val mobileNumberFromPrefs = PayBoardIndicApplication.getInstance()
                emailInput.setText(UserPrefs.getMobileNumber(mobileNumberFromPrefs))
            }
            this.showOtpStep(false)
            mobileLayout?.visibility = View.GONE
            this.binding?.firstGroup?.visibility = View.VISIBLE
            this.binding?.secondMessage?.visibility = View.VISIBLE
            this.binding?.infoText?.visibility = View.GONE
            UserPrefs.getInstance()
            val isFirstOtp = PayBoardIndicApplication.getInstance()
            // The refer-code group is offered only before the first OTP is verified. A pending
            // refer code is filled in after layout through a posted runnable.
            if (!isFirstOtp.getSharedPreferences("pay_board_user_data", 0)
                    .getBoolean("IS_OTP_VERIFIED", false)
            ) {
                this.binding?.secondGroup?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(this.referCode)) {
                    this.binding?.thirdInputText?.post(RegistrationRunnable(this, 4))
                }
            } else {
                this.binding?.secondGroup?.visibility = View.GONE
            }
            this.updateOtpSentMessage()
        } else {
            this.showOtpStep(true)
            this.binding?.firstGroup?.visibility = View.GONE
            this.binding?.secondMessage?.visibility = View.GONE
            this.binding?.secondGroup?.visibility = View.GONE
        }
        // Each watcher is removed before it is added. setupMobileInput can run more than once, and
        // adding again without removing would fire each watcher twice per keystroke.
        val y = this.otpTextWatcher
        this.binding?.thirdInputText?.removeTextChangedListener(y)
        this.binding?.thirdInputText?.addTextChangedListener(y)
        val y2 = this.mobileTextWatcher
        this.binding?.secondInputText?.removeTextChangedListener(y2)
        this.binding?.secondInputText?.addTextChangedListener(y2)
        this.binding?.firstInputText?.setOnEditorActionListener(ImeDoneListener(this))
        this.binding?.eighthText?.setOnClickListener(RegistrationClickListener(this, 2))
        this.binding?.thirdText?.setOnClickListener(RegistrationClickListener(this, 3))
    }

    /**
     * "Valid" means at least 4 characters after trimming. "12 34" trims to 5 characters, counting
     * the space, so it passes.
     */
    fun isOtpLengthValid(): Boolean {
        return this.binding?.firstInputText?.text.toString().trim().length >= 4
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this.activity == null) return
        // Request code 129 returns a Credential whose id is the phone number. For example,
        // "+910987654321" becomes "0987654321" and then "987654321": the "+91" prefix is removed,
        // then one leading zero.
        if (requestCode == 129) {
            // This is cleared on every result, so that another credential request can be started.
            this.credentialRequestPending = false
            if (resultCode == android.app.Activity.RESULT_OK) {
                val credential =
                    data!!.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                var phone = credential?.id
                if (phone != null) {
                    phone = phone.replace("+91", "")
                }
                if (phone != null && phone.startsWith("0")) {
                    phone = phone.substring(1, phone.length)
                }
                this.binding?.firstInputText?.setText(phone)
            } else {
                this.binding?.firstInputText?.requestFocus()
                if (this.otpListener != null) {
                    this.otpListener!!.scheduleHide()
                }
            }
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 128) {
            val selectedPhone = AppUtils3.getPhoneFromContact(this.activity, data)
            if (TextUtils.isEmpty(selectedPhone)) return
            (this.binding?.thirdInputText as EditText).setText(selectedPhone)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_authentication_with_wa, container, false)
        // Binds the layout's views; a missing view is reported by its id
        var missingId = R.id.btn_done
        run bind@{
            // Some views are only checked for presence and are not kept in the binding. A layout
            // without them still fails here.
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btn_done) == null) return@bind
            missingId = R.id.btnOnlyWhatsApp
            val btnOnlyWhatsApp =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnOnlyWhatsApp) ?: return@bind
            missingId = R.id.btnTrueCallerUpper
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnTrueCallerUpper) == null) return@bind
            missingId = R.id.btnWhatsApp
            val btnWhatsApp =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnWhatsApp) ?: return@bind
            missingId = R.id.cb_agree
            val cbAgree = ViewBindings.findChildViewById<CheckBox>(view, R.id.cb_agree) ?: return@bind
            missingId = R.id.cl
            val cl = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl) ?: return@bind
            missingId = R.id.clLogo
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clLogo) == null) return@bind
            missingId = R.id.description
            val description =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.description) ?: return@bind
            missingId = R.id.et_country_code
            val etCountryCode =
                ViewBindings.findChildViewById<TextInputEditText>(view, R.id.et_country_code) ?: return@bind
            missingId = R.id.et_number
            val etNumber =
                ViewBindings.findChildViewById<TextInputEditTextLocalized>(view, R.id.et_number) ?: return@bind
            missingId = R.id.et_otp
            val etOtp =
                ViewBindings.findChildViewById<TextInputEditTextLocalized>(view, R.id.et_otp) ?: return@bind
            missingId = R.id.et_refer_code
            val etReferCode =
                ViewBindings.findChildViewById<TextInputEditTextLocalized>(view, R.id.et_refer_code) ?: return@bind
            missingId = R.id.flOrline
            val flOrline = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flOrline) ?: return@bind
            missingId = R.id.group_otp_submit_btn
            val groupOtpSubmitBtn =
                ViewBindings.findChildViewById<Group>(view, R.id.group_otp_submit_btn) ?: return@bind
            missingId = R.id.group_refer_code
            val groupReferCode =
                ViewBindings.findChildViewById<Group>(view, R.id.group_refer_code) ?: return@bind
            missingId = R.id.iv_close
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close) == null) return@bind
            missingId = R.id.iv_contacts
            val ivContacts = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_contacts) ?: return@bind
            missingId = R.id.iv_edit
            val ivEdit = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_edit) ?: return@bind
            missingId = R.id.iv_enter_number
            val ivEnterNumber =
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_enter_number) ?: return@bind
            missingId = R.id.iv_logo
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_logo) == null) return@bind
            missingId = R.id.ivNext
            val ivNext = ViewBindings.findChildViewById<ImageView>(view, R.id.ivNext) ?: return@bind
            missingId = R.id.ll_terms_conditions
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_terms_conditions) == null) return@bind
            missingId = R.id.loginViaWhatsappText
            val loginViaWhatsappText =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.loginViaWhatsappText) ?: return@bind
            missingId = R.id.loginViaWhatsappText2
            val loginViaWhatsappText2 =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.loginViaWhatsappText2) ?: return@bind
            missingId = R.id.onlyWhatsAppLayout
            val onlyWhatsAppLayout =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.onlyWhatsAppLayout) ?: return@bind
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: return@bind
            missingId = R.id.progress_bar_done
            val progressBarDone =
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar_done) ?: return@bind
            missingId = R.id.progress_bar_guest_login
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar_guest_login) == null) return@bind
            missingId = R.id.rl_guest_login
            val rlGuestLogin =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_guest_login) ?: return@bind
            missingId = R.id.rl_truecaller_whatsapp
            val rlTruecallerWhatsapp =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_truecaller_whatsapp) ?: return@bind
            missingId = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) ?: return@bind
            missingId = R.id.space_above_mobile
            if (ViewBindings.findChildViewById<Space>(view, R.id.space_above_mobile) == null) return@bind
            missingId = R.id.space_below_text_otp
            if (ViewBindings.findChildViewById<Space>(view, R.id.space_below_text_otp) == null) return@bind
            missingId = R.id.text_enter_number
            val textEnterNumber =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.text_enter_number) ?: return@bind
            missingId = R.id.text_otp
            val textOtp = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.text_otp) ?: return@bind
            missingId = R.id.text_refer_code
            val textReferCode =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.text_refer_code) ?: return@bind
            missingId = R.id.themeImage
            val themeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.themeImage) ?: return@bind
            missingId = R.id.til_country_code
            if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_country_code) == null) return@bind
            missingId = R.id.til_enter_number
            val tilEnterNumber =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_enter_number) ?: return@bind
            missingId = R.id.til_otp
            val tilOtp = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_otp) ?: return@bind
            missingId = R.id.til_refer_code
            val tilReferCode =
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_refer_code) ?: return@bind
            missingId = R.id.timerText
            val timerText = ViewBindings.findChildViewById<TextView>(view, R.id.timerText) ?: return@bind
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.title) ?: return@bind
            missingId = R.id.tv_benefits_title
            val tvBenefitsTitle =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_benefits_title) ?: return@bind
            missingId = R.id.tv_get_otp_on_call
            val tvGetOtpOnCall =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_get_otp_on_call) ?: return@bind
            missingId = R.id.tv_guest_login
            val tvGuestLogin =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_guest_login) ?: return@bind
            missingId = R.id.tv_next
            val tvNext = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_next) ?: return@bind
            missingId = R.id.tvOrUpper
            val tvOrUpper = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tvOrUpper) ?: return@bind
            missingId = R.id.tv_p_n_c
            val tvPNC = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_p_n_c) ?: return@bind
            missingId = R.id.tv_resend_code
            val tvResendCode =
                ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_resend_code) ?: return@bind
            missingId = R.id.tv_t_n_c
            val tvTNC = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_t_n_c) ?: return@bind
            missingId = R.id.view_background
            val viewBackground = ViewBindings.findChildViewById<View>(view, R.id.view_background) ?: return@bind
            missingId = R.id.viewLeftLineUpper
            val viewLeftLineUpper =
                ViewBindings.findChildViewById<View>(view, R.id.viewLeftLineUpper) ?: return@bind
            missingId = R.id.waves
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.waves) == null) return@bind
            missingId = R.id.whatsAppLoder
            val whatsAppLoder =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.whatsAppLoder) ?: return@bind
            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            val root = view as ConstraintLayout
            this.binding = FormBinding(
                root, btnOnlyWhatsApp, btnWhatsApp, cbAgree,
                cl, description, etCountryCode, etNumber,
                etOtp, etReferCode, flOrline, groupOtpSubmitBtn,
                groupReferCode, ivContacts, ivEdit, ivEnterNumber, ivNext,
                loginViaWhatsappText, loginViaWhatsappText2, onlyWhatsAppLayout, progressBar,
                progressBarDone, rlGuestLogin, rlTruecallerWhatsapp, scrollView,
                textEnterNumber, textOtp, textReferCode,
                themeImage, tilEnterNumber, tilOtp, tilReferCode, timerText,
                title, tvBenefitsTitle, tvGetOtpOnCall,
                tvGuestLogin, tvNext, tvOrUpper,
                tvPNC, tvResendCode, tvTNC,
                viewBackground, viewLeftLineUpper, whatsAppLoder
            )
            return root
        }
        // This is reached only through an early return from the bind block.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * b is true for the number step and false for the OTP step. The refer-code group and its text
     * are set from the verified flag before either branch runs.
     */
    fun showOtpStep(b: Boolean) {
        UserPrefs.getInstance()
        val application = PayBoardIndicApplication.getInstance()
        val otpVerified = application.getSharedPreferences("pay_board_user_data", 0)
            .getBoolean("IS_OTP_VERIFIED", false)
        if (!otpVerified) {
            this.binding?.secondGroup?.visibility = View.VISIBLE
            val et = this.binding?.thirdInputText
            // Before verification the refer code is placed in phoneInput. After verification
            // phoneInput is cleared so that no stale code is sent.
            et?.setText(this.referCode)
        } else {
            this.binding?.secondGroup?.visibility = View.GONE
            val et2 = this.binding?.thirdInputText
            et2?.setText("")
        }

        if (b) {
            this.binding?.firstGroup?.visibility = View.GONE
            val s: View? = this.binding?.secondMessage
            s?.visibility = View.GONE
            val load: View? = this.binding?.secondGroup
            // On the number step the refer group is hidden even when it was just shown above.
            load?.visibility = View.GONE
            val counterText: View? = this.binding?.infoText
            counterText?.visibility = View.GONE
            val btnClose: View? = this.binding?.secondImage
            btnClose?.visibility = View.GONE
            val btnInfo: View? = this.binding?.fourthImage
            btnInfo?.visibility = View.VISIBLE
            val help: View? = this.binding?.thirdImage
            help?.visibility = View.VISIBLE
            val et3 = this.binding?.editText
            et3?.isEnabled = true
            val et4 = this.binding?.firstInputText
            et4?.isEnabled = true
            val et5 = this.binding?.firstInputText
            et5?.requestFocus()
            try {
                val et6 = this.binding?.firstInputText
                et6?.post(RegistrationRunnable(this, 1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this.setEnterNumberHint()
            val stateLabel: View? = this.binding?.eighthText
            stateLabel?.visibility = View.GONE
            val dobLabel: View? = this.binding?.thirdText
            dobLabel?.visibility = View.GONE
        } else {
            val formBinding = this.binding
            if (formBinding != null) {
                val btnInfo: View? = formBinding.fourthImage
                btnInfo?.visibility = View.GONE
                val stateLabel: View? = formBinding.eighthText
                stateLabel?.visibility = View.VISIBLE
                val btnClose: View? = formBinding.secondImage
                btnClose?.visibility = View.VISIBLE
                val help: View? = formBinding.thirdImage
                help?.visibility = View.GONE
                val et7 = formBinding.firstInputText
                et7?.isEnabled = false
                val et8 = formBinding.editText
                et8?.isEnabled = false
                val dobLabel: View? = formBinding.thirdText
                dobLabel?.let {
                    UserPrefs.getInstance()
                    val a = this.activity!!
                    // The OTP-over-call option appears only when the "SHOW_OTP_OVER_CALL" pref is
                    // set.
                    it.visibility = if (a.getSharedPreferences("pay_board_user_data", 0)
                            .getBoolean("SHOW_OTP_OVER_CALL", false)
                    ) {
                        0
                    } else {
                        8
                    }
                }
            }
            UserPrefs.getInstance()
            val app = PayBoardIndicApplication.getInstance()
            // On the OTP step, focus moves through a posted runnable. It goes to nameInput after
            // verification and to phoneInput before it.
            if (app.getSharedPreferences("pay_board_user_data", 0)
                    .getBoolean("IS_OTP_VERIFIED", false)
            ) {
                this.binding?.secondInputText?.post(RegistrationRunnable(this, 2))
            } else {
                this.binding?.thirdInputText?.post(RegistrationRunnable(this, 3))
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * The client is unmanaged from the activity and disconnected on every pause. Its auto-manage
     * tie to the activity must not outlive the visible fragment.
     */
    override fun onPause() {
        super.onPause()
        if (this.googleApiClient == null) {
            return
        }
        if (this.googleApiClient != null) {
            this.googleApiClient!!.stopAutoManage(requireActivity())
        }
        if (this.googleApiClient != null) {
            this.googleApiClient!!.disconnect()
        }
    }

    /**
     * Receivers are registered on every start and unregistered on every stop, so they are active
     * only while the fragment is visible.
     */
    override fun onStart() {
        super.onStart()

        if (this.activity == null) return
        try {
            this.smsRetrieverClient = SmsRetriever.getClient(requireActivity())
            // A fresh receiver is created when onStop has cleared it. Registering an instance that
            // is already registered is avoided this way.
            if (this.smsReceiver == null) {
                this.smsReceiver = SmsBroadcastReceiver()
            }
            val filter = IntentFilter()
            filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            filter.priority = 999
            // The SMS receiver is exported but requires "com.google.android.gms.auth.api.phone.permission.SEND", so only Play
            // services can deliver SMS_RETRIEVED to it.
            requireActivity().registerReceiver(this.smsReceiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED)
            // The "OTP" receiver is not exported and takes only in-app broadcasts.
            requireActivity().registerReceiver(otpBroadcastReceiver, IntentFilter("OTP"), Context.RECEIVER_NOT_EXPORTED)
            // The retriever listens for one matching SMS for a limited time, and restarting on
            // each onStart renews that window. Its outcome is not acted on.
            val task = this.smsRetrieverClient?.startSmsRetriever()
            task?.addOnSuccessListener { }
            task?.addOnFailureListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Both receivers are unregistered together, keyed on smsReceiver. Setting it to null
            // marks that onStart must register again.
            if (smsReceiver != null) {
                activity?.unregisterReceiver(smsReceiver)
                activity?.unregisterReceiver(otpBroadcastReceiver)
                smsReceiver = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        try {
            // The countdown is cancelled before the fragment is destroyed so that its ticks stop.
            resendTimer?.cancel()
            resendTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (this.activity != null && this.otpListener != null) {
            this.otpListener!!.hideKeyboard()
        }
        super.onDestroyView()
    }

    /**
     * A refer code in the deep link is used directly. Otherwise a referer id is looked up on the
     * server and the answer goes to InstallReferrerHandler.
     */
    fun processReferralLink() {
        val pdl = this.deepLinkModel
        if (pdl != null && !TextUtils.isEmpty(pdl.rCode)) {
            this.referCode = this.deepLinkModel?.rCode
            autoFillReferCode()
            return
        }
        val pdl2 = this.deepLinkModel
        if (pdl2 != null && !TextUtils.isEmpty(pdl2.refererId)) {
            this.requireActivity()
            val pdl3 = this.deepLinkModel
            val refererId = pdl3?.refererId
            val callback = InstallReferrerHandler(this)
            (ServiceFactory.createService(PayBoardApi::class.java) as PayBoardApi)
                .getUserReferralCode(refererId)
                .enqueue(ResponseDispatcher(callback, 8))
        }
    }

    fun autoFillReferCode() {
        if (this.activity == null) return
        if (this.binding?.thirdInputText == null) return
        // The code is filled only while phoneInput is visible, so a hidden
        // refer field is never filled.
        if (this.binding?.thirdInputText?.visibility == View.VISIBLE) {
            PayBoardIndicApplication.logFirebaseEvent("REFER_CODE_AUTO_FILL")
            this.binding?.thirdInputText?.setText(this.referCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = this.requireActivity()
        val countrySet = LinkedHashSet<String>()
        // The country set takes the SIM country and then, on API 30+, the network country of slots
        // 0 to 2. LinkedHashSet drops repeats and keeps the order.
        val simCountryCode = AppUtils3.getCountryCode(context)
        if (simCountryCode != null) {
            countrySet.add(simCountryCode)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val telephonyManager = context.getSystemService("phone") as TelephonyManager
            var i = 0
            while (i < 3) {
                // A slot that does not exist may throw. It is skipped so the other slots are still
                // read.
                try {
                    val networkCountryIso = telephonyManager.getNetworkCountryIso(i)
                    if (networkCountryIso.length > 0) {
                        countrySet.add(networkCountryIso.uppercase(Locale.ROOT))
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                ++i
            }
        }
        this.countryCodes = countrySet
        UserPrefs.getInstance()
        this.countryId = UserPrefs.getCountry(this.requireActivity()).id
        val hasIndia = this.countryCodes.contains("IN")
        // The WhatsApp-only layout is offered only when India is absent from a set that is not
        // empty, the "show_login_via_wa_only" pref is set, and either WhatsApp app is installed.
        if (!hasIndia && !this.countryCodes.contains("in") && this.countryCodes.size > 0) {
            UserPrefs.getInstance()
            val whatsAppAvailable = if (this.activity!!.getSharedPreferences(
                    "pay_board_user_data",
                    0
                ).getBoolean(
                    "show_login_via_wa_only",
                    false
                )
            ) {
                val packageManager: PackageManager = this.requireActivity().packageManager
                try {
                    packageManager.getPackageInfo("com.whatsapp", 0)
                    1
                } catch (ignored: PackageManager.NameNotFoundException) {
                    val businessPackageManager: PackageManager = this.requireActivity().packageManager
                    try {
                        businessPackageManager.getPackageInfo("com.whatsapp.w4b", 0)
                        1
                    } catch (ignored2: PackageManager.NameNotFoundException) {
                        0
                    }
                }
            } else {
                0
            }
            if (whatsAppAvailable == 1) {
                binding?.let {
                    it.iconImage?.visibility = View.VISIBLE
                    it.actionContainer?.visibility = View.VISIBLE
                    it.firstInputLayout?.visibility = View.GONE
                    it.secondPanel?.visibility = View.GONE
                    it.fourthImage?.visibility = View.GONE
                    it.buttonHolder?.visibility = View.GONE
                    it.topContainer?.setOnClickListener(
                        RegistrationClickListener(this, 1)
                    )
                }
            }
        }
        if (this.activity is AuthenticationActivity) {
            PayBoardIndicApplication.logFirebaseEvent("login_screen_opened")
        } else {
            PayBoardIndicApplication.logFirebaseEvent("login_prompt_opened")
        }

        // A deep link from the launching intent is used only if none was set on the fragment. A
        // wrong type gives null.
        if (this.deepLinkModel == null) {
            try {
                val serializableExtra =
                    this.requireActivity().intent.getSerializableExtra("DEEP_LINK_MODEL")
                this.deepLinkModel =
                    if (serializableExtra is DeepLinkModel) serializableExtra else null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val pdl2 = this.deepLinkModel
        // With a usable deep link the referral comes from it. Otherwise the Play install referrer
        // is queried.
        if (pdl2 != null && !pdl2.isDeepLinkModelNull) {
            processReferralLink()
        } else {
            try {
                this.installReferrerClient =
                    InstallReferrerClient.newBuilder(this.requireActivity()).build()
                this.installReferrerClient?.startConnection(InstallReferrerHandler(this))
            } catch (e: Exception) {
                PayBoardIndicApplication.logFirebaseEvent("PLAY_INSTALL_INIT_EXCEPTION")
                e.printStackTrace()
            }
        }
        // This runnable is delayed by 200 ms to let the first layout pass finish.
        Handler().postDelayed(RegistrationRunnable(this, 0), 200L)

        // A WhatsApp id in the deep link starts WhatsApp login at once, without waiting for the
        // user.
        if (!(this.deepLinkModel == null || TextUtils.isEmpty(
                this.deepLinkModel!!.waId
            ))
        ) {
            val q2: View? = this.binding?.footerLayout
            if (q2 != null) {
                q2.visibility = View.VISIBLE
            }
            val waId = this.deepLinkModel?.waId
            loginViaWhatsApp(waId!!)
        }
        val iconInfo: View? = this.binding?.fourthImage
        if (iconInfo != null) {
            iconInfo.setOnClickListener(RegistrationClickListener(this, 0))
        }
        val packageManager: PackageManager = this.requireActivity().packageManager
        var enabled = false
        try {
            packageManager.getPackageInfo("com.whatsapp", 0)
            enabled = true
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        if (!enabled) {
            val businessPackageManager: PackageManager = this.requireActivity().packageManager
            try {
                businessPackageManager.getPackageInfo("com.whatsapp.w4b", 0)
                enabled = true
            } catch (ignored2: PackageManager.NameNotFoundException) {
                enabled = false
            }
        }

        // WhatsApp login is enabled only when either app is installed and the server flag is on.
        // When it is off, the button is dimmed but stays clickable, and the listener is told which
        // case applies.
        var loginViaWhatsAppEnabled = false
        if (enabled) {
            UserPrefs.getInstance()
            val c = this.requireActivity()
            loginViaWhatsAppEnabled = c.getSharedPreferences("pay_board_user_data", 0)
                .getBoolean("show_login_via_wa", false)
        }

        val bottom: View? = this.binding?.bottomContainer
        if (bottom != null) {
            bottom.setOnClickListener(WaLoginClickListener(this, loginViaWhatsAppEnabled))
        }

        if (!loginViaWhatsAppEnabled) {
            val bottom5: View? = this.binding?.bottomContainer
            if (bottom5 != null) {
                bottom5.alpha = 0.5f
            }
        }

        // The country-code field is filled from the saved country each time the view is created.
        val countryCodeInput = this.binding?.editText
        if (countryCodeInput != null) {
            UserPrefs.getInstance()
            countryCodeInput.setText(
                UserPrefs.getCountry(this.requireActivity()).phoneCode
            )
        }
    }

    fun updateOtpSentMessage() {
        val captionText = binding?.firstMessage
        if (captionText != null) {
            val activity = requireActivity()
            var template = ""
            val applicationContext = activity.applicationContext
            if (applicationContext != null && applicationContext is ScrollStateAware) {
                template = StringResolver.resolve(
                    applicationContext,
                    R.string.otp_sent_on_number_msg,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: activity.resources.getString(R.string.otp_sent_on_number_msg)
            }
            template = template.replace("\\n", "\n")
            // The template gets the number as its single format argument, for example "%s" with
            // "987654321".
            captionText.setText(
                String.format(
                    template,
                    binding?.firstInputText?.text?.toString()
                )
            )
        }
    }

    fun setEnterNumberHint() {
        val captionText = binding?.firstMessage
        if (captionText != null) {
            val activity = requireActivity()
            var hint = ""
            val applicationContext = activity.applicationContext
            if (applicationContext != null && applicationContext is ScrollStateAware) {
                hint = StringResolver.resolve(
                    applicationContext,
                    R.string.enter_ten_digit_mobile_number,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: activity.resources.getString(R.string.enter_ten_digit_mobile_number)
            }
            hint = hint.replace("\\n", "\n")
            captionText.setText(hint)
        }
    }

    fun showInvalidPhoneError() {
        val formBinding = this.binding
        if (formBinding != null) {
            val layout = formBinding.firstInputLayout
            // The error is shown on the number layout and the caption is hidden so that the two
            // texts do not overlap.
            layout.isErrorEnabled = true
            formBinding.firstMessage.visibility = View.GONE
            val activity = requireActivity()
            var message = ""
            val applicationContext = activity.applicationContext
            if (applicationContext != null && applicationContext is ScrollStateAware) {
                message = StringResolver.resolve(
                    applicationContext,
                    R.string.invalid_phone_number,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: activity.resources.getString(R.string.invalid_phone_number)
            }
            message = message.replace("\\n", "\n")
            layout.error = message
        }
    }

    fun showInvalidOtpError() {
        val formBinding = this.binding
        if (formBinding != null) {
            val layout = formBinding.secondInputLayout
            layout.isErrorEnabled = true
            // The error is shown on the OTP layout and the subtitle is hidden so that the two
            // texts do not overlap.
            formBinding.secondMessage.visibility = View.GONE
            val activity = requireActivity()
            var message = ""
            val applicationContext = activity.applicationContext
            if (applicationContext != null && applicationContext is ScrollStateAware) {
                message = StringResolver.resolve(
                    applicationContext,
                    R.string.invalid_otp,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: activity.resources.getString(R.string.invalid_otp)
            }
            message = message.replace("\\n", "\n")
            layout.error = message
        }
    }

    /**
     * The guards run in a fixed order: the attempt limit first, then the in-flight flag, then
     * connectivity. isSubmitting is set before the network check so that a second tap during a
     * submit returns at once.
     */
    fun requestOtp(via: VerifiedVia, isResend: Boolean) {
        val c: Context?
        if (attemptCount >= maxAttempts) {
            DialogUtils.showAlertDialog(
                activity,
                ResourceUtils.getString(R.string.alert_message, requireActivity()),
                ResourceUtils.getString(R.string.max_attempts_done, requireActivity())
            )
            val iconInfo: View? = binding?.fourthImage
            if (iconInfo != null) {
                iconInfo.visibility = View.VISIBLE
            }
            return
        }
        if (isSubmitting) {
            return
        }
        isSubmitting = true
        if (AppUtils.isNetworkAvailable(activity)) {
            val phragment = this
            // The number is read from emailInput, which holds the mobile number in this layout.
            // countryId, the install referrer and the deep-link fields go with it.
            val str: String = this.binding?.firstInputText?.text.toString()
            c = activity
            AppUtils.hideKeyboard(c)
            val r: View? = this.binding?.firstProgress
            if (r != null) {
                r.visibility = View.VISIBLE
            }
            val editText: View? = this.binding?.firstInputText
            if (editText != null) {
                // The number field is disabled and the help and close icons are hidden while the
                // request runs. PhoneSubmitCallback is expected to restore them.
                editText.isEnabled = false
            }
            val h: View? = this.binding?.thirdImage
            if (h != null) {
                h.visibility = View.GONE
            }
            val c2: View? = this.binding?.secondImage
            if (c2 != null) {
                c2.visibility = View.GONE
            }

            SignupRequest.send(
                activity, isResend, str, countryId, via, installReferrerModel,
                PhoneSubmitCallback(phragment), deepLinkModel?.waId, deepLinkModel?.ccuid, deepLinkModel?.source
            )
            return
        }
        DialogUtils.showNoInternetDialog(activity)
        val btnInfo: View? = this.binding?.fourthImage
        if (btnInfo != null) {
            btnInfo.visibility = View.VISIBLE
        }
        // isSubmitting is cleared only on the no-network path. On the network path it stays true
        // until the callback handles the result.
        isSubmitting = false
    }

    /**
     * This is the WhatsApp login with no typed number. The phone is passed as null and the ccuid
     * and source come from stored prefs, not from the deep link.
     */
    fun loginViaWhatsApp(waId: String?) {
        val c: Context?
        if (activity == null) {
            return
        }
        if (AppUtils.isNetworkAvailable(activity)) {
            if (loadingLayout != null) {
                loadingLayout!!.visibility = View.VISIBLE
            }
            c = activity
            val i = countryId
            val via: VerifiedVia = VerifiedVia.WHATS_APP
            val referrerModel = installReferrerModel
            val cb2 = GuestLoginCallback(this, 0)
            UserPrefs.getInstance()
            // This reads prefs through context, which can be null here even though activity was
            // checked above.
            val ccuid = UserPrefs.getCcuid(context)
            UserPrefs.getInstance()
            val source = UserPrefs.getSource(context)
            SignupRequest.send(
                c, false, null, i, via, referrerModel, cb2,
                waId, ccuid, source
            )
            return
        }
        DialogUtils.showNoInternetDialog(activity)
    }

    companion object {
        /** Read by the decompiled MultiCallbackAdapter to make sure the class is loaded; carries no state. */
        @JvmField
        val INITIAL_STATE = 0

        @JvmStatic
        fun handleRedirectUrl(phragment: AuthenticationWhatsAppFragment, url: String) {
            // The link arrives URL-encoded, so it is decoded before any search for "ccuid".
            // Otherwise an encoded "|" or "=" would never match the splits below.
            var redirectUrl = URLDecoder.decode(url, "UTF-8")
            if (redirectUrl.contains("ccuid")) {
                val parts = redirectUrl.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                redirectUrl = parts[0]
                // Part 1 falls back to an empty string when the link has no bar. Only a link that
                // holds "ccuid" reaches this point.
                val ccuidPart = parts.getOrElse(1) { "" }
                val kv = ccuidPart.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // ccuidValue is set only when a value follows "=". For "ccuid=" the trailing empty
                // piece is dropped, so kv has one entry and ccuidValue keeps its old value.
                if (kv.size > 1) {
                    phragment.ccuidValue = kv[1]
                }
            }
            // The stripped link is resolved whether or not a ccuid was found. The result goes to
            // InstallReferrerHandler for this fragment.
            AppUtils.resolveShortLink(
                phragment.requireActivity(),
                redirectUrl,
                InstallReferrerHandler(phragment)
            )
        }

        @JvmStatic
        fun onLoginComplete(phragment: AuthenticationWhatsAppFragment) {
            // There are two exits. Inside AuthenticationActivity the deep link is opened with the
            // stored new-user flag and the refer code. Elsewhere the prompt is closed and
            // listeners are told of the login.
            if (phragment.activity is AuthenticationActivity) {
                PayBoardIndicApplication.initialized = true
                val deepLink = phragment.deepLinkModel
                val activity = phragment.activity
                UserPrefs.getInstance()
                AppUtils.openDeepLink(
                    deepLink, activity,
                    phragment.activity!!.getSharedPreferences("pay_board_user_data", 0)
                        .getBoolean("IS_NEW_USER", false),
                    phragment.referCode
                )
            } else {
                // The prompt is closed first. The pending event, the guest flag, the dashboard
                // action and the "ON_LOGIN_SUCCESS" local broadcast follow in that order.
                phragment.activity?.onBackPressed()
                if (!TextUtils.isEmpty(ViewUtils.pendingLoginEvent)) {
                    PayBoardIndicApplication.logFirebaseEvent(ViewUtils.pendingLoginEvent)
                }
                PayBoardIndicApplication.logFirebaseEvent("guest_login_broadcast")
                // The resend countdown is cancelled here because the fragment is being left, and
                // its ticks must not touch views after that.
                phragment.resendTimer?.cancel()
                UserPrefs.getInstance()
                UserPrefs.setGuestLogin(PayBoardIndicApplication.getInstance(), false)
                val listener = ViewUtils.dashboardActionListener
                if (listener != null) {
                    listener.perform()
                }
                val intent = Intent("ON_LOGIN_SUCCESS")
                // The broadcast is skipped once the fragment is detached, since requireActivity
                // would throw.
                if (phragment.activity != null) {
                    LocalBroadcastManager.getInstance(phragment.requireActivity())
                        .sendBroadcast(intent)
                }
            }
        }

        @JvmStatic
        fun showErrorDialog(phragment: AuthenticationWhatsAppFragment, message: String?) {
            if (phragment.activity != null) {
                phragment.binding?.fourthImage?.visibility = View.VISIBLE
                // errorDialogShown is set before the dialog is shown and is never cleared in this
                // class. At most one error dialog appears for each fragment instance, and later
                // messages are dropped.
                if (!phragment.errorDialogShown) {
                    phragment.errorDialogShown = true
                    var displayMessage = message
                    // An empty or null message is replaced by the localized "something went wrong"
                    // text. If the fragment has no activity by then, an empty string is shown
                    // instead.
                    if (TextUtils.isEmpty(message)) {
                        val activity = phragment.activity
                        var msg = ""
                        if (activity == null) {
                            displayMessage = ""
                        } else {
                            val applicationContext = activity.applicationContext
                            if (applicationContext != null && applicationContext is ScrollStateAware) {
                                msg = StringResolver.resolve(
                                    applicationContext,
                                    R.string.something_went_wrong,
                                    (applicationContext as PayBoardIndicApplication).languageStrings
                                ) as String? ?: activity.resources.getString(R.string.something_went_wrong)
                            }
                            displayMessage = msg.replace("\\n", "\n")
                        }
                    }
                    DialogUtils.showErrorDialog(
                        phragment.activity, displayMessage,
                        InstallReferrerHandler(phragment)
                    )
                }
            }
        }
    }

    /** Set while the guest-login request runs, so repeated taps on the guest row start one request (RegistrationClickListener kind 8, GuestLoginCallback). */
    @JvmField
    var guestLoginInProgress: Boolean = false
}
