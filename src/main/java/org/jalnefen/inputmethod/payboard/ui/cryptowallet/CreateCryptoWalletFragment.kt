/*
 * Runs a wallet-creation screen in three steps: Google sign-in, a device step, then a password
 * typed twice into pin boxes. onCreateView must run first, since it inflates the layout, binds
 * every lateinit view and reads one mode flag from the arguments. onViewCreated then wires the
 * step listeners, blurs the steps not yet reached, builds the Google sign-in client and highlights
 * a phrase in the password hint. It also restores finished steps from UserPrefs and starts
 * collecting the view model's two state flows. Each step's success method dims the finished step
 * and enables the next one, and onActivityResult completes the Google step and fills idToken.
 */
package org.jalnefen.inputmethod.payboard.ui.cryptowallet

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.goodiebag.pinview.Pinview
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import app.home.ActionClickListener
import app.background.StringResolver

import resources.ResourceUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.CreateCryptoWalletViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.CustomTypefaceSpan

import fonts.FontManager

class CreateCryptoWalletFragment : Fragment() {

    companion object {
        /** The fixed index the keyboard-hiding runnables read (FragmentViewHideRunnable). */
        const val CONSTANT_ZERO = 0
    }

    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result; other
     * codes get no handling there.
     */
    private val RC_SIGN_IN = 1010
    /**
     * Null until onViewCreated builds it, and it stays null if no activity is attached at that
     * point.
     */
    @JvmField
    var googleSignInClient: GoogleSignInClient? = null

    // Wallet password typed in the pin boxes
    @JvmField
    var savedValueC: String? = null
    // Device fingerprint (ANDROID_ID) taken when the device step is tapped
    @JvmField
    var savedValueD: String? = null

    /**
     * Only one snackbar is kept: showSnackbar dismisses this one before making the next, so
     * messages replace each other instead of queueing.
     */
    var snackbar: Snackbar? = null

    // Views of fragment_create_crypto_wallet: the three steps (Google sign-in, device, password),
    // the progress overlay and the create button.
    lateinit var rootLayout: CoordinatorLayout
    /**
     * All of these views are assigned in onCreateView; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBarLayout: RelativeLayout
    lateinit var titleText: TextViewLocalized
    lateinit var createButton: TextViewLocalized
    lateinit var googleSignInLayout: LinearLayout
    lateinit var googleSignInIcon: ImageView
    lateinit var deviceIdentifierLayout: LinearLayout
    lateinit var deviceIdentifierIcon: ImageView
    lateinit var passwordLayout: LinearLayout
    lateinit var passwordPinView: Pinview
    lateinit var confirmPinView: Pinview
    lateinit var strongPasswordHint: TextViewLocalized

    /**
     * Koin's viewModel() returns a Lazy, so the view model is created on the first .value read,
     * inside the collectors started in onViewCreated.
     */
    val viewModel = viewModel<CreateCryptoWalletViewModel>()

    /**
     * These mode flags are set from the fragment arguments in onCreateView; isChangePassword
     * decides whether onViewCreated restores finished steps.
     */
    @JvmField
    var isChangePassword = false
    @JvmField
    var isRoviTransfer = false
    @JvmField
    var isRoviTransferFromBurn = false

    @JvmField
    var isOpenedFromOtherMiniApp = false


    /**
     * Filled from the signed-in account in onActivityResult; it is null before sign-in succeeds.
     */
    @JvmField
    var idToken: String? = null



    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logFirebaseEvent("CREATE_WALLET")


        titleText.typeface = FontManager.getInstance().getMediumTypeface(context)
        createButton.typeface = FontManager.getInstance().getMediumTypeface(context)
        // The password boxes stay locked until the device step has been done.
        passwordPinView.isEnabled = false

        // Step 1: Google sign-in
        googleSignInLayout.setOnClickListener(WalletClickListener(this, 0))
        // Step 2: the device fingerprint
        deviceIdentifierLayout.setOnClickListener(ActionClickListener(5, this, deviceIdentifierLayout))

        // Step 3: the wallet password, typed twice; the second entry submits.
        passwordPinView.setPinViewEventListener(object : Pinview.PinViewEventListener {
            // Keeps the first entry and shows the confirm boxes half a second after the first pin
            // view is filled.
            override fun onDataEntered(pinView: Pinview?, fromUser: Boolean) {
                savedValueC = pinView?.value.toString()
                Handler(Looper.getMainLooper()).postDelayed({
                    confirmPinView.visibility = View.VISIBLE
                }, 500)

            }
        })

        // The confirm entry overwrites savedValueC, so the value held when
        // WalletClickListener(this, 1) runs is the second entry; the create button is wired to the
        // same listener.
        confirmPinView.setPinViewEventListener { pinView, _ ->
            savedValueC = pinView?.value.toString()
            WalletClickListener(this, 1).onClick(pinView)
        }

        createButton.setOnClickListener(WalletClickListener(this, 1))


        // After 500 ms the device step is blurred and tinted. From Android S the platform
        // RenderEffect is used, with a blur radius of 16 wrapped around a colour filter; older
        // versions go through the PorterDuffColorToBlurFilter helper.
        Handler(Looper.getMainLooper()).postDelayed({
            val iconView = deviceIdentifierLayout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                iconView.setRenderEffect(
                    RenderEffect.createBlurEffect(
                        16f,
                        16f,
                        RenderEffect.createColorFilterEffect(
                            PorterDuffColorFilter(
                                Color.parseColor(
                                    "#FF640000"
                                ),
                                PorterDuff.Mode.SRC_IN
                            )
                        ),
                        Shader.TileMode.CLAMP
                    )
                )
            } else {
                PorterDuffColorToBlurFilter.handleSDKLowerThanAndroidS(
                    requireContext(),
                    iconView,
                    1f,
                    0.14f,
                    20f,
                    0.1f,
                    16f,
                    0.5f,
                    "#FF640000"
                )

            }
        }, 500)

        // The password step is blurred 100 ms after view creation, using the helper on every
        // Android version.
        Handler(Looper.getMainLooper()).postDelayed({
            PorterDuffColorToBlurFilter.handleSDKLowerThanAndroidS(
                requireContext(),
                passwordLayout,
                0f,
                0.5f,
                20f,
                0.1f,
                16f,
                0.5f,
                "#FF640000"
            )
        }, 100)

        // requestIdToken is what makes account.idToken non-null in onActivityResult; without it
        // the token would not be returned.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

        googleSignInClient = activity?.let {
            GoogleSignIn.getClient(it, gso)
        }


        // The phrase strong_password is located inside the header txt so that only that phrase is
        // recoloured and given a different typeface.
        val txt = ResourceUtils.getString(R.string.example_strong_mpin_header,activity)
        val strong_password = ResourceUtils.getString(R.string.example_strong_password,activity)

        val app: PayBoardIndicApplication =
            PayBoardIndicApplication.getInstance()

        // Null when no activity is attached, and then the span falls back to black.
        var color1 =activity?.resources?.getColor(R.color.text_color_yellow,null)

        val wordToSpan: Spannable = SpannableString(txt)
        // Example: for txt "Example: Abc@1234" and phrase "Abc@1234", start is 9 and end is 17. If
        // the phrase is missing, indexOf returns -1 and the text is shown with no spans.
        val start = txt.indexOf(strong_password)
        val end = start + strong_password.length
        if (start >= 0) {
            try {

                val foregroundSpan: CharacterStyle?
                if (color1 != null) {
                    foregroundSpan = ForegroundColorSpan(color1)
                } else {
                    foregroundSpan = ForegroundColorSpan(Color.BLACK)
                }
                wordToSpan.setSpan(foregroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                wordToSpan.setSpan(
                    CustomTypefaceSpan(FontManager.getInstance().getTypeface(app)),
                    start,
                    end,
                    0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        strongPasswordHint.setText(wordToSpan)

        // When creating a wallet and a public key is already saved, each step whose key part is
        // stored is marked done. If both parts exist, both success methods run and the device
        // snackbar replaces the Google one.
        if(!isChangePassword){
            if(!TextUtils.isEmpty(UserPrefs.getPublicKey(activity)) ) {
                if (UserPrefs.getPrivateKeyGooglePart(context) != null)
                    showGoogleAuthSuccess()

                if (UserPrefs.getPrivateKeyDevicePart(context) != null) {
                    showDeviceAuthSuccess()
                }
            }
        }


        // Results of a password change (0) and of a wallet creation (1)
        lifecycleScope.launchWhenCreated {
            // launchWhenCreated and launchWhenStarted suspend collection while the lifecycle is
            // below CREATED or STARTED respectively, so the create-wallet results are handled only
            // while the fragment is at least started.
            viewModel.value.changePasswordStateAlias.collect(WalletCreationFlowCollector(this@CreateCryptoWalletFragment, 0))
        }

        lifecycleScope.launchWhenStarted {
            viewModel.value.createWalletStateAlias.collect(WalletCreationFlowCollector(this@CreateCryptoWalletFragment, 1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the
        // focused pin box stays in view.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // Each !! throws NullPointerException if the id is missing from the inflated layout.
        val view = inflater.inflate(R.layout.fragment_create_crypto_wallet, container, false)
        rootLayout = view.findViewById(R.id.coordinator)!!
        progressBarLayout = view.findViewById(R.id.rl_progress_bar)!!
        titleText = view.findViewById(R.id.tv_title)!!
        createButton = view.findViewById(R.id.tv_create_wallet)!!
        googleSignInLayout = view.findViewById(R.id.ll_google_sign_in)!!
        googleSignInIcon = view.findViewById(R.id.iv_google_check)!!
        deviceIdentifierLayout = view.findViewById(R.id.ll_device_identifier)!!
        deviceIdentifierIcon = view.findViewById(R.id.iv_device_check)!!
        passwordLayout = view.findViewById(R.id.ll_password)!!
        passwordPinView = view.findViewById(R.id.pin_password)!!
        confirmPinView = view.findViewById(R.id.pin_confirm_password)!!
        strongPasswordHint = view.findViewById(R.id.tv_strong_password_hint)!!
        // The checks are chained with else, so only the first key present is read. For example,
        // arguments holding changePassword=false and openRoviTransfer=true leave isRoviTransfer
        // false.
        if (arguments?.containsKey("changePassword") == true) {
            isChangePassword =
                arguments!!.getBoolean("changePassword")
        }else{
            if (arguments?.containsKey("openRoviTransfer") == true) {
                isRoviTransfer =
                    arguments!!.getBoolean("openRoviTransfer")
            }else{
                if (arguments?.containsKey("openRoviTransferFromBurn") == true) {
                    isRoviTransferFromBurn =
                        arguments!!.getBoolean("openRoviTransferFromBurn")
                }else{
                    if (arguments?.containsKey("openRoviFromOtherminiApp") == true) {
                        isOpenedFromOtherMiniApp =
                            arguments!!.getBoolean("openRoviFromOtherminiApp")
                    }else{
                        if (arguments?.containsKey("openRoviV2") == true) {
                            // The value is read but not stored
                            arguments!!.getBoolean("openRoviV2")
                        }
                    }
                }
            }
        }

        return view
    }

    /**
     * Called once the device fingerprint is taken: marks the device step done and unlocks the
     * password step.
     */
    fun openOnBoardingScreens() {
        // showDeviceAuthSuccess dims the device step, and only then is the password step shown and
        // its pin boxes unlocked.
        showDeviceAuthSuccess()
        passwordLayout.visibility = View.VISIBLE
        passwordPinView.isEnabled = true
    }

    /**
     * Tints the check icon, then disables the device step and drops its alpha to 0.4 so it cannot
     * be tapped again.
     */
    fun showDeviceAuthSuccess(){
        activity?.resources?.getString(R.string.device_auth_success)?.let { showSnackbar(it) }
        deviceIdentifierIcon.setColorFilter(
            Color.parseColor(
                "#CA9B1B"
            ), PorterDuff.Mode.SRC_IN
        )
        deviceIdentifierLayout.isEnabled = false
        deviceIdentifierLayout.alpha = 0.4f
    }

    /**
     * Besides marking the Google step done, this turns the device step back on with full alpha and
     * clickability. It then sets a fresh ActionClickListener on it, replacing the one set in
     * onViewCreated.
     */
    fun showGoogleAuthSuccess(){
        googleSignInIcon.setColorFilter(
            Color.parseColor(
                "#CA9B1B"
            ), PorterDuff.Mode.SRC_IN
        )
        googleSignInLayout.isEnabled = false
        googleSignInLayout.alpha = 0.4f
        deviceIdentifierLayout.isEnabled = true
        deviceIdentifierLayout.alpha = 1f
        deviceIdentifierLayout.isClickable = true

        activity?.resources?.getString(R.string.google_auth_susccess)?.let { showSnackbar(it) }

        deviceIdentifierLayout.setOnClickListener(ActionClickListener(5, this, deviceIdentifierLayout))
    }


    /**
     * Uses rootLayout, so this may only be called after onCreateView has bound the views.
     */
    fun showSnackbar(s: String) {
        snackbar?.dismiss()
        snackbar = Snackbar.make(rootLayout, s, Snackbar.LENGTH_LONG)

        // The black background is applied only while an activity is attached; otherwise the
        // default snackbar colour stays.
        val color = activity?.resources?.getColor(R.color.black,null)
        if (color != null) {
            snackbar?.view?.setBackgroundColor(color)
        }

        snackbar?.show()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The network check comes first: with no connection, a result for any request code is
        // dropped and only a toast is shown.
        if (activity != null && AppUtils.isNetworkAvailable(activity!!)) {
            if (requestCode == RC_SIGN_IN) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in failed, which skips the success
                    // branch.
                    task.getResult(ApiException::class.java)
                    // The account is read again through getLastSignedInAccount instead of from the
                    // task result, and nothing happens if it is null.
                    val account = activity?.let { GoogleSignIn.getLastSignedInAccount(it) }
                    if (account != null) {
                        showGoogleAuthSuccess()
                        idToken = account.idToken
                        UserPrefs.setGoogleId(activity, account.id)
                    }

                } catch (e: ApiException) {
                    e.statusCode
                }
            }
        } else {
            activity?.let { currentActivity ->
                val applicationContext = currentActivity.applicationContext
                // The localized message is used only when the application context is
                // ScrollStateAware; when the resolver returns null, the plain resource string is
                // used, and any other context gives an empty message.
                val message = if (applicationContext != null && applicationContext is ScrollStateAware) {
                    StringResolver.getLocalizedString(
                        applicationContext,
                        R.string.no_internet_message,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: currentActivity.resources.getString(R.string.no_internet_message)
                } else ""
                // Replaces the two-character sequence backslash-n in the message with a real line
                // break before showing the toast.
                ViewUtils.showToast(
                    currentActivity,
                    message.replace("\\n", "\n")
                )
            }
        }
    }

}
